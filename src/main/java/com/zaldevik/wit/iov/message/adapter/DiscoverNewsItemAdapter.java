/*
 * Binds discover news items and routes row taps through the single-click aspect. onBindView fills
 * the title, intro, time, image and a type tag, and stores the row position as the item view's
 * tag. handleItemClick wraps the tap in a join point and a closure and hands them to the aspect's
 * around advice. handleItemClickAroundBody looks the item up by that tag and calls the listener.
 * Any throwable from the advice is rethrown unchanged.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class DiscoverNewsItemAdapter extends WitIovAdapter<DiscoverItemBean, DiscoverNewsItemAdapter.DiscoverItemViewHolder> {

    public static class DiscoverItemViewHolder extends BaseIovViewHolder{

        TextView mTvTitle;
        ImageView mIvPic;
        TextView mTvDes;
        TextView mTvTimeAndViews;
        QMUIRoundButton mTvTag;


        public DiscoverItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_discover_item_name);
            mIvPic = itemView.findViewById(R.id.riv_discover_item_pic);
            mTvDes = itemView.findViewById(R.id.tv_discover_item_des);
            mTvTimeAndViews = itemView.findViewById(R.id.tv_discover_item_time_and_views);
            mTvTag = itemView.findViewById(R.id.tv_discover_item_tags);
        }
    }

    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    private boolean mShowTag = false; // 是否展示标签

    public DiscoverNewsItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_discover_news;
    }

    @Override
    public DiscoverItemViewHolder getViewHolder(View convertView) {
        return new DiscoverItemViewHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull DiscoverItemViewHolder holder, DiscoverItemBean data, int position) {
        // A null or empty title or intro both show as empty text.
        holder.mTvTitle.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        holder.mTvDes.setText(TextUtils.isEmpty(data.getIntroduction()) ? "" : data.getIntroduction());
        holder.mTvTimeAndViews.setText(ResourcesUtils.getString(R.string.discover_item_time_views, DateTimeUtils.formatDisplayTime(data.getPublishTime())));
        IovImageUtils.bindImageView(getmContext(),holder.mIvPic,data.getImageUrl());
        String tag;
        // newsType 2 and 3 each map to their own label; every other value, including unknown ones,
        // gets the third label.
        if (data.getNewsType() == 2) {
            tag = "活动";
        }else if (data.getNewsType() == 3) {
            tag = "品牌";
        } else {
            tag = "资讯";
        }
        holder.mTvTag.setText(tag);

        // The tag text is set even when hidden, so switching mShowTag needs only a rebind.
        holder.mTvTag.setVisibility(mShowTag ? View.VISIBLE : View.GONE);
        // The click path reads this tag back to find the row, so it must stay an Integer position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(view -> {
            handleItemClick(view);
        });

    }

    public void setShowTag(boolean showTag) {
        mShowTag = showTag;
    }

    // 条目点击的静态连接点，供防重复点击切面使用
    private static final JoinPoint.StaticPart clickJoinPoint;
    static {
        // Created once when the class loads and shared by every click; each click builds only its
        // dynamic join point from it.
        Factory factory = new Factory("DiscoverNewsItemAdapter.java", DiscoverNewsItemAdapter.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onBindView$0", "com.zaldevik.wit.iov.message.adapter.DiscoverNewsItemAdapter", "android.view.View", "v", "", "void"), 80);

    }

    private void handleItemClick(View view) {
        // args holds the adapter, the clicked view, and a join point built from the shared static
        // part, with this adapter as this and target and the view as its argument.
        Object[] args = {this, view, Factory.makeJP(clickJoinPoint, this, this, view)};
        try {
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            DiscoverNewsItemClickJoinPoint linkClosureAndJoinPoint = new DiscoverNewsItemClickJoinPoint(args);
            // The closure linked to its join point goes to the aspect's around advice, which runs
            // the click body only if it proceeds.
            aspect.aroundJoinPointSingle(linkClosureAndJoinPoint.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave this method unwrapped by way of rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Static, so the adapter is passed in explicitly rather than used as this.
     */
    public static final void handleItemClickAroundBody(DiscoverNewsItemAdapter adapter, View view, JoinPoint joinPoint) {
        // With no listener set, the tap has no effect.
        if (adapter.onItemClickListener !=null) {
            // The tag must be the Integer position set in onBindView; it picks both the item and
            // the position that are reported.
            int position = (int) view.getTag();
            adapter.onItemClickListener.onItemClick(adapter.getItem(position), position);
        }
    }


    @Override
    public int getEmptyIconMarginTop() {
        // Fixed 1dp gap, converted to pixels for the screen density.
        return DensityUtils.dip2px(getmContext(),1);
    }

    // 原样抛出切面中的任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
