/*
 * Builds and fills one share grid cell, and turns a tap on it into an action for the listener the
 * adapter supplies. createView must run before bindAction and bindView, since both use the views
 * it stores.
 */
package com.zaldevik.wit.iov.base.widget.share.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.cloud.iov.action.IActionListener;
import com.tencent.cloud.iov.block.BaseBlockLayout;
import com.tencent.cloud.iov.click.UnSingleClick;
import com.zaldevik.wit.iov.base.R;

public class ShareBlockLayout extends BaseBlockLayout<IShareBlockItem> {

    View    root;
    ImageView mShareIv;
    TextView mShareTv;

    @Override
    public void bindAction(IShareBlockItem itemDesc, int position, IActionListener actionListener) {
        // The click sends ACTION_SHARE_ITEM with the position captured at bind time.
        // ShareDialog.onAction matches on this same string.
        super.bindAction(itemDesc, position, actionListener);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            @UnSingleClick
            public void onClick(View v) {
                actionListener.onAction("ACTION_SHARE_ITEM", position);
            }
        });
    }

    @Override
    public void bindView(IShareBlockItem itemDesc, int position) {
        // The value from getSrc is used as a drawable resource id.
        mShareIv.setImageResource(itemDesc.getSrc());
        mShareTv.setText(itemDesc.getName());
    }

    @Override
    public View createView(ViewGroup parent) {
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_share, parent, false);
        mShareIv = root.findViewById(R.id.iv_share);
        mShareTv = root.findViewById(R.id.tv_share);
        return root;
    }
}
