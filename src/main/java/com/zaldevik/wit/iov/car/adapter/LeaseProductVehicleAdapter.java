/*
 * Binds lease store products to rows of a vehicle list showing the image, name, power type, price
 * with its pricing unit, passenger count, range and battery cell maker. The image URL is the
 * bean's main-diagram path appended directly to ApiConst.getWlpBaseUrl(), passed to IovImageUtils
 * along with a default drawable. The adapter gives the base adapter the NO_DATA empty type with a
 * no-info message. A row click passes the bean and its position to the registered listener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductItemBean;
import com.zaldevik.wit.iov.car.R;

import java.util.Locale;

public class LeaseProductVehicleAdapter extends BaseIovAdapter<LeaseStoreProductItemBean, LeaseProductVehicleAdapter.LeaseProductVehicleViewHolder> {

    public LeaseProductVehicleAdapter(Context context) {
        super(context);
    }

    @Override
    public EmptyType getEmptyType() {
        // NO_DATA is a shared static value, so the message id set here is also what any other
        // reader of NO_DATA sees afterwards.
        EmptyType emptyType = EmptyType.NO_DATA;
        emptyType.setEmptyMsgResId(R.string.empty_no_info);
        return emptyType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_select_product_item;
    }

    @Override
    public LeaseProductVehicleViewHolder getViewHolder(View view) {
        return new LeaseProductVehicleViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull LeaseProductVehicleViewHolder holder, LeaseStoreProductItemBean bean, int position) {
        // 设置车辆信息
        IovImageUtils.bindImageView(getmContext(), holder.ivProductIcon,
                ApiConst.getWlpBaseUrl() + bean.getVehiclemaindiagram(), R.drawable.car_img_k5000_k75);

        // Name, power type and price strings are shown exactly as the bean holds them.
        holder.tvProductName.setText(bean.getProductname());
        //　动力类型
        holder.tvProductType.setText(bean.getPowertype());
        // 租金信息
        holder.tvProductPrice.setText(bean.getPrice());
        // 计价方式
        String priceMethod = "/" + LeaseUtil.getPriceMethodText(bean.getPricingmethod());
        // The unit shows as a slash and LeaseUtil's text for the pricing method after the price.
        // The passenger count and range lines below format with Locale.CHINA: %d needs an integer
        // value and %.0f a floating one, so a capacity of 4 and a range of 352.6 show as 4 people
        // and "353 km", since %.0f rounds half up.
        holder.tvProductMethod.setText(priceMethod);
        // 座位数量
        holder.tvPassengerCount.setText(String.format(Locale.CHINA, "乘坐%d人", bean.getPersonscapacity()));
        // 续航里程
        holder.tvVehicleRange.setText(String.format(Locale.CHINA, "%.0f km", bean.getTheoreticalrange()));
        // 电芯厂商
        holder.tvBatteryManufacturer.setText(bean.getBatterycellmanufacturers());

        // 点击事件，由 SingleClickAspect 织入防重复点击
        holder.itemView.setTag(position);
        // The handler reads the position from the tag set just above and looks the bean up again
        // through getItem, so a recycled view reports its current row.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int i = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(i), i);
            }
        });
    }

    public static class LeaseProductVehicleViewHolder extends BaseIovViewHolder {

        public ImageView ivProductIcon;
        public TextView tvProductName;
        public TextView tvProductType;
        public TextView tvProductPrice;
        public TextView tvProductMethod;
        public TextView tvPassengerCount;
        public TextView tvVehicleRange;
        public TextView tvBatteryManufacturer;

        /**
         * The layout ids differ from the field names: the price unit id fills tvProductMethod,
         * occupant count fills tvPassengerCount, product mileage fills tvVehicleRange and product
         * info fills tvBatteryManufacturer.
         */
        public LeaseProductVehicleViewHolder(@NonNull View view) {
            super(view);
            ivProductIcon = view.findViewById(R.id.iv_product_icon);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductType = view.findViewById(R.id.tv_product_type);
            tvProductPrice = view.findViewById(R.id.tv_price_value);
            tvProductMethod = view.findViewById(R.id.tv_price_unit);
            tvPassengerCount = view.findViewById(R.id.tv_occupant_count);
            tvVehicleRange = view.findViewById(R.id.tv_product_mileage);
            tvBatteryManufacturer = view.findViewById(R.id.tv_product_info);
        }
    }
}
