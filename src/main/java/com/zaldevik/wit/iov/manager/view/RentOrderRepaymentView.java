/*
 * Shows an order's repayment installments in a list, headed by a count of the paid ones.
 * onComplete sets up the list and then feeds it the detail object stored in the bundle;
 * setOrderData can also be called later with another order.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.RentOrderRepaymentAdapter;

import app.presenter.RentOrderRepaymentPresenter;

/**
 * 租赁订单：还款记录
 */
@SuppressLint("NonConstantResourceId")
public class RentOrderRepaymentView extends BaseIovView<RentOrderRepaymentPresenter>
{
    @BindView(R2.id.tv_order_repayment_count)
    TextView tvOrderRepaymentCount;
    @BindView(R2.id.rv_order_repayment_list)
    RecyclerView rvOrderRepaymentList;

    private RentOrderRepaymentAdapter repaymentAdapter;

    @Override
    public int getLayoutResId()
    {
        return R.layout.fragment_rent_order_repayment;
    }

    @Override
    public void onComplete()
    {
        repaymentAdapter = new RentOrderRepaymentAdapter(getActivity());
        rvOrderRepaymentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderRepaymentList.setAdapter(repaymentAdapter);
        // Without a bundle the list stays empty and the count text is left as the layout has it.
        if (getmBundle() != null)
        {
            setOrderData((RentOrderDetailBean) getmBundle().getSerializable("rent_order_detail"));
        }
    }

    @Override
    public Class<RentOrderRepaymentPresenter> onCreatePresenter()
    {
        return RentOrderRepaymentPresenter.class;
    }

    public void setOrderData(RentOrderDetailBean rentOrderDetailBean)
    {
        // A missing order or repayment list returns before touching the views, keeping what was
        // shown before.
        if (rentOrderDetailBean == null)
        {
            return;
        }
        if (rentOrderDetailBean.getOrderRepaymentList() == null)
        {
            return;
        }
        int count = 0;
        for (RentRepaymentListBean repaymentListBean : rentOrderDetailBean.getOrderRepaymentList())
        {
            // The status is a boxed value, so null is checked first to avoid an unboxing
            // exception; only status 1 is counted.
            if (repaymentListBean.getRepaymentStatus() != null && repaymentListBean.getRepaymentStatus() == 1)
            {
                count = count + 1;
            }
        }
        // Example: statuses 1, null, 0, 1 give a count of 2, and the text ends in 2.
        String countStra = "已还款期次: " + count;
        tvOrderRepaymentCount.setText(countStra);
        // The adapter gets the whole list, paid and unpaid installments alike.
        repaymentAdapter.setData(rentOrderDetailBean.getOrderRepaymentList());
    }
}
