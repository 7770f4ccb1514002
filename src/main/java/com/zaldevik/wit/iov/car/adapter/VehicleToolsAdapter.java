/*
 * Shows the vehicle service tools as rows of an icon and a title, and reports taps to the
 * inherited item click listener. Each bind clears the icon and then sets it from the service code
 * through setImageRes, fills the title from the service name, and stores the row position as the
 * view tag. The click handler reads that tag back to fetch the item.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.bean.car.VehicleServiceBean;
import com.zaldevik.wit.iov.car.R;

/**
 * 工具列表适配器
 */
public class VehicleToolsAdapter extends BaseIovAdapter<VehicleServiceBean, VehicleToolsAdapter.Holder> {

    public VehicleToolsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_tools;
    }

    @Override
    public boolean isUseEmpty() {
        return false;
    }

    @Override
    public Holder getViewHolder(View v) {
        return new Holder(v);
    }

    @Override
    public void onBindView(@NonNull Holder holder, VehicleServiceBean itemModel, int position) {
        // The icon depends only on the service code, so two items with the same code show the same
        // icon.
        setImageRes(holder.mIvIcon, itemModel.getServiceCode());
        holder.mTvTitle.setText(itemModel.getServiceName());

        // Tagging the row with its position lets the click lambda created in each bind find the
        // item at click time through getItem.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int position_item = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(position_item), position_item);
            }
        });
    }

    /**
     * Maps a service code to its icon. Null or empty codes, and codes not listed here, leave the
     * ImageView empty, so a reused row does not show an earlier icon.
     */
    private void setImageRes(ImageView imageView, String serviceCode) {
        // Clearing first is what leaves unmatched codes blank. For example, code 20001 ends with
        // the condition icon, while a code such as 12345 falls to default and keeps the null
        // drawable.
        imageView.setImageDrawable(null);
        if (!TextUtils.isEmpty(serviceCode)) {
            switch (serviceCode) {
                case "20001":
                    imageView.setImageResource(R.drawable.ic_icon_car_condition);
                    break;
                case "20002":
                    imageView.setImageResource(R.drawable.ic_icon_car_detect);
                    break;
                case "20003":
                    imageView.setImageResource(R.drawable.ic_icon_car_driving_analysis);
                    break;
                case "99999":
                    imageView.setImageResource(R.drawable.ic_icon_car_etc);
                    break;
                case "20007":
                    imageView.setImageResource(R.drawable.ic_icon_car_maintain);
                    break;
                case "20008":
                    imageView.setImageResource(R.drawable.ic_icon_car_service_outlets);
                    break;
                case "20013":
                    imageView.setImageResource(R.drawable.ic_icon_car_roadside_assistance);
                    break;
                case "20014":
                    imageView.setImageResource(R.drawable.ic_icon_car_indicator_light);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up the icon and title views once per inflated row, so each bind only updates them.
     */
    public static class Holder extends BaseIovViewHolder {
        public ImageView mIvIcon;
        public TextView mTvTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_item_tools_icon);
            mTvTitle = itemView.findViewById(R.id.tv_item_tools_text);
        }
    }
}
