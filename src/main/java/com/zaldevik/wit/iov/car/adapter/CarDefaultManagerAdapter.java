/*
 * Shows ControlTextBean items as list rows, each built from view_item_label around one
 * ControlTextView. getLayoutId and getViewHolder supply the row layout and its holder. onBindView
 * passes the bean to ManagerHolder.setData and wires row clicks to the shared onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.widget.ControlTextView;
import com.zaldevik.wit.iov.bean.base.ControlTextBean;
import com.zaldevik.wit.iov.car.R;

/**
 * @ClassName CarDefaultManagerAdapter
 */
public class CarDefaultManagerAdapter extends WitIovAdapter<ControlTextBean, CarDefaultManagerAdapter.ManagerHolder> {

    public CarDefaultManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_label;
    }

    @Override
    public ManagerHolder getViewHolder(View view) {
        return new ManagerHolder(view);
    }

    @Override
    public void onBindView(@NonNull ManagerHolder viewHolder, ControlTextBean data, int position) {
        viewHolder.setData(data);
        // The lambda captures this bind's data and position, so a click reports the position the
        // row had when it was last bound.
        viewHolder.itemView.setOnClickListener(v -> {
            // Clicks do nothing until the inherited onItemClickListener has been set.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    public static class ManagerHolder extends BaseIovViewHolder {

        public final ControlTextView contentView;

        public ManagerHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content_textview);
        }

        /**
         * Gives the view a drawable and text colour for each of the normal, unusable and running
         * states; setControlType is left to decide which state ControlTextView presents.
         */
        public void setData(ControlTextBean data) {
            contentView.setText(data.getTitle());
            contentView.setNormalDrawable(
                    data.getDrawableNormal(), data.getTextColorNormal());
            contentView.setUnusableDrawable(
                    data.getDrawableUnusable(), data.getTextColorUnusable());
            contentView.setRunningDrawable(
                    data.getDrawableRunning(), data.getTextColorRunning());
            contentView.setControlType(data.getType());
        }
    }

}
