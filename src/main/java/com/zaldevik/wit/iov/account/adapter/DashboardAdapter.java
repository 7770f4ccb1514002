/*
 * Binds each DashboardBean to a row showing its name and icon, and sends row taps through
 * SingleClickAspect before the item click listener hears of them. onBindView stores the row
 * position as the view tag. onItemViewClicked packs the adapter, the tapped view and a join point
 * into a DashboardClickInvoker. When the aspect lets the tap through, the invoker calls
 * performItemClick, which reads the tag back to find the item. The class initializer builds the
 * join point's static info once, before any tap can need it.
 */
package com.zaldevik.wit.iov.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.account.DashboardBean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 仪表盘条目adapter
 */
public class DashboardAdapter extends BaseIovAdapter<DashboardBean, DashboardAdapter.DashboardHolder> {
    // 条目点击切点的静态信息
    private static JoinPoint.StaticPart itemClickStaticPart;

    static {
        // Runs once at class load, so itemClickStaticPart is set before onItemViewClicked builds a
        // join point from it.
        initJoinPointStaticParts();
    }

    public DashboardAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_dashbord_item;
    }

    @Override
    public DashboardAdapter.DashboardHolder getViewHolder(View view) {
        return new DashboardAdapter.DashboardHolder(view);
    }

    @Override
    public void onBindView(@NonNull DashboardHolder holder, DashboardBean itemBean, int position) {

        // A null or empty name is shown as an empty string instead of being passed to setText.
        holder.mTvDashboardText.setText(TextUtils.isEmpty(itemBean.getDashboardName()) ? ""
                : itemBean.getDashboardName());

        IovImageUtils.bindImageView(getmContext(), holder.mIvDashboardIcon, itemBean.getIcoUrl());

        // Views are recycled, so the tag is rewritten on every bind; a view rebound from position
        // 3 to 7 then reports 7 when tapped.
        holder.itemView.setTag(position);
        // Taps go to onItemViewClicked instead of straight to the listener, so the single-click
        // filter always applies.
        holder.itemView.setOnClickListener(this::onItemViewClicked);

    }

    /**
     * Describes the tap handler as a method-execution join point with one View parameter named v
     * and a void return; the trailing number is passed as given.
     */
    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("DashboardAdapter.java", DashboardAdapter.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindView$0", "com.zaldevik.wit.iov.account.adapter.DashboardAdapter",
                        "android.view.View", "v", "", "void"), 51);
    }

    /**
     * The state array is ordered as DashboardClickInvoker.run reads it: index 0 the adapter, 1 the
     * tapped view, 2 the join point.
     */
    private void onItemViewClicked(View view) {
        try {
            Object[] state = {this, view, Factory.makeJP(itemClickStaticPart, this, this, view)};
            // 经 SingleClickAspect 过滤重复点击后再执行 performItemClick
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new DashboardClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, propagates unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing when no listener is set; otherwise the Integer tag from onBindView picks the
     * item, so tag 2 yields getItem(2) and position 2.
     */
    public static final void performItemClick(DashboardAdapter adapter, View view, JoinPoint joinPoint) {
        if (adapter.onItemClickListener != null) {
            int position = (int) view.getTag();
            adapter.onItemClickListener.onItemClick(adapter.getItem(position), position);
        }
    }

    // 原样抛出，无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter lets a checked exception escape without a throws clause,
        // and the same object is thrown at runtime; the RuntimeException return type lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Looks up the icon and text views once per inflated row, so later binds reuse them without
     * searching the hierarchy.
     */
    public static class DashboardHolder extends BaseIovViewHolder {

        CircleImageView mIvDashboardIcon;
        TextView mTvDashboardText;

        public DashboardHolder(@NonNull View itemView) {
            super(itemView);
            this.mIvDashboardIcon = (CircleImageView) itemView.findViewById(R.id.iv_item_dashbord_icon);
            this.mTvDashboardText = (TextView) itemView.findViewById(R.id.iv_item_dashbord_text);
        }
    }
}
