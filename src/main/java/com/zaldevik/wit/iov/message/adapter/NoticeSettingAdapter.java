/*
 * Binds each NoticeSetBean to a row with its display name and an on/off switch, and reports switch
 * changes and row taps to separate listeners. During binding the switch is set from the bean
 * without firing events, and only after that is the change listener attached. A listener call
 * therefore means the user flipped the switch.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.bean.message.NoticeSetBean;
import com.zaldevik.wit.iov.message.R;

/**
 * [广播开关设置适配器]
 */
public class NoticeSettingAdapter extends BaseIovAdapter<NoticeSetBean, NoticeSettingAdapter.NoticeSettingViewHolder> {

    /**
     * Zero makes the switch jump straight to its new state without animating.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 0;

    private OnNoticeCheckedChangeListener onCheckedChangeListener;

    public NoticeSettingAdapter(Context context) {

        super(context);
    }

    @Override
    public NoticeSettingViewHolder getViewHolder(View itemView) {

        return new NoticeSettingViewHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull NoticeSettingViewHolder viewHolder, NoticeSetBean item, int position) {
        viewHolder.tvName.setText(item.getCnName());
        // Uses the no-event setter so that restoring the stored state does not reach
        // onSwitchChanged through a listener left from an earlier bind.
        viewHolder.bindSwitch(item.isStatus());
        viewHolder.switchBtn.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->
                onSwitchChanged(item, position, buttonView, isChecked)
        );

        viewHolder.itemView.setTag(position);
        // the click lambda is wrapped by SingleClickAspect
        viewHolder.itemView.setOnClickListener(v -> onItemViewClick(v));
    }

    @Override
    public int getLayoutId() {

        return R.layout.item_notice_setting;
    }

    /**
     * Passes on the item and position captured when the row was bound; the button view is not
     * passed on.
     */
    private void onSwitchChanged(NoticeSetBean item, int position, CompoundButton buttonView, boolean isChecked) {
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(item, isChecked, position);
        }
    }

    private void onItemViewClick(View v) {
        if (onItemClickListener != null) {
            int position = (int) v.getTag();
            onItemClickListener.onItemClick(getItem(position), position);
        }
    }

    public interface OnNoticeCheckedChangeListener {
        void onCheckedChanged(NoticeSetBean item, boolean isChecked, int position);
    }

    public static class NoticeSettingViewHolder extends BaseIovViewHolder {
        private final TextView tvName;
        private final SwitchButton switchBtn;

        public NoticeSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Holders of this adapter are not recycled, so each switch keeps its own state and
            // listener instead of being rebound for another row.
            setIsRecyclable(false);
            tvName = itemView.findViewById(R.id.tv_name_notice_setting);
            switchBtn = itemView.findViewById(R.id.sb_notice_setting);
            switchBtn.setAnimationDuration(DEFAULT_ANIMATION_DURATION);
        }

        public void bindSwitch(boolean isOn) {
            switchBtn.setCheckedImmediatelyNoEvent(isOn);
        }
    }

    public void setOnCheckedChangeListener(OnNoticeCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }
}
