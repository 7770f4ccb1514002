/*
 * Shows one work-order activity read from the launching intent and closes the screen when the
 * right-hand button is tapped. onComplete takes the serialized bean from the intent, copies its
 * fields into the bound text views with setData, and then wires the button. The button click goes
 * to SingleClickAspect with join point data built once in the static initializer. The static body
 * method finishes the screen.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import org.aspectj.runtime.reflect.Factory;

import app.insider.presenter.WorkOrderActivityDetailPresenter;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class WorkOrderActivityDetailView extends BaseIovView<WorkOrderActivityDetailPresenter> {

    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R2.id.tv_number_value)
    TextView tvNumber;
    @BindView(R2.id.tv_name_value)
    TextView tvName;
    @BindView(R2.id.tv_type_value)
    TextView tvType;
    @BindView(R2.id.tv_claim_type_value)
    TextView tvClaimType;
    @BindView(R2.id.tv_start_time_value)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time_value)
    TextView tvEndTime;
    @BindView(R2.id.tv_fixed_funding_value)
    TextView tvFixedFunding;
    @BindView(R2.id.tv_total_funding_value)
    TextView tvTotalFunding;
    @BindView(R2.id.tv_solution_desc_value)
    TextView tvSolutionDesc;
    @BindView(R2.id.tv_guidance_value)
    TextView tvGuidance;
    @BindView(R2.id.btn_right)
    TextView btnRight;

    private WorkOrderActivityBean activityBean;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the click handler routed through SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("WorkOrderActivityDetailView.java", WorkOrderActivityDetailView.class);
        // Describes the button lambda; it is paired only with onBackClicked.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$0", "com.zaldevik.wit.iov.insider.view.WorkOrderActivityDetailView",
                "android.view.View", "view", "", "void"), 59);
    }

    private void onBackClicked(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            // Bundles this view, the tapped view and a join point from ajc$tjp_0 for
            // SingleClickAspect's around advice.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new WorkOrderActivityDetailCompleteLambda0Body(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Body of the button click: it closes the screen.
     */
    public static final void _lambda$onComplete$0_aroundBody0(WorkOrderActivityDetailView view, View clickedView, JoinPoint joinPoint) {
        view.finish();
    }

    private void setData() {
        // Without a bean nothing is written, so every field keeps its layout text.
        if (activityBean == null) {
            return;
        }
        tvNumber.setText(activityBean.getActivityCode());
        tvName.setText(activityBean.getActivityName());
        tvType.setText(activityBean.getActivityType());
        tvClaimType.setText(activityBean.getClaimType());
        tvStartTime.setText(activityBean.getStartDate());
        tvEndTime.setText(activityBean.getEndDate());
        // Each getter's value is shown as returned, with no formatting; the fixed and total
        // funding rows show getIsFee and getLabourFee.
        tvFixedFunding.setText(activityBean.getIsFee());
        tvTotalFunding.setText(activityBean.getLabourFee());
        tvSolutionDesc.setText(activityBean.getExplans());
        tvGuidance.setText(activityBean.getGuide());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_order_activity_detail;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            // A missing intent leaves activityBean null, and setData then skips filling the
            // fields.
            activityBean = (WorkOrderActivityBean) getmIntent().getSerializableExtra("work_order_activity");
        }
        setData();
        // The listener is attached whether or not data was found, so the screen can always be
        // closed.
        btnRight.setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public Class<WorkOrderActivityDetailPresenter> onCreatePresenter() {
        return WorkOrderActivityDetailPresenter.class;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
