/*
 * Shows a list of items as a full-width dialog at the bottom of the screen, with an optional title
 * and a cancel button. Callers supply the items, optionally a current value through show(String),
 * and a click listener. The dialog's own fields hold the shared state: the text color, the current
 * value and the listener. The inner adapter reads all three each time it binds a row. A row whose
 * name equals the current value is drawn blue, and tapping a row closes the dialog before the
 * listener is called.
 */
package com.zaldevik.wit.iov.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.listener.IBottomData;
import com.tencent.cloud.uikit.ui.widget.IovDividerItemDecoration;
import com.zaldevik.wit.iov.base.R;

import java.util.List;

/**
 * 类描述：通用BottomShedDialog
 *
 */
@SuppressLint("NotifyDataSetChanged")
public class WitBottomSheetDialog<Data extends IBottomData> extends AppCompatDialog {
    /**
     * Row text color, with -1 meaning not set yet; the view holder applies it only when it differs
     * from -1, and init replaces it with the hint color.
     */
    private int mTextColor = -1;
    private View inflate;

    private Button mCancelBtn;
    private RecyclerView mRvContent;
    private TextView mTvTitle;

    private WitBottomSheetDialog<Data>.ComBottomSheetAdapter sheetAdapter;

    /**
     * Uses the action-sheet dialog style through the themed constructor.
     */
    public WitBottomSheetDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private WitBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_wit_bottom_sheet_dialog, null);

        mTvTitle = inflate.findViewById(R.id.tv_com_title);
        mCancelBtn = inflate.findViewById(R.id.btn_cancel);
        // The cancel button only dismisses the dialog and reports nothing to the item listener.
        mCancelBtn.setOnClickListener(v -> dismiss());

        mRvContent = inflate.findViewById(R.id.rv_com_content);
        // The default LinearLayoutManager lays the rows out in a single vertical column.
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        sheetAdapter = new ComBottomSheetAdapter();
        mRvContent.setAdapter(sheetAdapter);

        setContentView(inflate);

        Window window = getWindow();
        // With no window, init stops here, so the default divider and text color below are not
        // applied and mTextColor stays -1.
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);


        // Uses a 0.5 dp hairline converted to pixels, for example 1.5 px at density 3.0.
        setDivider(DensityUtils.dip2px(getContext(), 0.5f), ResourcesUtils.getColor(R.color.app_com_blank_14));
        setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }

    /**
     * Tints the whole sheet background and the cancel button with the same single color; inflate
     * is set by init before this can be called.
     */
    public void setBackgroundColorTintList(@ColorInt int color) {
        if (inflate != null) {
            inflate.setBackgroundTintList(ColorStateList.valueOf(color));
            mCancelBtn.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    public void setCancelTextColor(@ColorInt int color) {
        mCancelBtn.setTextColor(color);
    }

    /**
     * Stores the caller's list reference as is and rebinds every row.
     */
    public void setData(List<Data> list) {
        if (sheetAdapter != null) {
            sheetAdapter.setListData(list);
            sheetAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call adds one more decoration without removing earlier ones, so calling it again after
     * init draws a second divider on top of the default one.
     */
    public void setDivider(int height, @ColorInt int color) {
        mRvContent.addItemDecoration(new IovDividerItemDecoration(height, color));
    }

    /**
     * Read when a row is bound, not when it is tapped, so set it before setData or show; rows
     * bound while it is null get no click handler until they are bound again.
     */
    private OnItemClickListener<Data> onItemClickListener;

    /**
     * 设置位置点击事件
     *
     * @param onItemClickListener 点击事件接口
     */
    public void setOnItemClickListener(OnItemClickListener<Data> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 文字颜色
     */
    public void setTextColor(@ColorInt int textColor) {
        // Rebinds all rows so rows already visible switch to the new color.
        mTextColor = textColor;
        if (sheetAdapter != null) {
            sheetAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 设置标题
     *
     * @param title 标题：空就隐藏
     */
    public void setTitle(String title) {
        // An empty title hides the view. A non-empty title sets the text and makes the view
        // visible again.
        if (TextUtils.isEmpty(title)) {
            if (mTvTitle != null) {
                mTvTitle.setVisibility(View.GONE);
            }
        } else {
            if (mTvTitle != null) {
                mTvTitle.setText(title);
                mTvTitle.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 显示，同时需要设置当前所在位置
     *
     * @param checkStr 所在位置
     */
    public void show(String checkStr) {
        // setCheckStr rebinds the rows, so the highlight is correct when the dialog appears.
        if (sheetAdapter != null) {
            sheetAdapter.setCheckStr(checkStr);
        }
        show();
    }

    /**
     * 位置点击事件接口
     */
    public interface OnItemClickListener<Data extends IBottomData> {
        /**
         * 位置点击事件
         *
         * @param data     位置点击的数据
         * @param position 点击位置
         */
        void onItemClick(Data data, int position);
    }

    /**
     * 带查看状态的位置列表adapter
     */
    public class ComBottomSheetAdapter extends RecyclerView.Adapter<WitBottomSheetDialog<Data>.ComBottomSheetViewHolder> {
        /**
         * The list is supplied by the dialog's setData and may be null, which counts as zero rows.
         */
        private List<Data> mListData;

        /**
         * The current value; a row is highlighted when its displayed name equals this string.
         */
        private String checkStr;

        private ComBottomSheetAdapter() {
        }

        @NonNull
        @Override
        public WitBottomSheetDialog<Data>.ComBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching, so the row's layout params come from
            // the RecyclerView.
            return new ComBottomSheetViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_com_bottom_sheet, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WitBottomSheetDialog<Data>.ComBottomSheetViewHolder holder, int position) {
            // getItem returns null when the position is past the end of the list, and a null item
            // shows as an empty name.
            Data item = getItem(position);
            String name = "";
            if (item != null) {
                if (!TextUtils.isEmpty(item.getName())) {
                    name = item.getName();
                }
            }
            holder.mTvItemName.setText(name);

            // Highlight rule: the row whose displayed name equals checkStr is drawn blue and every
            // other row gets the chosen text color. Null items and items with empty names are shown and
            // compared as an empty string.
            if (TextUtils.equals(name, checkStr)) {
                holder.mTvItemName.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            } else {
                holder.mTvItemName.setTextColor(mTextColor);
            }
            if (onItemClickListener != null) {
                // The item and position are captured when the row is bound. The dialog is
                // dismissed before the callback runs, so the listener can open another dialog
                // without this one still showing.
                holder.mTvItemName.setOnClickListener(v -> {
                    dismiss();
                    onItemClickListener.onItemClick(item, position);
                });
            }
        }

        public void setCheckStr(String checkStr) {
            this.checkStr = checkStr;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows, so nothing is bound before setData is called.
            return mListData == null ? 0 : mListData.size();
        }

        public void setListData(List<Data> listData) {
            this.mListData = listData;
        }

        public String getCheckStr() {
            return checkStr;
        }

        public List<Data> getmListData() {
            return mListData;
        }

        public Data getItem(int index) {
            Data data = null;
            // Any position at or past the size yields null instead of throwing.
            if (mListData != null && !mListData.isEmpty() && index < (mListData.size())) {
                data = mListData.get(index);
            }
            return data;
        }
    }

    public class ComBottomSheetViewHolder extends RecyclerView.ViewHolder {
        TextView mTvItemName;

        public ComBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.tv_com_name);

            // Sets the initial color when the holder is created; onBindViewHolder then sets the
            // final color for each row.
            if (mTextColor != -1) {
                mTvItemName.setTextColor(mTextColor);
            }

        }
    }


}
