/*
 * Shows leasing stores as list rows, each built from one LeaseStoreItemBean. The base adapter
 * inflates the layout from getLayoutId and wraps it with getViewHolder, which looks up the four
 * text views once. onBindView then fills those views and picks the open or closed color scheme
 * from the shop status. It also stores the row position on the item view, so a click reports that
 * position's item to onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.LeaseUtil;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;
import com.zaldevik.wit.iov.car.R;

import java.util.Locale;

/**
 * 租赁门店列表
 */
public class LeaseStoreListAdapter extends WitIovAdapter<LeaseStoreItemBean, LeaseStoreListAdapter.LeaseStoreListItemViewHolder> {

    public LeaseStoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_lease_store_list;
    }

    @Override
    public LeaseStoreListItemViewHolder getViewHolder(View itemView) {
        return new LeaseStoreListItemViewHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull LeaseStoreListItemViewHolder holder, LeaseStoreItemBean product, int position) {
        holder.tvStoreName.setText(product.getShopname());
        // Formatted with %d under Locale.CHINA, so a count of 3 gives "3种产品租赁中" whatever the
        // device locale.
        int productCount = product.getProductcount();
        holder.tvSubtitle.setText(String.format(Locale.CHINA,"%d种产品租赁中",productCount));

        // Area parts are joined with no separator and the detailed address goes last, so ["A",
        // "B"] with "C" gives "ABC". A null area list adds nothing.
        StringBuilder adressStr = new StringBuilder();
        if(product.getMendianaddressarea()!=null){
            for(String address : product.getMendianaddressarea()){
                adressStr.append(address);
            }
        }
        adressStr.append(product.getDetailedaddress());
        holder.tvStoreAddress.setText(adressStr.toString());
        holder.tvStoreStatus.setText(LeaseUtil.getStoreStatusText(product.getShopstatus()));

        // Only the exact "shop_OpeningBusiness" status gets the dark and blue text with the orange
        // status badge. Any other value, null included, gets grey. Each branch sets every color
        // and the badge background, so nothing is left over from an earlier bind of the same
        // holder.
        if("shop_OpeningBusiness".equals(product.getShopstatus())){
            holder.tvStoreName.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            holder.tvSubtitle.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            holder.tvStoreAddress.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));

            holder.tvStoreStatus.setTextColor(ResourcesUtils.getColor(R.color.order_operate_orange_color));
            holder.tvStoreStatus.setBackgroundResource(R.drawable.selector_order_operate_orange_button);
        }else {
            holder.tvStoreName.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
            holder.tvSubtitle.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
            holder.tvStoreAddress.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));

            holder.tvStoreStatus.setTextColor(ResourcesUtils.getColor(R.color.order_operate_grey_color));
            holder.tvStoreStatus.setBackgroundResource(R.drawable.selector_order_operate_grey_button);
        }

        // The listener reads the position back from the tag when the click happens. It checks
        // onItemClickListener then as well, so a listener set after binding still gets clicks.
        holder.itemView.setTag(position);
        // Click handling is wrapped by SingleClickAspect at build time
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int index = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(index), index);
            }
        });
    }

    /**
     * Holds the four row views, found once in the constructor by their layout ids.
     */
    public static class LeaseStoreListItemViewHolder extends BaseIovViewHolder {
        public TextView tvStoreName;
        public TextView tvSubtitle;
        public TextView tvStoreAddress;
        public TextView tvStoreStatus;

        public LeaseStoreListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStoreName = itemView.findViewById(R.id.tv_item_name);
            tvSubtitle = itemView.findViewById(R.id.tv_item_subtitle);
            tvStoreAddress = itemView.findViewById(R.id.tv_store_address);
            tvStoreStatus = itemView.findViewById(R.id.tv_store_status);
        }
    }
}
