/*
 * Shows a product's parameters in five sections: base, performance, comfortable, chassis and
 * intelligence. Each section is a title plus a RecyclerView with its own adapter. onComplete reads
 * the product bean from the launching intent, builds the five lists, sets the product title and
 * hands the bean to the presenter. The five set*List methods of CarConfigView fill one section
 * each. Each method hides its section when given no rows and shows it otherwise, so the visible
 * sections depend on which lists carry data.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.KeyValueAdapter;
import com.zaldevik.wit.iov.message.view.CarConfigView;

import app.message.presenter.ProductParameterPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ProductParameterView extends BaseIovView<ProductParameterPresenter> implements CarConfigView {

    @BindView(R2.id.rv_base_list)
    protected RecyclerView rvBaseList;
    @BindView(R2.id.rv_performance_list)
    protected RecyclerView rvPerformanceList;
    @BindView(R2.id.rv_comfortable_list)
    protected RecyclerView rvComfortableList;
    @BindView(R2.id.rv_chassis_list)
    protected RecyclerView rvChassisList;
    @BindView(R2.id.rv_intelligence_list)
    protected RecyclerView rvIntelligenceList;
    @BindView(R2.id.tv_product_title)
    protected TextView tvProductTitle;
    @BindView(R2.id.tv_base_title)
    protected TextView tvBaseTitle;
    @BindView(R2.id.tv_performance_title)
    protected TextView tvPerformanceTitle;
    @BindView(R2.id.tv_intelligence_title)
    protected TextView tvIntelligenceTitle;
    @BindView(R2.id.tv_comfortable_title)
    protected TextView tvComfortableTitle;
    @BindView(R2.id.tv_chassis_title)
    protected TextView tvChassisTitle;
    /**
     * Created in onComplete and written by the matching set*List method; all five stay null until
     * onComplete gets past its extra check.
     */
    private KeyValueAdapter baseAdapter;
    private KeyValueAdapter performanceAdapter;
    private KeyValueAdapter comfortableAdapter;
    private KeyValueAdapter chassisAdapter;
    private KeyValueAdapter intelligenceAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_parameter;
    }

    @Override
    public void onComplete() {
        // Without a product_info extra nothing is set up: no adapters, no title, and the presenter
        // is not called.
        if (!getmIntent().hasExtra("product_info")) {
            return;
        }
        // The extra can be present yet hold null, so productInfoBean may be null from here on.
        ProductInfoBean productInfoBean = (ProductInfoBean) getmIntent().getSerializableExtra("product_info");
        // All five adapters and layout managers are attached before the presenter is called,
        // because the set*List methods write into these adapters; the order among the five does
        // not matter.
        baseAdapter = new KeyValueAdapter(getActivity());
        rvBaseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBaseList.setAdapter(baseAdapter);
        performanceAdapter = new KeyValueAdapter(getActivity());
        rvPerformanceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPerformanceList.setAdapter(performanceAdapter);
        chassisAdapter = new KeyValueAdapter(getActivity());
        rvChassisList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChassisList.setAdapter(chassisAdapter);
        intelligenceAdapter = new KeyValueAdapter(getActivity());
        rvIntelligenceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvIntelligenceList.setAdapter(intelligenceAdapter);
        comfortableAdapter = new KeyValueAdapter(getActivity());
        rvComfortableList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComfortableList.setAdapter(comfortableAdapter);
        // Only the title depends on a non-null bean; the lists are set up either way.
        if (productInfoBean != null) {
            tvProductTitle.setText(productInfoBean.getName());
        }

        // The bean is passed on even when it is null.
        mPresenter.onProductInfo(productInfoBean);
    }

    @Override
    public Class<ProductParameterPresenter> onCreatePresenter() {
        return ProductParameterPresenter.class;
    }

    @Override
    public void setBaseList(List<String[]> datas) {
        // Null and empty lists are treated alike: the title and list are both set to GONE, so they
        // take no space, and the adapter's data is left untouched. Example: an empty list after a
        // three-row list hides the section without clearing those three rows from the adapter.
        if (datas == null || datas.size() == 0) {
            tvBaseTitle.setVisibility(View.GONE);
            rvBaseList.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored explicitly because an earlier empty call may have hidden the
        // section.
        tvBaseTitle.setVisibility(View.VISIBLE);
        rvBaseList.setVisibility(View.VISIBLE);
        baseAdapter.setData(datas);
    }

    @Override
    public void setPerformanceList(List<String[]> datas) {
        // Same hide-or-show rule as setBaseList, applied to the performance title and list.
        if (datas == null || datas.size() == 0) {
            tvPerformanceTitle.setVisibility(View.GONE);
            rvPerformanceList.setVisibility(View.GONE);
            return;
        }
        tvPerformanceTitle.setVisibility(View.VISIBLE);
        rvPerformanceList.setVisibility(View.VISIBLE);
        performanceAdapter.setData(datas);
    }

    @Override
    public void setComfortableList(List<String[]> datas) {
        // Same hide-or-show rule, applied to the comfortable section.
        if (datas == null || datas.size() == 0) {
            tvComfortableTitle.setVisibility(View.GONE);
            rvComfortableList.setVisibility(View.GONE);
            return;
        }
        tvComfortableTitle.setVisibility(View.VISIBLE);
        rvComfortableList.setVisibility(View.VISIBLE);
        comfortableAdapter.setData(datas);
    }

    @Override
    public void setChassisList(List<String[]> datas) {
        // Same hide-or-show rule, applied to the chassis section.
        if (datas == null || datas.size() == 0) {
            tvChassisTitle.setVisibility(View.GONE);
            rvChassisList.setVisibility(View.GONE);
            return;
        }
        tvChassisTitle.setVisibility(View.VISIBLE);
        rvChassisList.setVisibility(View.VISIBLE);
        chassisAdapter.setData(datas);
    }

    @Override
    public void setIntelligenceList(List<String[]> datas) {
        // Same hide-or-show rule, applied to the intelligence section.
        if (datas == null || datas.size() == 0) {
            tvIntelligenceTitle.setVisibility(View.GONE);
            rvIntelligenceList.setVisibility(View.GONE);
            return;
        }
        tvIntelligenceTitle.setVisibility(View.VISIBLE);
        rvIntelligenceList.setVisibility(View.VISIBLE);
        intelligenceAdapter.setData(datas);
    }


}
