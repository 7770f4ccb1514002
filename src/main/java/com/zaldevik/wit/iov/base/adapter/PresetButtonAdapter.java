/*
 * Shows PresetButtonBean items as labelled control buttons with separate normal, unusable and
 * running drawables and text colors, plus a reminder dot or a pending count badge. The three
 * setItem methods update matching beans in the adapter's own data by control type and refresh only
 * those rows.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.widget.ControlTextView;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;

public class PresetButtonAdapter extends WitIovAdapter<PresetButtonBean, PresetButtonAdapter.PresetButtonHolder> {

    public PresetButtonAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_label;
    }

    @Override
    public PresetButtonHolder getViewHolder(View view) {
        return new PresetButtonHolder(view);
    }

    @Override
    public void onBindView(@NonNull PresetButtonHolder holder, PresetButtonBean bean, int position) {
        holder.setData(bean);
        // The click listener is attached to the content view rather than to the whole row, and it
        // reports the bean captured at bind time.
        holder.contentView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

    /**
     * Every bean whose control type matches gets the new value and its row refreshed, so
     * duplicates are all updated and a missing type changes nothing. The count and type setters
     * below scan the same way.
     */
    public void setItemRemind(int controlType, boolean remind){
        for (int i = 0; i < getData().size(); i++) {
            if(controlType == getData().get(i).getControlType()){
                getData().get(i).setRemind(remind);
                notifyItemChanged(i);
            }
        }
    }

    public void setItemRemindCount(int controlType, int remindCount){
        for (int i = 0; i < getData().size(); i++) {
            if(controlType == getData().get(i).getControlType()){
                getData().get(i).setRemindCount(remindCount);
                notifyItemChanged(i);
            }
        }
    }
    /**
     * The stored type is what setData hands to the content view's setControlType on the next bind
     * of that row.
     */
    public void setItemType(int controlType, int type){
        for (int i = 0; i < getData().size(); i++) {
            if(controlType == getData().get(i).getControlType()){
                getData().get(i).setType(type);
                notifyItemChanged(i);
            }
        }
    }

    public static class PresetButtonHolder extends BaseIovViewHolder {

        private final ControlTextView contentView;
        private final TextView tvRemindCount;
        private final ImageView ivRemind;

        public PresetButtonHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_textview);
            ivRemind = itemView.findViewById(R.id.view_remind);
            tvRemindCount = itemView.findViewById(R.id.tv_remind_count);
        }

        public void setData(PresetButtonBean bean) {
            contentView.setText(bean.getTitle());
            contentView.setNormalDrawable(bean.getDrawableNormal(), bean.getTextColorNormal());
            contentView.setUnusableDrawable(bean.getDrawableUnusable(), bean.getTextColorUnusable());
            contentView.setRunningDrawable(bean.getDrawableRunning(), bean.getTextColorRunning());
            contentView.setControlType(bean.getType());
            // 设置未处理数量显示
            int remindCount = bean.getRemindCount();
            // A positive count takes priority over the remind flag: the badge shows and the dot
            // hides. Counts above 99 collapse to 99+, so 150 shows 99+ while 42 shows 42.
            if (remindCount > 0) {
                ivRemind.setVisibility(View.GONE);
                tvRemindCount.setVisibility(View.VISIBLE);
                if(remindCount > 99) {
                    tvRemindCount.setText("99+");
                } else {
                    tvRemindCount.setText(String.valueOf(remindCount));
                }
            } else {
                // With no count, the dot shows only when the remind flag is set; both indicators
                // are set in every branch because holders are recycled.
                if (bean.isRemind()) {
                    ivRemind.setVisibility(View.VISIBLE);
                    tvRemindCount.setVisibility(View.GONE);
                } else {
                    ivRemind.setVisibility(View.GONE);
                    tvRemindCount.setVisibility(View.GONE);
                }
            }

        }
    }

}
