/*
 * A single-select list of colour options with thumbnails. The selected option is pushed to two
 * LiveData objects supplied by the caller: a one-element list of the chosen item and its big-image
 * URL. Both setters must be called before rows bind, because binding the selected row publishes
 * immediately. Selection starts at position 0. A tap moves the selection and asks the adapter to
 * redraw the previously selected row.
 */
package com.zaldevik.wit.iov.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zaldevik.wit.iov.bean.order.purchase.PurchaseConfigItemBean;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.order.R;
import com.dortatra.android.wui.util.WUIViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车模块 -> 车辆订购页面里左右类型的配置项的父Item里的小Item颜色适配器
 */
public class PurchaseConfigItemColorAdapter extends WitIovAdapter<PurchaseConfigItemBean, PurchaseConfigItemColorAdapter.PurchaseConfigItemColorViewHolder> {

    /**
     * Defaults to 0, so the first row is treated as selected and published as soon as it binds.
     */
    public int mCurrentSelectPosition = 0;
    /**
     * Stays -1 until the first tap. After that it holds the position that was selected before the
     * latest tap.
     */
    public int mPreSelectPosition = -1;

    public MutableLiveData<List<PurchaseConfigItemBean>> mConfigItemListLiveData;
    public MutableLiveData<String> mBigImageLiveData;


    public PurchaseConfigItemColorAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the published list with a new list holding just this item, then publishes its big
     * image. Calling it while either LiveData is unset throws NullPointerException.
     */
    private void setItemSelected(PurchaseConfigItemBean configItemBean) {
        List<PurchaseConfigItemBean> configItems = new ArrayList<>();
        configItems.add(configItemBean);
        mConfigItemListLiveData.setValue(configItems);
        mBigImageLiveData.setValue(configItemBean.getBigImage());
    }

    public PurchaseConfigItemBean getCurrentSelectItem() {
        // Throws if the data is empty or shorter than the current position.
        return mData.get(mCurrentSelectPosition);
    }

    public int getCurrentSelectPosition() {
        return mCurrentSelectPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_purchase_config_item_color;
    }

    public void setBigImageLiveData(MutableLiveData<String> bigImageLiveData) {
        this.mBigImageLiveData = bigImageLiveData;
    }

    public void setConfigItemListLiveData(MutableLiveData<List<PurchaseConfigItemBean>> configItemListLiveData) {
        this.mConfigItemListLiveData = configItemListLiveData;
    }

    @Override
    public PurchaseConfigItemColorViewHolder getViewHolder(View view) {
        return new PurchaseConfigItemColorViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull PurchaseConfigItemColorViewHolder viewHolder, PurchaseConfigItemBean configItemBean, int position) {

        String url = configItemBean.getSmallImage();
        IovImageUtils.bindImageView(getmContext(), viewHolder.iv_small_img, url, R.drawable.img_purchase_car_small, R.drawable.img_purchase_car_small);

        viewHolder.tv_config_item_content.setText(configItemBean.getContent());

        // Every bind of the selected row publishes it again, so scrolling it back into view or
        // rebinding it sends the same values to observers once more.
        if (mCurrentSelectPosition == position) {
            WUIViewUtils.setViewSelected(viewHolder.itemView, true);
            setItemSelected(configItemBean);
        } else {
            WUIViewUtils.setViewSelected(viewHolder.itemView, false);
        }

        // Example: with 0 selected, tapping row 2 sets previous to 0 and current to 2. Row 0 is
        // rebound and drawn unselected, and row 2 is marked directly without a rebind. Tapping the
        // row that is already selected notifies that same row, so it publishes twice.
        viewHolder.itemView.setOnClickListener(view -> {
            WUIViewUtils.setViewSelected(viewHolder.itemView, true);

            mPreSelectPosition = mCurrentSelectPosition;
            mCurrentSelectPosition = position;

            notifyItemChanged(mPreSelectPosition);
            setItemSelected(configItemBean);
        });
    }

    public static class PurchaseConfigItemColorViewHolder extends BaseIovViewHolder {

        public ImageView iv_small_img;
        public TextView tv_config_item_content;

        public PurchaseConfigItemColorViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_small_img = itemView.findViewById(R.id.iv_small_img);
            tv_config_item_content = itemView.findViewById(R.id.tv_config_item_content);
        }

    }

}
