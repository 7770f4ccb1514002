/*
 * A base RecyclerView adapter that provides an empty-state view holding a message, an icon and a
 * button. Subclasses override hooks to change the default message, the icon and the icon's top
 * margin. getEmptyView inflates the layout and stores its child views in public fields.
 * setEmptyView, reSetEmptyView and showNetError then edit those views and do nothing while the
 * fields are still null.
 */
package com.zaldevik.wit.iov.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.R;

import java.text.DecimalFormat;

public abstract class WitIovAdapter<Data, ViewHolder extends BaseIovViewHolder> extends BaseIovAdapter<Data, ViewHolder> {

    /**
     * Keeps at most two decimals and drops trailing zeros: 3.5f gives "3.5", 2.0f gives "2",
     * 1.234f gives "1.23".
     */
    public static final DecimalFormat FORMAT_END = new DecimalFormat("0.##");

    public View mWitEmptyView;
    public TextView mTvEmptyText;
    public ImageView mTvEmptyIcon;
    public TextView mTvEmptyBtn;

    public WitIovAdapter(Context context) {
        super(context);
    }

    @DrawableRes
    public int getDefaultEmptyIcon() {
        return R.mipmap.ic_default_empty_img_no_data;
    }

    /**
     * Top margin in dp for the empty icon; 0 leaves the layout's own margin untouched.
     */
    public int getEmptyIconMarginTop() {
        return 0;
    }

    @Override
    public View getEmptyView() {
        View emptyView = mWitEmptyView;
        // No line here assigns mWitEmptyView, so while it stays null each call inflates a fresh
        // layout and repoints the three child fields at it.
        if(emptyView == null){
            emptyView = LayoutInflater.from(getmContext()).inflate(R.layout.wit_empty_view, null);
            mTvEmptyText = emptyView.findViewById(R.id.tv_empty_view_msg);
            mTvEmptyText.setText(getDefaultEmptyText());
            mTvEmptyIcon = emptyView.findViewById(R.id.iv_empty_view);
            mTvEmptyIcon.setImageResource(getDefaultEmptyIcon());
            mTvEmptyBtn = emptyView.findViewById(R.id.tv_empty_btn);
        }
        // Match-parent parameters make the empty view fill the list area.
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        int margin = getEmptyIconMarginTop();
        if(margin != 0){
            // The cast requires the icon's parent in wit_empty_view to be a LinearLayout; the dp
            // value is converted to pixels before it is set.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvEmptyIcon.getLayoutParams();
            params.topMargin = DensityUtils.dip2px(getmContext(),margin);
            mTvEmptyIcon.setLayoutParams(params);
        }
        return emptyView;
    }

    public String getDefaultEmptyText(){
        return "暂无数据";
    }

    /**
     * Notifies each data position one by one rather than refreshing the whole adapter; nothing
     * happens when the data is empty.
     */
    public void notifyAllChanged() {
        if (getData().isEmpty()) {
            return;
        }
        LogUtils.d("WitIovAdapter notifyAllChanged");
        for (int i = 0; i < getData().size(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * Restores the default text and icon but leaves the button's visibility and listener as
     * showNetError set them.
     */
    public void reSetEmptyView(){
        if(mTvEmptyText != null) {
            mTvEmptyText.setText(getDefaultEmptyText());
        }
        if(mTvEmptyIcon != null) {
            mTvEmptyIcon.setImageResource(getDefaultEmptyIcon());
        }
    }

    public void setEmptyView(String emptyText, @DrawableRes int iconResId){
        if(mTvEmptyText != null){
            mTvEmptyText.setText(emptyText);
        }
        if(mTvEmptyIcon != null){
            mTvEmptyIcon.setImageResource(iconResId);
        }
    }

    /**
     * Switches to the network-error message and icon; this is the only method that makes the
     * button visible and gives it a listener.
     */
    public void showNetError(@NonNull View.OnClickListener listener){
        if(mTvEmptyText != null){
            mTvEmptyText.setText("请检查网络设置或点击刷新试试");
        }
        if(mTvEmptyIcon != null){
            mTvEmptyIcon.setImageResource(R.mipmap.ic_default_empty_img_net_error);
        }
        if(mTvEmptyBtn != null){
            mTvEmptyBtn.setVisibility(View.VISIBLE);
            mTvEmptyBtn.setOnClickListener(listener);
        }
    }

    /**
     * Formats through FORMAT_END, e.g. 12.50f gives "12.5".
     */
    public String toString2(float value){
        return FORMAT_END.format(value);
    }
}
