/*
 * Lists fleet users, showing the nickname and the userName in a phone-labelled text view. Only
 * that phone text is clickable. A tap passes the item and its position to the inherited
 * onItemClickListener when one is set.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetUserItemBean;
import com.zaldevik.wit.iov.manager.R;

public class FleetUserAdapter extends WitIovAdapter<FleetUserItemBean, FleetUserAdapter.FleetUserHolder> {
    public FleetUserAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_fleet_userinfo;
    }

    @Override
    public FleetUserHolder getViewHolder(View view) {
        return new FleetUserHolder(view);
    }

    @Override
    public void onBindView(@NonNull FleetUserHolder holder, FleetUserItemBean data, int position) {
        holder.setData(data);
        //根据用户电话点击事件
        holder.tvUserTel.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    public static class FleetUserHolder extends BaseIovViewHolder {
        TextView tvUserName, tvUserTel;

        public FleetUserHolder(@NonNull View itemView) {
            super(itemView);
            //用户名称
            this.tvUserName = itemView.findViewById(R.id.tv_fleet_user_name);
            //用户电话
            this.tvUserTel = itemView.findViewById(R.id.tv_fleet_tel_value);
        }

        @SuppressLint("SetTextI18n")
        public void setData(FleetUserItemBean data) {
            // The nickname is set as given.
            this.tvUserName.setText(data.getNickName());
            // The userName goes into the phone text view, which is the one view wired for taps in
            // onBindView.
            this.tvUserTel.setText(String.valueOf(data.getUserName()));
        }
    }
}
