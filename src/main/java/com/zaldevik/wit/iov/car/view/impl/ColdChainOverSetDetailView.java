/*
 * Screen for editing one cold-chain alert setting with two temperature channels, each having a
 * max, a min and an alarm duration. onComplete loads a bean from the launching intent under
 * "over_set_bean", or makes a new one for the default VIN, copies its values into fields and
 * views, then wires the click listeners. Two lazily built bottom wheel dialogs, one for
 * temperatures and one for durations, are shared by both channels. The isOneTempSet and
 * isBottomTempMax fields record which value a confirm should write. Saving validates the fields,
 * writes them back into the same bean and hands it to the presenter.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.widget.WitBottomWheelDialog;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainOverSetDetailPresenter;

/**
 * 冷机告警设置详情
 */
@SuppressLint("NonConstantResourceId")
public class ColdChainOverSetDetailView extends BaseIovView<ColdChainOverSetDetailPresenter> {

    @BindView(R2.id.tv_switch_status)
    TextView tvSwitchStatus;

    @BindView(R2.id.btn_cancel)
    TextView btnCancel;

    @BindView(R2.id.btn_save)
    TextView btnSave;

    @BindView(R2.id.et_warn_name)
    EditText etWarnName;
    @BindView(R2.id.tv_one_temp_max_value)
    TextView tvOneTempMax;

    @BindView(R2.id.tv_one_temp_min_value)
    TextView tvOneTempMin;

    @BindView(R2.id.tv_one_alarm_duration_value)
    TextView tvOneAlarmDuration;

    @BindView(R2.id.tv_two_temp_max_value)
    TextView tvTwoTempMax;

    @BindView(R2.id.tv_two_temp_min_value)
    TextView tvTwoTempMin;

    @BindView(R2.id.tv_two_alarm_duration_value)
    TextView tvTwoAlarmDuration;

    /**
     * 对应的模型对象
     */
    private ColdChainWarnSetBean warnSetBean;

    // 一路温度最大值
    private int oneTempMax = 0;
    // 一路温度最小值
    private int oneTempMin = 0;
    // 一路持续时间下标
    private int oneTimeIndex = 0;
    // 二路温度最大值
    private int twoTempMax = 0;
    // 二路温度最小值
    private int twoTempMin = 0;
    // 二路持续时间下标
    private int twoTimeIndex = 0;

    private WitBottomWheelDialog witBottomWheelDialog;

    private WitBottomWheelDialog bottomTimeDialog;

    // 当前点击的是最高还是最低温度
    private boolean isBottomTempMax;
    // 是否一分支设置
    private boolean isOneTempSet;

    /**
     * Loading must run before initView, because initView labels the duration views from
     * oneTimeIndex and twoTimeIndex, which setColdMachineWarnData sets. With no bean in the
     * intent, setColdMachineWarnData returns early and every field keeps its zero default.
     */
    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            warnSetBean = (ColdChainWarnSetBean) getmIntent().getSerializableExtra("over_set_bean");
            setColdMachineWarnData();
        }
        // Covers both a missing intent and an intent without the extra. The new bean only gets a
        // VIN here; every other value is filled in at save time.
        if (warnSetBean == null) {
            warnSetBean = new ColdChainWarnSetBean();
            String vin = VehicleUtils.getInstance().getDefaultVin();
            warnSetBean.setVin(vin);
        }
        initView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_over_set_detail;
    }

    @Override
    public Class<ColdChainOverSetDetailPresenter> onCreatePresenter() {
        return ColdChainOverSetDetailPresenter.class;
    }

    private void initView() {
        tvOneTempMax.setOnClickListener(view -> {
            showBottomWheelDialog(true, true);
        });
        tvOneTempMin.setOnClickListener(view -> {
            showBottomWheelDialog(true, false);
        });
        // Duration labels are set here from the indexes, while temperature labels are set only
        // when a bean was loaded.
        tvOneAlarmDuration.setText(mPresenter.buildDurationOptions().get(oneTimeIndex).toString());
        tvOneAlarmDuration.setOnClickListener(view -> {
            showBottomTimeDialog(true);
        });
        tvTwoTempMax.setOnClickListener(view -> {
            showBottomWheelDialog(false, true);
        });
        tvTwoTempMin.setOnClickListener(view -> {
            showBottomWheelDialog(false, false);
        });
        tvTwoAlarmDuration.setText(mPresenter.buildDurationOptions().get(twoTimeIndex).toString());
        tvTwoAlarmDuration.setOnClickListener(view -> {
            showBottomTimeDialog(false);
        });

        btnCancel.setOnClickListener(view -> {
            finish();
        });
        btnSave.setOnClickListener(view -> {
            coldMachineWarnAdd();
        });
        // The enable state lives only in this view's selected flag, which is read back as the
        // bean's enable value when saving.
        tvSwitchStatus.setOnClickListener(view -> {
            tvSwitchStatus.setSelected(!tvSwitchStatus.isSelected());
        });
    }

    /**
     * 添加冷链机信号阈值设置
     */
    private void coldMachineWarnAdd() {
        String warnName = etWarnName.getText().toString().trim();
        if (TextUtils.isEmpty(warnName)) {
            showToast("请为您的设置起个名称");
            return;
        }
        if (!(oneTempMax > oneTempMin)) {
            showToast("一路最高温度应高于最低温度");
            return;
        }
        if (!(twoTempMax > twoTempMin)) {
            showToast("二路最高温度应高于最低温度");
            return;
        }

        warnSetBean.setWarnName(warnName);
        warnSetBean.setMaxTempOne(oneTempMax);
        warnSetBean.setMinTempOne(oneTempMin);
        // Durations are stored as seconds through the presenter's index-to-seconds mapping, not as
        // wheel indexes.
        warnSetBean.setDurationOne(mPresenter.getDelaySeconds(oneTimeIndex));
        warnSetBean.setMaxTempTwo(twoTempMax);
        warnSetBean.setMinTempTwo(twoTempMin);
        warnSetBean.setDurationTwo(mPresenter.getDelaySeconds(twoTimeIndex));
        warnSetBean.setEnable(tvSwitchStatus.isSelected());
        showLoadingView();
        mPresenter.saveWarnSet(warnSetBean);
    }


    /**
     * 初始化冷机告警设置数据
     */
    private void setColdMachineWarnData() {
        if (warnSetBean == null) {
            return;
        }
        // 初始化文字
        etWarnName.setText(warnSetBean.getWarnName());
        tvSwitchStatus.setSelected(warnSetBean.getEnable() != null && warnSetBean.getEnable());
        // 初始化温度值
        oneTempMax = warnSetBean.getMaxTempOne() == null ? 0 : warnSetBean.getMaxTempOne();
        oneTempMin = warnSetBean.getMinTempOne() == null ? 0 : warnSetBean.getMinTempOne();
        twoTempMax = warnSetBean.getMaxTempTwo() == null ? 0 : warnSetBean.getMaxTempTwo();
        twoTempMin = warnSetBean.getMinTempTwo() == null ? 0 : warnSetBean.getMinTempTwo();
        tvOneTempMax.setText(warnSetBean.getMaxTempOne() == null ? "" : warnSetBean.getMaxTempOne().toString());
        tvOneTempMin.setText(warnSetBean.getMinTempOne() == null ? "" : warnSetBean.getMinTempOne().toString());
        oneTimeIndex = getDurationIndex(warnSetBean.getDurationOne());
        tvTwoTempMax.setText(warnSetBean.getMaxTempTwo() == null ? "" : warnSetBean.getMaxTempTwo().toString());
        tvTwoTempMin.setText(warnSetBean.getMinTempTwo() == null ? "" : warnSetBean.getMinTempTwo().toString());
        twoTimeIndex = getDurationIndex(warnSetBean.getDurationTwo());
    }


    /**
     * Wheel index of a stored duration in seconds; 0 ("一分钟") when none matches.
     */
    private int getDurationIndex(Integer seconds) {
        // The scan starts at 1 because 0 is the fallback result anyway. A null value, or seconds
        // that no option maps to, yields 0.
        for (int i = 1; i < mPresenter.buildDurationOptions().size(); i++) {
            if (seconds != null && seconds == mPresenter.getDelaySeconds(i)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示底部时间选择框
     *
     * @param flag 一路设置还是二路设置
     */
    private void showBottomTimeDialog(boolean flag) {
        // The flag goes into a field rather than being captured, because the confirm listener is
        // created once on the first call and then reused. Reading the field lets a later call for
        // the other channel update the right index and label.
        this.isOneTempSet = flag;
        if (bottomTimeDialog == null) {
            // 底部弹窗初始化并设置数据
            bottomTimeDialog = new WitBottomWheelDialog(getActivity());
            bottomTimeDialog.setData(mPresenter.buildDurationOptions());
            bottomTimeDialog.setTitle("持续时间");
            bottomTimeDialog.setCurrentItem(flag ? oneTimeIndex : twoTimeIndex);
            bottomTimeDialog.setOnConfirmListener(view -> {
                if (isOneTempSet) {
                    oneTimeIndex = bottomTimeDialog.getSelectIndex();
                    tvOneAlarmDuration.setText(bottomTimeDialog.getSelectData().toString());
                } else {
                    twoTimeIndex = bottomTimeDialog.getSelectIndex();
                    tvTwoAlarmDuration.setText(bottomTimeDialog.getSelectData().toString());
                }
                bottomTimeDialog.dismiss();
            });
        }
        // Reselects the current channel's index on every show, since the single dialog keeps
        // whatever position was last chosen for either channel.
        bottomTimeDialog.setCurrentItem(flag ? oneTimeIndex : twoTimeIndex);
        bottomTimeDialog.show();
    }

    /**
     * 显示底部温度选择框
     *
     * @param flag           一路设置还是二路设置
     * @param isBottomTempMax 点击了最高还是最低温度
     */
    private void showBottomWheelDialog(boolean flag, boolean isBottomTempMax) {
        // Both flags are stored in fields for the same reason as the time dialog: the listener
        // built on the first call reads them at confirm time.
        this.isBottomTempMax = isBottomTempMax;
        this.isOneTempSet = flag;
        if (witBottomWheelDialog == null) {
            // 底部弹窗初始化并设置数据
            witBottomWheelDialog = new WitBottomWheelDialog(getActivity());
            witBottomWheelDialog.setData(mPresenter.buildTemperatureOptions(-30, 35));
            witBottomWheelDialog.setTitle("温度设定");
            witBottomWheelDialog.setOnConfirmListener(view -> {
                // 下标 0 对应 35 度，按下标换算出所选温度
                if (this.isBottomTempMax) {
                    if (isOneTempSet) {
                        // Worked example: selecting index 5 gives 35 - 5 = 30 degrees.
                        oneTempMax = 35 - witBottomWheelDialog.getSelectIndex();
                        tvOneTempMax.setText(String.valueOf(oneTempMax));
                    } else {
                        twoTempMax = 35 - witBottomWheelDialog.getSelectIndex();
                        tvTwoTempMax.setText(String.valueOf(twoTempMax));
                    }
                } else {
                    if (isOneTempSet) {
                        oneTempMin = 35 - witBottomWheelDialog.getSelectIndex();
                        tvOneTempMin.setText(String.valueOf(oneTempMin));
                    } else {
                        twoTempMin = 35 - witBottomWheelDialog.getSelectIndex();
                        tvTwoTempMin.setText(String.valueOf(twoTempMin));
                    }
                }
                witBottomWheelDialog.dismiss();
            });
        }
        // 选中当前温度对应的下标
        int index = isOneTempSet ? (isBottomTempMax ? oneTempMax : oneTempMin) : (isBottomTempMax ? twoTempMax : twoTempMin);
        // Inverse of the confirm mapping: a stored value of -10 selects index 35 - (-10) = 45, and
        // a stored 35 selects index 0.
        witBottomWheelDialog.setCurrentItem(35 - index);
        witBottomWheelDialog.show();
    }
}
