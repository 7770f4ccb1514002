/*
 * Holds the item views of an outlet list row that also offers a call button and a collect icon,
 * adding both lookups to the base outlet holder.
 */
package com.zaldevik.wit.iov.car.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.zaldevik.wit.iov.car.R;

public class OutletsCollectViewHolder extends OutletsHolder {
    public View mViewPhoneBtn;
    public View mIvCollectIcon;

    public OutletsCollectViewHolder(@NonNull View itemView) {
        super(itemView);
        mViewPhoneBtn = itemView.findViewById(R.id.view_phone_btn_call);
        mIvCollectIcon = itemView.findViewById(R.id.tv_item_collect_icon_img);
    }
}
