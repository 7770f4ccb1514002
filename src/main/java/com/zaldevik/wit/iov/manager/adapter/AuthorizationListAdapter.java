/*
 * Renders authorization records, one row per record, with the recipient's name and phone,
 * permission labels, vehicle count, a date range and a colored status tag. onBindView builds each
 * text through the private helpers safeStr, formatPermissions and formatDate, then styles the tag
 * with applyStatusTag. It also wires the row click to the inherited onItemClickListener with the
 * bound item and position. Missing names, phones, dates and permissions show "--".
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.List;

/**
 * 授权记录 RecyclerView 适配器
 *
 * 数据复用 VehicleAuthBean，字段说明：
 *   recipientName   — 接收方姓名
 *   recipientPhone  — 接收方联系方式
 *   vinList         — VIN 列表（取 size 作为授权车辆数）
 *   permissions     — 权限位数组
 *   authStartDate   — 授权开始时间
 *   authEndDate     — 授权截止时间
 *   authStatus      — 授权状态 1=待接收 2=授权中 3=已过期 4=已拒收 5=已收回
 */
public class AuthorizationListAdapter
        extends WitIovAdapter<VehicleAuthBean, AuthorizationListAdapter.AuthorizationHolder> {

    public AuthorizationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_authorization;
    }

    @Override
    public AuthorizationHolder getViewHolder(View convertView) {
        return new AuthorizationHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull AuthorizationHolder holder, VehicleAuthBean item, int position) {
        // 接收方信息：姓名 | 电话
        String recipientInfo = "接收方：" + safeStr(item.getRecipientName())
                + " | " + safeStr(item.getRecipientPhone());
        // Each half falls back on its own, so a missing name with a present phone reads "接收方：-- |
        // " followed by the phone.
        holder.tvReceiverInfo.setText(recipientInfo);

        // 权限
        holder.tvPermission.setText("权限：" + formatPermissions(item.getPermissions()));

        // 授权车辆数：优先用 vinList
        int vehicleCount = item.getVinList() != null
                ? item.getVinList().size()
                : item.getVehicleCount();
        // A non-null but empty vinList gives 0 even when vehicleCount is set; vehicleCount is used
        // only when vinList is null.
        holder.tvVehicleCount.setText(String.valueOf(vehicleCount));

        // Both ends keep just their date part, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd" and
        // the row reads start——end; a missing end shows as "--".
        holder.tvDateRange.setText(formatDate(item.getAuthStartDate())
                + "——" + formatDate(item.getAuthEndDate()));

        // 状态标签
        applyStatusTag(holder.tvStatus, item.getAuthStatus());

        // The listener field is read when the click happens, so a listener set after binding still
        // receives it; position is the value captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    // ── 状态标签样式 ────────────────────────────────────────────────────────────

    private void applyStatusTag(TextView tv, int status) {
        String text;
        int textColor;
        int bgColor;

        // Codes 1 to 5 each get their own label and text color; any other value, including 0, gets
        // "未知" in grey. Each background is the text color with alpha 0x1A, about 10% opacity.
        switch (status) {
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
        // A new drawable per bind gives each tag its own rounded background; the 4 dp radius is
        // scaled by density, so it is 12 px at density 3.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(4 * tv.getContext().getResources().getDisplayMetrics().density);
        tv.setBackground(drawable);
    }

    // ── 工具方法 ────────────────────────────────────────────────────────────────

    /**
     * 格式化授权日期：取前 10 位日期部分并替换 "-" 为 "/"
     */
    private String formatDate(String raw) {
        if (TextUtils.isEmpty(raw)) return "--";
        // Strings shorter than 10 characters are kept whole before the dash replacement, so
        // "yyyy-MM" becomes "yyyy/MM".
        String datePart = raw.length() >= 10 ? raw.substring(0, 10) : raw;
        return datePart.replace("-", "/");
    }

    private String formatPermissions(List<Integer> permissions) {
        // The separator goes before every element after the first, so [1, 2] gives "锁车权、信息查看"; a
        // code other than 1 or 2 adds no label text.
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
        // TextUtils.isEmpty treats null and "" alike.
        return TextUtils.isEmpty(s) ? "--" : s;
    }

    // ── ViewHolder ──────────────────────────────────────────────────────────────

    public static class AuthorizationHolder extends BaseIovViewHolder {

        TextView tvReceiverInfo;
        TextView tvPermission;
        TextView tvVehicleCount;
        TextView tvStatus;
        TextView tvDateRange;

        /**
         * Looks up the five views once per row view; item_authorization must contain these ids.
         */
        public AuthorizationHolder(@NonNull View itemView) {
            super(itemView);
            tvReceiverInfo  = itemView.findViewById(R.id.tv_auth_receiver_info);
            tvPermission    = itemView.findViewById(R.id.tv_auth_permission);
            tvVehicleCount  = itemView.findViewById(R.id.tv_auth_vehicle_count);
            tvStatus        = itemView.findViewById(R.id.tv_auth_status);
            tvDateRange     = itemView.findViewById(R.id.tv_auth_date_range);
        }
    }
}
