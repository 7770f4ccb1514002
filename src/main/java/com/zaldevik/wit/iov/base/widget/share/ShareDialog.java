/*
 * Bottom sheet dialog that shows a four-column grid of share targets and reports which one was
 * tapped. Every constructor runs init, which inflates the layout, puts the window at the bottom at
 * full width, fills the adapter with two items in a fixed order and makes the cancel text dismiss
 * the dialog. The dialog is also the adapter's action listener. A tapped cell sends
 * ACTION_SHARE_ITEM with its position, and onAction dismisses the dialog and then passes that
 * position to the listener set through setOnShareSelectListener.
 */
package com.zaldevik.wit.iov.base.widget.share;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.action.IActionListener;
import com.tencent.cloud.iov.recycler.block.BlockRecyclerAdapter;
import com.tencent.cloud.iov.recycler.item.IBlockItem;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.widget.share.item.ShareBlockItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 分享弹窗
 */
public class ShareDialog extends AppCompatDialog implements IActionListener {
    TextView mCancelIv;
    RecyclerView mShareRv;

    private BlockRecyclerAdapter<IBlockItem> mBlockAdapter;
    private List<IBlockItem> mBlockItems = new ArrayList<>();

    /**
     * Uses the ActionSheetDialogStyle theme. The other constructors take the theme or cancel
     * settings from the caller but run the same init.
     */
    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_base, null);

        mCancelIv = view.findViewById(R.id.tv_dialog_cancel);
        mShareRv = view.findViewById(R.id.rv_share);

        setContentView(view);
        // 获得window窗口的属性
        Window window = getWindow();
        // Placement and width change only when a window exists; otherwise the theme's defaults
        // stay.
        if (window != null) {
            /*
             设置窗口对齐方式
              */
            window.setGravity(Gravity.BOTTOM);

            // 设置窗口宽度为充满全屏
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // Passing this dialog as the action listener is how taps on grid cells reach onAction.
        mBlockAdapter = new BlockRecyclerAdapter<>(this);
        mShareRv.setAdapter(mBlockAdapter);
        mShareRv.setLayoutManager(new GridLayoutManager(context, 4));

        // The add order fixes the positions passed to onShareSelect: 0 for the first item, 1 for
        // the second.
        mBlockItems.add(new ShareBlockItem(R.drawable.ic_icon_com_share_wechat, "微信好友"));
        mBlockItems.add(new ShareBlockItem(R.drawable.ic_icon_com_share_wzone, "朋友圈"));
        mBlockAdapter.swapData(mBlockItems);

        // 点击“取消”
        mCancelIv.setOnClickListener(clickedView -> dismiss());
    }

    public OnShareSelectListener getOnShareSelectListener() {
        return mOnShareSelectListener;
    }

    @Override
    public boolean onAction(String action, Object... args) {
        switch (action) {
            // This string must match the one ShareBlockLayout sends. args[0] is the tapped
            // position, unboxed from Integer.
            case "ACTION_SHARE_ITEM": {
                // Dismissing first closes the dialog even when no listener is set.
                dismiss();
                if (null != mOnShareSelectListener) {
                    mOnShareSelectListener.onShareSelect((int) args[0]);
                }
                break;
            }

            default:
                break;
        }

        // Returns true for every action, including ones not handled here.
        return true;
    }

    /**
     * Returns this, so creating the dialog and setting the listener can be chained.
     */
    public ShareDialog setOnShareSelectListener(OnShareSelectListener onShareSelectListener) {
        mOnShareSelectListener = onShareSelectListener;
        return this;
    }

    private OnShareSelectListener        mOnShareSelectListener;

    public interface OnShareSelectListener {
        void onShareSelect(int index);
    }
}
