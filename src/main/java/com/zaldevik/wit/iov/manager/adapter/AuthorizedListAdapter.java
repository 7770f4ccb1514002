/*
 * Renders authorization records from the authorizer's side, one row per record, showing authorizer
 * name and phone, permission labels, vehicle count, date range and a colored status tag.
 * onBindView formats these with safeStr, formatPermissions and formatDate, then styles the tag
 * through applyStatusTag. A row click goes to the inherited onItemClickListener with the bound
 * item and position. The helpers follow the same mapping as AuthorizationListAdapter, with the
 * null-or-empty checks written out instead of using TextUtils.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.List;

/**
 * 已授权 RecyclerView 适配器
 *
 * 数据复用 VehicleAuthBean，字段说明：
 *   authorizerName  — 授权方姓名
 *   authorizerPhone — 授权方联系方式
 *   vinList         — VIN 单元列表（取 size 作为授权车辆数）
 *   permissions     — 权限位数组
 *   authStartDate   — 授权开始时间
 *   authEndDate     — 授权截止时间
 *   authStatus      — 授权状态 1=待接收 2=授权中 3=已过期 4=已拒收 5=已收回
 */
public class AuthorizedListAdapter extends WitIovAdapter<VehicleAuthBean, AuthorizedListAdapter.AuthorizedHolder> {

    private OnReceiveClickListener onReceiveClickListener;

    public AuthorizedListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_authorized;
    }

    @Override
    public AuthorizedHolder getViewHolder(View convertView) {
        return new AuthorizedHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull AuthorizedHolder holder, VehicleAuthBean item, int position) {
        // 授权信息：姓名 | 联系方式
        String authorizerInfo = "授权方：" + safeStr(item.getAuthorizerName())
                + " | " + safeStr(item.getAuthorizerPhone());
        // Here tvReceiverInfo carries the authorizer. A missing name or phone becomes "--" on its
        // own, giving "授权方：-- | " plus the phone when only the name is absent.
        holder.tvReceiverInfo.setText(authorizerInfo);

        // 权限
        holder.tvPermission.setText("权限：" + formatPermissions(item.getPermissions()));

        // 授权车辆数：优先用 vinList.size，其次用 vehicleCount
        int vehicleCount = item.getVinList() != null
                ? item.getVinList().size()
                : item.getVehicleCount();
        // An empty vinList yields 0 rather than falling back; vehicleCount is read only when
        // vinList is null.
        holder.tvVehicleCount.setText(String.valueOf(vehicleCount));

        // Both dates shrink to the "yyyy/MM/dd" form, so start and end read as two dates joined by
        // "——".
        holder.tvDateRange.setText(formatDate(item.getAuthStartDate())
                + "——" + formatDate(item.getAuthEndDate()));

        // 状态标签
        applyStatusTag(holder.tvStatus, item.getAuthStatus());

        // The lambda reads onItemClickListener at click time, so a listener set later still fires;
        // position is fixed at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    // ── 状态标签样式 ────────────────────────────────────────────────────────────

    private void applyStatusTag(TextView tv, int authStatus) {
        String text;
        int textColor;
        int bgColor;

        // Any status outside 1 to 5, such as 0, falls to "未知". Each background repeats its text
        // color's RGB with alpha 0x1A, roughly 10% opacity.
        switch (authStatus) {
            case 1:     // 待接收
                text = "待接收"; textColor = 0xFFFF9800; bgColor = 0x1AFF9800; break;
            case 2:     // 授权中
                text = "授权中"; textColor = 0xFF4988FD; bgColor = 0x1A4988FD; break;
            case 3:     // 已过期
                text = "已过期"; textColor = 0xFFFF823A; bgColor = 0x1AFF823A; break;
            case 4:     // 已拒收
                text = "已拒收"; textColor = 0xFF666666; bgColor = 0x1A666666; break;
            case 5:     // 已收回
                text = "已收回"; textColor = 0xFF999999; bgColor = 0x1A999999; break;
            default:
                text = "未知";   textColor = 0xFF999999; bgColor = 0x1A999999; break;
        }

        tv.setText(text);
        tv.setTextColor(textColor);
        // A new drawable is built on every bind, so tags never share a background; the 4 dp corner
        // becomes 4 × density pixels, for example 8 px at density 2.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(4 * tv.getContext().getResources().getDisplayMetrics().density);
        tv.setBackground(drawable);
    }

    private String formatDate(String raw) {
        // Null or empty gives "--". A string shorter than 10 characters is kept whole, so
        // "yyyy-MM" becomes "yyyy/MM".
        if (raw == null || raw.isEmpty()) return "--";
        // 取前 10 位日期部分并将 "-" 替换为 "/"
        String datePart = raw.length() >= 10 ? raw.substring(0, 10) : raw;
        return datePart.replace("-", "/");
    }

    private String formatPermissions(List<Integer> permissions) {
        // Labels are joined with "、" before each index after the first: [2] gives "信息查看", [1, 2]
        // gives "锁车权、信息查看", and codes other than 1 or 2 add no label.
        if (permissions == null || permissions.isEmpty()) return "--";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.size(); i++) {
            if (i > 0) sb.append("、");
            int code = permissions.get(i);
            if (code == 1) sb.append("锁车权");
            else if (code == 2) sb.append("信息查看");
        }
        return sb.toString();
    }

    private String safeStr(String s) {
        // Follows the same rule as TextUtils.isEmpty: null and "" both give "--".
        return (s == null || s.isEmpty()) ? "--" : s;
    }

    // ── ViewHolder ──────────────────────────────────────────────────────────────

    public static class AuthorizedHolder extends BaseIovViewHolder {

        TextView tvReceiverInfo;  // 授权方姓名 | 联系方式
        TextView tvPermission;    // 权益类别
        TextView tvVehicleCount;  // 授权车辆数
        TextView tvStatus;        // 状态标签（样式动态设置）
        TextView tvDateRange;     // 授权开始日期——授权截止日期

        /**
         * Looks up the five views once per row view; item_authorized must contain these ids, since
         * onBindView sets text on each view without a null check.
         */
        public AuthorizedHolder(@NonNull View itemView) {
            super(itemView);
            tvReceiverInfo = itemView.findViewById(R.id.tv_authorized_receiver_info);
            tvPermission   = itemView.findViewById(R.id.tv_authorized_permission);
            tvVehicleCount = itemView.findViewById(R.id.tv_authorized_vehicle_count);
            tvStatus       = itemView.findViewById(R.id.tv_authorized_status);
            tvDateRange    = itemView.findViewById(R.id.tv_authorized_date_range);
        }
    }

    /** 接收点击回调接口 */
    public interface OnReceiveClickListener {
        /**
         * 接收点击回调
         * @param item 当前数据项
         * @param position 在RecyclerView中的位置
         */
        void onReceiveClick(VehicleAuthBean item, int position);
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        this.onReceiveClickListener = listener;
    }

}
