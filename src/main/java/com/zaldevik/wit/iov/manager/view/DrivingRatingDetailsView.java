/*
 * Shows one vehicle's driving-score detail for a month (periodType 4, also the default when the
 * intent has none) or for a single day (any other value), reading the vehicle number, period and a
 * millisecond date from the launching intent. onComplete picks the list adapter and section title
 * for the period, sets up the score banner, then asks the presenter for data through
 * getDrivingRatingDetail. The presenter answers with setDrivingRatingDetail or onError, and each
 * of them clears the isResRequest flag that blocks overlapping requests. Tapping a row in the
 * monthly list opens this same screen again for that row's day, with periodType 2.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingDetailsBean;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingMouthItemBean;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingScoreBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.DrivingRatingBannerAdapter;
import com.zaldevik.wit.iov.manager.adapter.DrivingRatingMouthAdapter;
import com.zaldevik.wit.iov.manager.adapter.DrivingRatingTripAdapter;
import com.zaldevik.wit.iov.manager.widget.BannerDrawableIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import app.presenter.DrivingRatingDetailPresenter;

@SuppressLint("NonConstantResourceId")
public class DrivingRatingDetailsView extends BaseIovView<DrivingRatingDetailPresenter> {

    @BindView(R2.id.tv_score_total)
    TextView tvScoreTotal;

    @BindView(R2.id.tv_score_compare_label)
    TextView tvScoreCompareLabel;

    @BindView(R2.id.tv_score_compare_value)
    TextView tvScoreCompare;

    @BindView(R2.id.rv_score_list)
    RecyclerView rvScoreList;

    @BindView(R2.id.tv_second_title)
    TextView tvSecondTitle;

    @BindView(R2.id.banner)
    Banner<DrivingRatingScoreBean, DrivingRatingBannerAdapter> scoreBanner;

    private String vin;
    private DrivingRatingTripAdapter ratingTripAdapter;
    private DrivingRatingMouthAdapter ratingMouthAdapter;
    /**
     * Millisecond timestamp of the period shown; when the intent has none it is yesterday relative
     * to the current time, and it is sent as yyyy-MM or yyyy-MM-dd depending on periodType.
     */
    private long currentData;
    /**
     * 4 means monthly; every branch here treats any other value as daily.
     */
    private int periodType;

    /**
     * Set while a presenter request is outstanding; setDrivingRatingDetail and onError clear it so
     * the next getDrivingRatingDetail call is not ignored.
     */
    private boolean isResRequest;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_rating_details;
    }

    @Override
    public void onComplete() {
        periodType = getmIntent().getIntExtra("periodType", 4);
        vin = getmIntent().getStringExtra("car_vin");
        currentData = getmIntent().getLongExtra(
                "currentData",
                DateTimeUtils.getYesterday(DateTimeUtils.getCurDateTimeMillis()));

        rvScoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ratingTripAdapter = new DrivingRatingTripAdapter(getActivity());
        // Both adapters are created whatever the period, but only one is attached below, and only
        // the monthly one gets a row click handler.
        ratingMouthAdapter = new DrivingRatingMouthAdapter(getActivity());

        // period type 4: monthly statistics, otherwise daily
        if (periodType == 4) {
            rvScoreList.setAdapter(ratingMouthAdapter);
            tvSecondTitle.setText("基本信息");
        } else {
            rvScoreList.setAdapter(ratingTripAdapter);
            tvSecondTitle.setText("行程评分");
        }

        // Row dates are yyyy-MM-dd strings turned into a timestamp, and periodType 2 makes the
        // reopened screen load that single day instead of the whole month.
        ratingMouthAdapter.setOnItemClickListener((itemData, position) -> {
            LogUtils.d("ratingMouthAdapter setOnItemClickListener");
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("car_vin", vin);
            params.put("periodType", 2);
            params.put("currentData", DateTimeUtils.dateToStamp(itemData.getStatDate(), "yyyy-MM-dd"));
            RouterUtils.navigation("/manager/driving_rating_details", params);
        });

        Bitmap bitmapSelect = BitmapUtils.drawableToBitmap(ResourcesUtils.getDrawable(R.drawable.ic_icon_ring_black));
        Bitmap bitmapNo = BitmapUtils.drawableToBitmap(ResourcesUtils.getDrawable(R.drawable.ic_icon_circle_black));
        BannerDrawableIndicator indicator = new BannerDrawableIndicator(getActivity(), bitmapSelect, bitmapNo);
        scoreBanner.setIndicator(indicator);
        // With auto-looping off, the banner does not advance pages on its own.
        scoreBanner.isAutoLoop(false);

        showLoadingView();
        getDrivingRatingDetail();
    }

    @Override
    public Class<DrivingRatingDetailPresenter> onCreatePresenter() {
        return DrivingRatingDetailPresenter.class;
    }

    /**
     * Returns at once while a request is outstanding, so a second call before the presenter
     * answers sends nothing; the date goes out at month precision for periodType 4 and day
     * precision otherwise.
     */
    private void getDrivingRatingDetail() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        String currentDataStr;
        if (periodType == 4) {
            currentDataStr = DateTimeUtils.getDateByMillis(currentData, "yyyy-MM");
        } else {
            currentDataStr = DateTimeUtils.getDateByMillis(currentData, "yyyy-MM-dd");
        }
        mPresenter.loadRatingDetail(vin, currentDataStr, periodType);
    }

    /**
     * Only releases the request guard, so a later getDrivingRatingDetail call can send again;
     * views keep whatever they showed before.
     */
    public void onError() {
        isResRequest = false;
    }

    public void setDrivingRatingDetail(DrivingRatingDetailsBean result) {
        isResRequest = false;
        // A null result still releases the guard above but leaves every view untouched.
        if (result == null) {
            return;
        }

        setBannerData(result);

        tvScoreTotal.setText(ValueProcessUtil.formatValueWithUnit(result.getTotalScore(), "分"));
        // A null growth rate hides both the comparison label and its value; any number shows both.
        if (result.getTotalScoreGrowthRate() == null) {
            tvScoreCompare.setVisibility(View.GONE);
            tvScoreCompareLabel.setVisibility(View.GONE);
        } else {
            tvScoreCompare.setVisibility(View.VISIBLE);
            tvScoreCompareLabel.setVisibility(View.VISIBLE);
            Drawable drawable;
            SpannableStringBuilder strBuilder;
            // The sign picks the icon and the text carries the magnitude: a rate of -3 shows the
            // decline icon with the formatted 3 plus the unit, while 0 or above shows the rise
            // icon with the value as is.
            if (result.getTotalScoreGrowthRate() < 0) {
                drawable = ResourcesUtils.getDrawable(R.drawable.ic_icon_decline);
                strBuilder = ValueProcessUtil.formatDataValue(Math.abs(result.getTotalScoreGrowthRate()))
                    .append("分");
            } else {
                drawable = ResourcesUtils.getDrawable(R.drawable.ic_icon_rise);
                strBuilder = ValueProcessUtil.formatDataValue(result.getTotalScoreGrowthRate())
                    .append("分");
            }
            tvScoreCompare.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvScoreCompare.setText(strBuilder);
        }

        // For a month, an empty item bean is inserted at index 0 of the result's own daily list,
        // so the adapter's first row is that blank bean and the real days start at index 1; for a
        // day, trip scores go to the adapter as returned.
        if (periodType == 4) {
            result.getDayDriveScoreList().add(0, new DrivingRatingMouthItemBean());
            ratingMouthAdapter.setData(result.getDayDriveScoreList());
        } else {
            ratingTripAdapter.setData(result.getTripScoreList());
        }

    }

    /**
     * Copies the top-level mileage, duration, fuel, consumption and the two scores onto the
     * bad-behaviour bean so the banner reads everything from that one object; advice strings are
     * copied only when the advice object exists. Without a bad-behaviour bean the banner keeps its
     * earlier content.
     */
    private void setBannerData(DrivingRatingDetailsBean resultData) {
        if (resultData.getBadBehaviorStat() == null) {
            return;
        }

        resultData.getBadBehaviorStat().setMileage(resultData.getMileage());
        resultData.getBadBehaviorStat().setDuration(resultData.getDuration());
        resultData.getBadBehaviorStat().setFuel(resultData.getFuel());
        resultData.getBadBehaviorStat().setHkmConsumption(resultData.getHkmConsumption());
        resultData.getBadBehaviorStat().setEconomicScore(resultData.getEconomicScore());
        resultData.getBadBehaviorStat().setSafetyScore(resultData.getSafetyScore());
        if (resultData.getDriveAdviseVO() != null) {
            resultData.getBadBehaviorStat().setEconomicScoreAdvise(resultData.getDriveAdviseVO().getEconomicScoreAdvise());
            resultData.getBadBehaviorStat().setSafetyScoreAdvise(resultData.getDriveAdviseVO().getSafetyScoreAdvise());
        }

        // The banner gets a two-item list whose entries are the same bean, so both pages are built
        // from the same merged data.
        List<DrivingRatingScoreBean> bannerDataList = new ArrayList<>();
        bannerDataList.add(resultData.getBadBehaviorStat());
        bannerDataList.add(resultData.getBadBehaviorStat());
        DrivingRatingBannerAdapter bannerAdapter = new DrivingRatingBannerAdapter(bannerDataList);
        scoreBanner.setAdapter(bannerAdapter);
    }

}
