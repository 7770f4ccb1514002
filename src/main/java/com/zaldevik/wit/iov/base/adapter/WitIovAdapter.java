/*
 * Base adapter that adds a shared empty-state view and a number formatter to the list adapter it
 * extends. getEmptyView inflates the empty layout once and keeps its text, icon and button views
 * in fields; on each call it resets full-size layout params and an optional icon top margin.
 * setEmptyView, showNetError and reSetEmptyView then change those views, and they do nothing
 * before the first getEmptyView call because the fields are still null.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
     * The pattern keeps at most two decimals and drops trailing zeros, e.g. 2.0f gives "2", 2.5f
     * gives "2.5" and 3.456f gives "3.46".
     */
    protected static final DecimalFormat FORMAT_END = new DecimalFormat("0.##");

    protected TextView mTvEmptyBtn;
    protected TextView mTvEmptyText;
    protected ImageView mTvEmptyIcon;
    protected View mWitEmptyView;

    public WitIovAdapter(Context context) {
        super(context);
    }

    /**
     * 描述：空数据布局
     */
    @Override
    public View getEmptyView() {
        if (mWitEmptyView == null) {
            // Inflated without a parent, so layout params are set explicitly below rather than
            // taken from a container.
            mWitEmptyView = LayoutInflater.from(getmContext()).inflate(R.layout.wit_empty_view, null);
            mTvEmptyText = mWitEmptyView.findViewById(R.id.tv_empty_view_msg);
            mTvEmptyText.setText(getDefaultEmptyText());
            mTvEmptyIcon = mWitEmptyView.findViewById(R.id.iv_empty_view);
            mTvEmptyIcon.setImageResource(getDefaultEmptyIcon());
            mTvEmptyBtn = mWitEmptyView.findViewById(R.id.tv_empty_btn);
        }

        // Set on every call so the empty view fills the whole RecyclerView.
        mWitEmptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final int iconMarginTop = getEmptyIconMarginTop();
        // A zero margin keeps the layout's own margin; the cast requires the icon's layout params
        // to be LinearLayout params.
        if (iconMarginTop != 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTvEmptyIcon.getLayoutParams();
            lp.topMargin = DensityUtils.dip2px(getmContext(), iconMarginTop);
            mTvEmptyIcon.setLayoutParams(lp);
        }

        return mWitEmptyView;
    }

    public int getEmptyIconMarginTop() {
        // Subclasses return a top margin in dp for the empty icon; 0 leaves the layout margin
        // unchanged.
        return 0;
    }

    /**
     * 描述：动态设置空数据文字和图标
     */
    public void setEmptyView(String text, @DrawableRes int src) {
        if (mTvEmptyText != null) {
            mTvEmptyText.setText(text);
        }
        if (mTvEmptyIcon != null) {
            mTvEmptyIcon.setImageResource(src);
        }
    }
    public void notifyAllChanged(){
        // Notifies each data index one at a time rather than as a range; empty data does nothing.
        if(getData().isEmpty()){
            return;
        }
        LogUtils.d("WitIovAdapter notifyAllChanged");
        for (int i = 0; i < getData().size(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * 描述：恢复默认的空数据文字和图标
     */
    public void reSetEmptyView() {
        if (mTvEmptyText != null) {
            mTvEmptyText.setText(getDefaultEmptyText());
        }
        if (mTvEmptyIcon != null) {
            mTvEmptyIcon.setImageResource(getDefaultEmptyIcon());
        }
        // Hides the retry button and removes its listener, undoing what showNetError sets.
        if (mTvEmptyBtn != null) {
            mTvEmptyBtn.setVisibility(View.GONE);
            mTvEmptyBtn.setOnClickListener(null);
        }
    }

    public int getDefaultEmptyIcon() {
        return R.mipmap.ic_default_empty_img_no_data;
    }

    public String getDefaultEmptyText() {
        return "暂无数据";
    }

    public void showNetError(@NonNull View.OnClickListener btnClick) {
        if (mTvEmptyText != null) {
            mTvEmptyText.setText("请检查网络设置或点击刷新试试");
        }
        if (mTvEmptyIcon != null) {
            mTvEmptyIcon.setImageResource(R.mipmap.ic_default_empty_img_net_error);
        }
        if (mTvEmptyBtn != null) {
            // The retry button is shown only in this state and runs btnClick until reSetEmptyView
            // clears it.
            mTvEmptyBtn.setVisibility(View.VISIBLE);
            mTvEmptyBtn.setOnClickListener(btnClick);
        }
    }

    public String toString2(float value) {
        // Uses the shared two-decimal pattern, e.g. 1.50f gives "1.5".
        return FORMAT_END.format(value);
    }
}
