/*
 * Shows a dialog anchored to the bottom of the screen with a title, a vertical list of items and a
 * cancel button, for any item type that gives a name through IBottomData. init builds the views,
 * attaches an empty adapter and places the window. setData then hands the list to the inner
 * adapter, which turns each item into a name row. The adapter and view holder read the dialog's
 * listener and text colour fields directly, so those settings reach only rows created or bound
 * after they are set. Tapping a row closes the dialog and then reports the item and its position.
 */
package com.tencent.cloud.uikit.widget.dialog;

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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.uikit.R;
import com.tencent.cloud.uikit.listener.IBottomData;
import com.tencent.cloud.uikit.ui.widget.IovDividerItemDecoration;

import java.util.List;

public class ComBottomSheetDialog<Data extends IBottomData> extends AppCompatDialog {
    private View inflate;
    private Button       mCancelBtn;
    private TextView     mTvTitle;
    private RecyclerView mRvContent;
    /**
     * -1 means no custom colour: the view holder applies mTextColor only when it differs from -1,
     * otherwise rows keep the layout's colour.
     */
    private int mTextColor = -1;
    private OnItemClickListener<Data>    onItemClickListener;
    private ComBottomSheetAdapter        sheetAdapter;
    private View                         viewLine1;
    private View viewLine2;
    
    public ComBottomSheetDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        init(context);
    }
    
    private ComBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }
    
    private void init(final Context context) {
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_com_bottom_sheet_dialog, null);
        mTvTitle = inflate.findViewById(R.id.tv_com_title);
        mCancelBtn = inflate.findViewById(R.id.btn_cancel);
        viewLine1 = inflate.findViewById(R.id.view_line_1);
        viewLine2 = inflate.findViewById(R.id.view_line_2);
        // Cancel is wired here, so it dismisses without any listener being set.
        mCancelBtn.setOnClickListener(view -> {
            dismiss();
        });
        mRvContent = inflate.findViewById(R.id.rv_com_content);
        // LinearLayoutManager defaults to vertical, so items stack one per row.
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // The adapter starts with no data, so getItemCount is 0 and the list stays empty until
        // setData.
        sheetAdapter = new ComBottomSheetAdapter();
        mRvContent.setAdapter(sheetAdapter);
        setContentView(inflate);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(window.getAttributes());
    }
    
    public void setBackgroundColorTintList(@ColorInt int color) {
        if (inflate != null) {
            inflate.setBackgroundTintList(ColorStateList.valueOf(color));
            mCancelBtn.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }
    
    public void setData(List<Data> data) {
        if (sheetAdapter != null) {
            // The adapter keeps the caller's list reference. A null list shows zero rows, and the
            // full refresh rebinds every row.
            sheetAdapter.setListData(data);
            sheetAdapter.notifyDataSetChanged();
        }
    }
    
    public void setDivider(int height, @ColorInt int color) {
        // Each call adds one more decoration instead of replacing the last one. The height is used
        // only by that decoration, while the two separator lines take just the colour.
        mRvContent.addItemDecoration(new IovDividerItemDecoration(height, color));
        viewLine1.setBackgroundColor(color);
        viewLine2.setBackgroundColor(color);
    }
    
    public void setOnItemClickListener(OnItemClickListener<Data> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    public void setTextColor(@ColorInt int textColor) {
        // The cancel button changes at once, but list rows read mTextColor only when a view holder
        // is constructed.
        mTextColor = textColor;
        mCancelBtn.setTextColor(textColor);
        if (sheetAdapter != null) {
            sheetAdapter.notifyDataSetChanged();
        }
    }
    
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }
    
    /**
     * 自定义lick事件
     */
    public interface OnItemClickListener<Data extends IBottomData> {
        /**
         * @param data     当前的item
         * @param position 当前item的下表
         */
        void onItemClick(Data data, int position);
    }
    
    /**
     * As a non-static inner class it reaches the dialog's listener, context and dismiss. Its
     * private constructor keeps creation inside the dialog.
     */
    public class ComBottomSheetAdapter extends RecyclerView.Adapter<ComBottomSheetViewHolder> {
        
        private List<Data> mListData;
        
        private ComBottomSheetAdapter() {
        }
        
        @NonNull
        @Override
        public ComBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ComBottomSheetViewHolder viewHolder;
            viewHolder = new ComBottomSheetViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_com_bottom_sheet, parent, false));
            return viewHolder;
        }
        
        @Override
        public void onBindViewHolder(@NonNull ComBottomSheetViewHolder holder, final int position) {
            final Data data = getItem(position);
            // A null item or an empty name shows as blank text.
            holder.mTvItemName.setText(data != null && !TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            // The listener is read at bind time. Rows bound before setOnItemClickListener get no
            // click handler until they are bound again, so set the listener before setData.
            if (onItemClickListener != null) {
                holder.mTvItemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback runs. The position passed is
                        // the one captured at bind time, so tapping the third row reports 2.
                        dismiss();
                        onItemClickListener.onItemClick(data, position);
                    }
                });
            }
        }
        
        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
        
        @Nullable
        public Data getItem(int position) {
            // A null or empty list, or any position at or past the end, yields null instead of an
            // exception.
            if (mListData == null || mListData.isEmpty() || position >= mListData.size()) {
                return null;
            }
            return mListData.get(position);
        }
        
        public List<Data> getmListData() {
            return mListData;
        }
        
        public void setListData(List<Data> mListData) {
            this.mListData = mListData;
        }
    }
    
    public class ComBottomSheetViewHolder extends RecyclerView.ViewHolder {
        /**
         * 属性名
         */
        TextView mTvItemName;
        
        public ComBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItemName = itemView.findViewById(R.id.tv_com_name);
            // The colour is applied once per holder here, not on each bind.
            if (mTextColor != -1) {
                mTvItemName.setTextColor(mTextColor);
            }
        }
    }
}
