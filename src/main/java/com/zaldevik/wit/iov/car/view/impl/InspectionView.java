/*
 * Runs a timed inspection screen. onComplete starts a scan line that sweeps right and then left in
 * an endless loop, starts a 200 ms progress tick and asks the presenter to begin. Each tick sets
 * the bar, increments progressIndex, reports the new value to the presenter and schedules the next
 * tick. The presenter feeds back tips through setTipsInfo and fault data through onGetFaultItem.
 * At 100 ticks the screen opens the results page with the faulty item names and the score, then
 * finishes. onDestroy stops the tick loop by removing the pending callback and nulling the
 * handler.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.zaldevik.wit.iov.bean.car.FaultResult;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;

import com.alibaba.android.arouter.launcher.ARouter;
import app.client.main.car.mvp.presenter.impl.InspectionPresenter;
import app.client.main.car.mvp.view.IInspectionView;

import java.util.List;

/**
 * 一键检测
 */
public class InspectionView extends BaseIovView<InspectionPresenter> implements IInspectionView {

    /**
     * A Handler built with no arguments uses the looper of the thread that constructs this view.
     * It is set to null in onDestroy, and the tick loop checks for that before posting again.
     */
    public Handler handler = new Handler();
    public static final int MAX_PROGRESS = 100;
    public static final int TIME_DURATION = 200;
    /**
     * Counts ticks from 0. Each tick shows the old value and then increments, so the bar shows 0
     * to 99.
     */
    public int progressIndex;

    @BindView(R2.id.iv_inspection_car_line)
    public ImageView mTvImgLine;
    @BindView(R2.id.tv_inspection_car_tip)
    public TextView mTvCarTip;
    @BindView(R2.id.pb_inspection_progress)
    public ProgressBar mPbInspection;

    /**
     * Stays null until the presenter calls onGetFaultItem. If it is still null when the ticks end,
     * the results screen opens without extras.
     */
    public FaultResult faultData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_inspection;
    }

    @Override
    public void onComplete() {
        initAnimation();
        initTimeLoading();
        mPresenter.startInspection();
    }

    @Override
    public Class<InspectionPresenter> onCreatePresenter() {
        return InspectionPresenter.class;
    }

    @Override
    public void onDestroy() {
        if (mTvImgLine != null) {
            mTvImgLine.setAnimation(null);
        }

        if (handler != null) {
            // Removes the tick that is already queued, so the runnable cannot run or navigate
            // after the screen is destroyed.
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the scan-line image turned 180 degrees for the leftward sweep. It requires the
     * drawable to be a BitmapDrawable, because the cast fails otherwise.
     */
    private Bitmap getRightBitmap() {
        Drawable drawableRight = ResourcesUtils.getDrawable(R.mipmap.ic_icon_car_scanning_line);
        Matrix m = new Matrix();
        Bitmap bd = ((BitmapDrawable) drawableRight).getBitmap();
        m.setRotate(180);
        return Bitmap.createBitmap(bd, 0, 0, bd.getWidth(), bd.getHeight(), m, true);
    }

    private void initAnimation() {
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        int orginMin = -mTvImgLine.getDrawable().getMinimumWidth();
        int offset = screenWidth - DensityUtils.dip2px(getActivity(), 24) * 2 + orginMin;
        int offsetR = screenWidth - DensityUtils.dip2px(getActivity(), 24) * 2;
        Animation animation = new TranslateAnimation(orginMin, offset, 0, 0);
        Animation animationR = new TranslateAnimation(offsetR, 0, 0, 0);

        int duration = 3000;
        animation.setDuration(duration);
        animation.setFillEnabled(true);
        // With fill-after, each sweep holds its end position until the other sweep starts.
        animation.setFillAfter(true);

        animationR.setDuration(duration);
        animationR.setFillEnabled(true);
        animationR.setFillAfter(true);
        //先向右边移动
        Bitmap bitmapRight = getRightBitmap();
        // The two listeners take turns. The end of the rightward sweep swaps in the flipped bitmap
        // and starts the leftward one, and its end restores the original image and starts the
        // rightward sweep again. Each sweep takes 3000 ms, and the loop has no end of its own.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                mTvImgLine.setAnimation(animationR);
                mTvImgLine.setImageBitmap(bitmapRight);
                animationR.startNow();
            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }
        });
        animationR.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                mTvImgLine.setAnimation(animation);
                mTvImgLine.setImageResource(R.mipmap.ic_icon_car_scanning_line);
                animation.startNow();
            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }
        });
        mTvImgLine.setAnimation(animation);
        animation.startNow();
    }

    private void initTimeLoading() {
        // The animated setProgress overload exists only from API 24, so older devices jump
        // straight to the new value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPbInspection.setProgress(progressIndex, true);
        } else {
            mPbInspection.setProgress(progressIndex);
        }
        progressIndex++;
        if (handler != null) {
            handler.postDelayed(runnable, TIME_DURATION);
        }
        // The presenter gets the value after the increment: 1 on the first tick and 100 on the
        // last.
        mPresenter.updateProgress(progressIndex);
    }

    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Timeline: the tick that sets the bar to 99 raises the index to 100 and posts once
            // more. That run then takes this branch after about 100 × 200 ms, or 20 s.
            if (progressIndex >= MAX_PROGRESS) {
                if(faultData != null && faultData.getFaultItemList() != null) {

                    try {
                        StringBuffer faultItem = new StringBuffer();
                        int faultCount = 0;
                        List<FaultResult.FaultItem> faultItemList = faultData.getFaultItemList();

                        for (FaultResult.FaultItem item : faultItemList) {
                            // Items whose getRight is false count as faults. With brake faulty,
                            // tyre fine and lamp faulty, the buffer becomes "brake、lamp、".
                            if (!item.getRight()) {
                                faultItem.append(item.getFaultName()).append("、");
                                faultCount++;
                            }
                        }

                        // This cuts the text from the last separator to the end, so "brake、lamp、"
                        // becomes "brake、lamp". With no faults there is no separator, so second is
                        // -1 and an empty string is sent, which the results screen treats as
                        // having nothing to show.
                        int second = faultItem.lastIndexOf("、");
                        String faultString = second >= 0 ? faultItem.replace(second, faultItem.length(), "").toString() : "";
                        ARouter.getInstance().build("/car/inspection_results")
                                .withString("fault_item", faultString)
                                .withString("score", faultData.getScore())
                                .navigation();
                    }catch (Exception e){

                    }

                }else{
                    RouterUtils.navigation("/car/inspection_results");
                }
                // Both branches finish, so the inspection screen is removed once the results
                // screen opens.
                finish();
            } else {
                initTimeLoading();
            }
        }
    };

    @Override
    public void setTipsInfo(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            // The label is updated on the UI thread, so any thread can call this. Null or empty
            // tips are ignored and the previous tip stays.
            runOnUiThread(() -> mTvCarTip.setText(tips));
        }
    }

    @Override
    public void onGetFaultItem(FaultResult faultResult) {
        // Only stored here. The runnable reads it at 100 ticks, so the last result delivered
        // before then is the one used.
        faultData = faultResult;
    }
}
