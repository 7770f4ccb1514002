/*
 * Fills one outlet list row from an OutletsBean: name, address, a star bar or text badge for
 * service level, support-type tags, a dialable phone line and a button routing to a maintenance
 * path page. The constructor resolves child views once; bindData writes them per bean and calls
 * getSupportType for each tag. Since holders are rebound, bindData sets both shown and hidden
 * states and replaces listeners for each non-null bean.
 */
package com.zaldevik.wit.iov.car.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.widget.ratingbar.IovRatingBar;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;

import java.util.Hashtable;

import app.trip.MapStatusUtils;

/**
 * 门店
 */
public class OutletsHolder extends BaseIovViewHolder {

    public TextView mTvOutletsName;
    public TextView mTvOutletsAddress;
    public TextView mTvOutletsDistance;
    public TextView mTvOutletsPhone;
    public View mViewNavMaintenance;
    public RadioButton mCollectIcon;
    public View mTvNavIcon;
    public IovRatingBar mIvStar;
    public TextView mTvServiceLevelLabel;
    public TextView mTvServiceLevel;
    public LinearLayout mLlSupportType;

    /**
     * Requires the item layout to contain tv_item_outlets_bar, since setIsIndicator is called on
     * the looked-up view right away and a missing id gives null.
     */
    public OutletsHolder(@NonNull View itemView) {
        super(itemView);
        mTvOutletsName = itemView.findViewById(R.id.tv_item_outlets_name);
        mTvOutletsAddress = itemView.findViewById(R.id.tv_item_outlets_address);
        mTvOutletsDistance = itemView.findViewById(R.id.tv_item_outlets_address_distance);
        mTvOutletsPhone = itemView.findViewById(R.id.tv_item_outlets_phone);
        mViewNavMaintenance = itemView.findViewById(R.id.view_go_to_maintenance);
        mCollectIcon = itemView.findViewById(R.id.tv_item_collect_icon);
        mTvNavIcon = itemView.findViewById(R.id.tv_item_nav_icon);
        mIvStar = itemView.findViewById(R.id.tv_item_outlets_bar);
        mIvStar.setIsIndicator(true);
        mTvServiceLevelLabel = itemView.findViewById(R.id.tv_service_level_label);
        mTvServiceLevel = itemView.findViewById(R.id.tv_service_level_value);
        mLlSupportType = itemView.findViewById(R.id.ll_support_type);
    }

    /**
     * A null bean returns at once, leaving the row showing whatever the previous binding set.
     */
    public void bindData(OutletsBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Null or empty name and address show as blank text.
        mTvOutletsName.setText(TextUtils.isEmpty(dataBean.getDealerName()) ? "" : dataBean.getDealerName());
        mTvOutletsAddress.setText(TextUtils.isEmpty(dataBean.getAddress()) ? "" : dataBean.getAddress());
        // Only dealer type "2" shows service level; every other type, including null, hides the
        // label, the stars and the text badge.
        if ("2".equals(dataBean.getDealerType())) {
            mTvServiceLevelLabel.setVisibility(View.VISIBLE);
            // A positive count selects the star bar, e.g. a count of 3 shows three stars and hides
            // the badge; zero or less shows the star level as a styled text badge.
            int rating = MapStatusUtils.starRatingToCount(dataBean.getStarLevel());
            String sStatusLevelName = dataBean.getStarLevel();
            if (rating > 0) {
                mIvStar.setRating(rating);
                mIvStar.setVisibility(View.VISIBLE);
                mTvServiceLevel.setVisibility(View.GONE);
            } else {
                mIvStar.setVisibility(View.GONE);
                mTvServiceLevel.setVisibility(View.VISIBLE);
                mTvServiceLevel.setBackground(MapStatusUtils.getStatusDrawable(dataBean.getStarLevel()));
                mTvServiceLevel.setTextColor(MapStatusUtils.getStatusColor(dataBean.getStarLevel()));
                // A null star level falls back to the fixed text "达标"; background and color are
                // still taken from MapStatusUtils for that null level.
                mTvServiceLevel.setText(sStatusLevelName == null ? "达标" : dataBean.getStarLevel());
            }
        } else {
            mTvServiceLevelLabel.setVisibility(View.GONE);
            mTvServiceLevel.setVisibility(View.GONE);
            mIvStar.setVisibility(View.GONE);
        }
        // Replaced on each bind and capturing this bean, so the route gets the current item under
        // car_outlets_info; the bean is non-null here, which Hashtable requires of values.
        mViewNavMaintenance.setOnClickListener(v -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("car_outlets_info", dataBean);
            RouterUtils.navigation("/car/car_path_maintenance", params);
        });
        // Tags appear only for dealer type "2" with a non-null energy type; removeAllViews first
        // keeps a rebind from appending to the previous row's tags.
        if (dataBean.getEnergyType() != null && "2".equals(dataBean.getDealerType())) {
            mLlSupportType.removeAllViews();
            // For example, "微卡,,轻卡" splits into three entries; the empty middle one makes
            // getSupportType return null and is skipped, giving two tags.
            String[] strings = dataBean.getEnergyType().split(",");
            for (String supportType : strings) {
                TextView textView = getSupportType(supportType);
                if (textView != null) {
                    mLlSupportType.addView(textView);
                    // Params are read after addView, which gives the child default LinearLayout
                    // params, so the cast holds; before adding they would be null.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMarginEnd(DensityUtils.dp2PxInt(mLlSupportType.getContext(), 5.0f));
                    textView.setLayoutParams(layoutParams);
                }
            }
            mLlSupportType.setVisibility(View.VISIBLE);
        } else {
            mLlSupportType.setVisibility(View.GONE);
        }
        // An empty landline shows "-" and clears the click listener, so a reused row cannot dial
        // the number from an earlier bean.
        if (!TextUtils.isEmpty(dataBean.getLandline())) {
            mTvOutletsPhone.setText(dataBean.getLandline());
            mTvOutletsPhone.setOnClickListener(v -> WitComUtils.callPhone(dataBean.getLandline()));
        } else {
            mTvOutletsPhone.setText("-");
            mTvOutletsPhone.setOnClickListener(null);
        }
    }

    /**
     * Returns null for a null or empty label, which also keeps the string switch from throwing on
     * null; otherwise builds a 10sp tag styled by exact match on four labels, with a shared
     * default for any other text.
     */
    public TextView getSupportType(String supportType) {
        if (TextUtils.isEmpty(supportType)) {
            return null;
        }
        TextView supportTextView = new TextView(mLlSupportType.getContext());
        supportTextView.setText(supportType);
        supportTextView.setTextSize(10.0f);
        switch (supportType) {
            case "微卡":
                supportTextView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_fad));
                supportTextView.setBackgroundResource(R.drawable.shape_com_blue_e3f5ff_round_9_bg);
                break;
            case "中卡":
                supportTextView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_cab));
                supportTextView.setBackgroundResource(R.drawable.shape_com_blue_e3e8ff_round_9_bg);
                break;
            case "小卡":
                supportTextView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_ab9));
                supportTextView.setBackgroundResource(R.drawable.shape_com_blue_e3f8ff_round_9_bg);
                break;
            case "轻卡":
                supportTextView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_7b9));
                supportTextView.setBackgroundResource(R.drawable.shape_com_blue_e6f1ff_round_9_bg);
                break;
            default:
                supportTextView.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_6c1));
                supportTextView.setBackgroundResource(R.drawable.shape_com_blue_e8f2ff_round_9_bg);
                break;
        }
        supportTextView.setPadding(DensityUtils.dp2PxInt(mLlSupportType.getContext(), 15.0f),
                DensityUtils.dp2PxInt(mLlSupportType.getContext(), 3.0f),
                DensityUtils.dp2PxInt(mLlSupportType.getContext(), 15.0f),
                DensityUtils.dp2PxInt(mLlSupportType.getContext(), 3.0f));
        return supportTextView;
    }
}
