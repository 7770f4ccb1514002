/*
 * Bottom-sheet dialog for choosing a province, city and district, using three tabs in a RadioGroup
 * over one shared list. indexLevel says which level the list currently shows. Item clicks move to
 * the next tab, and checking a tab resets the choices below it and loads that tab's list from the
 * API. The province list is cached after its first successful load. The chosen beans go to
 * AreaSelectListener, and then the dialog dismisses.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleLogTransformer;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.IovDividerItemDecoration;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.common.CityBean;
import com.zaldevik.wit.iov.car.R;

import java.util.ArrayList;
import java.util.List;

import app.api3.AppApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegionSelectorDialog extends AppCompatDialog {

    RadioButton mRbProvince;
    RadioButton mRbCity;
    RadioButton mRbArea;
    RecyclerView mRvContent;
    RegionAdapter mRegionAdapter;
    private int indexLevel; // 0 省份，1 城市，2 区县
    private AreaSelectListener onAreaSelectListener;
    private CityBean mProvince;
    private CityBean mCity;
    private CityBean mArea;
    /**
     * Cached province list; it stays null until a successful root load and is never cleared
     * afterwards.
     */
    private List<CityBean> rootList;

    private final OnItemClickListener<CityBean> onItemClickListener = new OnItemClickListener<CityBean>() {
        @Override
        public void onItemClick(CityBean bean, int position) {
            if (indexLevel == 0) {
                // mProvince is set before the city tab is checked, because checking it fires the
                // city branch of checkedChangeListener, which loads cities for mProvince.
                mProvince = bean;
                mRbProvince.setVisibility(View.VISIBLE);
                mRbCity.setVisibility(View.VISIBLE);
                mRbArea.setVisibility(View.INVISIBLE);
                mRbProvince.setText(mProvince.getShortName());
                mRbCity.setText("请选择");
                mRbCity.setChecked(true);
                indexLevel = 1;
            } else if (indexLevel == 1) {
                // Checking the district tab starts a district load for mCity. The code then sets
                // the level to 2 and calls onAreaSelect right away, which reports province and
                // city and dismisses.
                mCity = bean;
                mRbProvince.setVisibility(View.VISIBLE);
                mRbCity.setVisibility(View.VISIBLE);
                mRbProvince.setText(mProvince.getShortName());
                mRbCity.setText(mCity.getShortName());
                mRbArea.setText("请选择");
                mRbArea.setChecked(true);
                indexLevel = 2;
                onAreaSelect();
            } else if (indexLevel == 2) {
                mArea = bean;
                onAreaSelect();
            }
        }
    };
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_info_province) {
                // Returning to the province tab drops every choice and shows the cached provinces
                // if they have loaded.
                indexLevel = 0;
                if (rootList != null) {
                    mRegionAdapter.setData(rootList);
                }
                mRbProvince.setVisibility(View.VISIBLE);
                mRbCity.setVisibility(View.INVISIBLE);
                mRbArea.setVisibility(View.INVISIBLE);
                mRbProvince.setText("请选择");
                mProvince = null;
                mCity = null;
                mArea = null;
            } else if (checkedId == R.id.rb_info_city) {
                indexLevel = 1;
                mRbProvince.setVisibility(View.VISIBLE);
                mRbCity.setVisibility(View.VISIBLE);
                mRbArea.setVisibility(View.INVISIBLE);
                mRbCity.setText("请选择");
                // With no province chosen, nothing is fetched and the list keeps its current
                // contents.
                if (mProvince != null) {
                    getAreaList(mProvince.getAreaId());
                }
                mCity = null;
                mArea = null;
            } else if (checkedId == R.id.rb_info_area) {
                indexLevel = 1;
                mRbProvince.setVisibility(View.VISIBLE);
                mRbCity.setVisibility(View.VISIBLE);
                mRbArea.setVisibility(View.VISIBLE);
                mRbArea.setText("请选择");
                if (mCity != null) {
                    getAreaList(mCity.getAreaId());
                }
            }
        }
    };

    public RegionSelectorDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    public RegionSelectorDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Any of the three beans may be null, for example the district when a parent's sub-list comes
     * back empty.
     */
    private void onAreaSelect() {
        if (this.onAreaSelectListener != null) {
            this.onAreaSelectListener.onAreaSelected(mProvince, mCity, mArea);
        }

        this.dismiss();
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_wit_region_sheet_dialog, null);
        // 点击防抖由 SingleClickAspect 织入
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener((View v) -> dismiss());
        mRbProvince = view.findViewById(R.id.rb_info_province);
        mRbCity = view.findViewById(R.id.rb_info_city);
        mRbArea = view.findViewById(R.id.rb_info_area);
        RadioGroup rgRegionGroup = view.findViewById(R.id.rg_region_group);
        rgRegionGroup.setOnCheckedChangeListener(checkedChangeListener);
        mRvContent = view.findViewById(R.id.rv_com_content);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRegionAdapter = new RegionAdapter(getContext());
        mRvContent.setAdapter(mRegionAdapter);
        mRvContent.addItemDecoration(new IovDividerItemDecoration(ResourcesUtils.getColor(R.color.app_com_blank_14)));
        mRegionAdapter.setOnItemClickListener(onItemClickListener);

        setContentView(view);
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        // Errors are not shown while the dialog is being built; show runs initData again with
        // errors turned on.
        initData(false);
    }

    private void initData(boolean isShowError) {
        mRbProvince.setVisibility(View.VISIBLE);
        mRbCity.setVisibility(View.INVISIBLE);
        mRbArea.setVisibility(View.INVISIBLE);
        mRbProvince.setText("请选择");
        // Checking the province tab fires the province branch of checkedChangeListener, which
        // resets the selection and shows the cached list if there is one.
        mRbProvince.setChecked(true);
        getRootAreaList(isShowError);
        indexLevel = 0;
        mProvince = null;
        mCity = null;
        mArea = null;
    }

    public void setOnAreaSelectListener(AreaSelectListener onAreaSelectListener) {
        this.onAreaSelectListener = onAreaSelectListener;
    }

    private void getRootAreaList(boolean isShowError) {
        // A cached province list is reused without a network call.
        if(rootList != null){
            mRegionAdapter.setData(rootList);
            mRvContent.smoothScrollToPosition(0);
            return;
        }
        // The request runs on the io scheduler, and results come back on the main thread so the
        // callbacks can update views.
        AppApiClient.getInstance().getRootCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleLogTransformer<>())
                .subscribe(new SimpleObserver<BaseIovListResponse<CityBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<CityBean> cityBeanBaseIovListResponse) {
                        super.onNext(cityBeanBaseIovListResponse);
                        // Needs code 200 and a non-null data body. Any other reply shows the
                        // network-error toast only when isShowError is set.
                        if (cityBeanBaseIovListResponse.getCode() == 200
                                && cityBeanBaseIovListResponse.getData() != null) {
                            rootList = cityBeanBaseIovListResponse.getData().getList();
                            mRegionAdapter.setData(rootList);
                            mRvContent.smoothScrollToPosition(0);
                        } else if (isShowError) {
                            StateToast.show(getContext(), ResourcesUtils.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (isShowError) {
                            StateToast.show(getContext(), ResourcesUtils.getString(R.string.net_error));
                        }
                    }
                });
    }

    private void getAreaList(int parentId) {
        AppApiClient.getInstance().getCityList(parentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(new SimpleLogTransformer<>())
                .subscribe(new SimpleObserver<BaseIovListResponse<CityBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<CityBean> cityBeanBaseIovListResponse) {
                        super.onNext(cityBeanBaseIovListResponse);
                        // A non-200 code, or a missing or empty list, is treated as the bottom of
                        // the hierarchy: the current choices are reported and the dialog closes,
                        // for example for a city with no districts.
                        if(cityBeanBaseIovListResponse.getCode() == 200
                                && cityBeanBaseIovListResponse.getData() != null
                                && cityBeanBaseIovListResponse.getData().getList() != null
                                && !cityBeanBaseIovListResponse.getData().getList().isEmpty()) {
                            mRegionAdapter.setData(cityBeanBaseIovListResponse.getData().getList());
                            mRvContent.smoothScrollToPosition(0);
                        }else{
                            onAreaSelect();
                        }
                    }

                    // While the dialog is shown, a network error clears the list and shows a
                    // message.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (isShowing()) {
                            mRegionAdapter.setData(new ArrayList<>());
                            StateToast.show(getContext(), ResourcesUtils.getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        // Each show resets the dialog to the province tab and reloads or reuses the province list,
        // with error toasts turned on.
        initData(true);
    }

    public interface AreaSelectListener {

        void onAreaSelected(CityBean province, CityBean city, CityBean area);
    }

    public static class RegionAdapter extends BaseIovAdapter<CityBean, RegionViewHolder> {

        public RegionAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_item_region_area;
        }

        @Override
        public RegionViewHolder getViewHolder(View view) {
            return new RegionViewHolder(view);
        }

        @Override
        public void onBindView(@NonNull RegionViewHolder regionViewHolder, CityBean bean, int position) {
            regionViewHolder.mTvItemArea.setText(bean.getShortName());
            // The position is stored as a tag so the click handler reads the position of the
            // latest bind, because recycled rows are bound again with new tags.
            regionViewHolder.itemView.setTag(position);
            // 点击防抖由 SingleClickAspect 织入
            regionViewHolder.itemView.setOnClickListener((View v) -> {
                // Clicks are ignored until an item listener has been set.
                if (this.onItemClickListener == null) {
                    return;
                }
                int itemPosition = (int) v.getTag();
                this.onItemClickListener.onItemClick(this.getItem(itemPosition), itemPosition);
            });
        }
    }

    public static class RegionViewHolder extends BaseIovViewHolder {

        TextView mTvItemArea;

        public RegionViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItemArea = itemView.findViewById(R.id.tv_item_area);
        }
    }
}
