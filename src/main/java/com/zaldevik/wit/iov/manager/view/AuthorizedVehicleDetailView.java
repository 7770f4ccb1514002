/*
 * Shows one authorization's details and lets the user accept or reject it. onComplete reads the
 * authId from the bundle or the intent and asks the presenter for details, and meanwhile fills the
 * fields from values passed in the bundle. setAuthDetailInfo later writes the presenter's data
 * over the same fields. Accept and reject both call replyAuthorization with the id from getAuthId,
 * and the presenter answers through onReceiveSuccess, which closes the screen with RESULT_OK, or
 * onReceiveFailed, which only shows a message. The action buttons are made visible only when
 * status 1 is seen, and only onReceiveSuccess hides them.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.AuthVehicleAdapter;

import app.presenter.AuthorizedVehicleDetailPresenter;

import app.menu.PhoneUtils;

@SuppressLint("NonConstantResourceId")
public class AuthorizedVehicleDetailView extends BaseIovView<AuthorizedVehicleDetailPresenter> {

    @BindView(R2.id.tv_authorized_detail_name)
    TextView tvName;
    @BindView(R2.id.tv_authorized_detail_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_authorized_detail_permission)
    TextView tvPermission;
    @BindView(R2.id.tv_authorized_detail_valid_period)
    TextView tvValidPeriod;
    @BindView(R2.id.rv_authorized_vehicle_list)
    RecyclerView rvVehicleList;
    @BindView(R2.id.ll_action_buttons)
    LinearLayout llActionButtons;
    @BindView(R2.id.btn_reject)
    View btnReject;
    @BindView(R2.id.btn_accept)
    View btnAccept;

    private AuthVehicleAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_authorized_vehicle_detail;
    }

    @Override
    public void onComplete() {
        adapter = new AuthVehicleAdapter(getActivity());
        rvVehicleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVehicleList.setAdapter(adapter);

        String authId = null;
        if (getmBundle() != null) {
            // Any bundle value type is accepted and turned into text with String.valueOf, so an
            // integer id 42 becomes "42".
            Object val = getmBundle().get("authId");
            if (val != null) authId = String.valueOf(val);
        }
        // The intent is consulted when the bundle gave nothing or an empty string. If both fail,
        // no detail request is made, but the bundle values below are still shown.
        if ((authId == null || authId.isEmpty()) && getmIntent() != null) {
            authId = getmIntent().getStringExtra("authId");
        }
        if (authId != null) {
            mPresenter.loadAuthDetail(authId);
        }

        // 如果从Bundle中获取了详细信息，直接填充
        populateFromBundle();

        btnReject.setOnClickListener(v -> {
            String id = getAuthId();
            // Reject sends code 4 and accept sends code 2. A missing id makes the tap do nothing.
            if (id != null) mPresenter.replyAuthorization(id, 4);
        });

        btnAccept.setOnClickListener(v -> {
            String id = getAuthId();
            if (id != null) mPresenter.replyAuthorization(id, 2);
        });
    }

    @Override
    public Class<AuthorizedVehicleDetailPresenter> onCreatePresenter() {
        return AuthorizedVehicleDetailPresenter.class;
    }

    public void setAuthDetailInfo(VehicleAuthDetailBean bean) {
        // bean must be non-null. Fields filled earlier by populateFromBundle are overwritten here.
        tvName.setText(bean.getAuthorizerName());
        // 电话号码脱敏显示
        tvPhone.setText(PhoneUtils.maskPhoneNumber(bean.getAuthorizerPhone()));
        tvPermission.setText(bean.getPermission());
        tvValidPeriod.setText(bean.getValidPeriod());

        // A null vehicle list leaves whatever rows the adapter held before.
        if (bean.getVinList() != null) {
            adapter.setData(bean.getVinList());
        }

        // Status 1 shows the action buttons
        if (bean.getAuthStatus() == 1) {
            llActionButtons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从Bundle中直接获取授权详情信息并填充
     */
    private void populateFromBundle() {
        // Without a bundle the fields keep their layout text until setAuthDetailInfo runs.
        if (getmBundle() == null) return;

        String name = getmBundle().getString("authorizerName");
        String phone = getmBundle().getString("authorizerPhone");
        String startDate = getmBundle().getString("authStartDate");
        String endDate = getmBundle().getString("authEndDate");

        // 填充授权人
        if (name != null && !name.isEmpty()) {
            tvName.setText(name);
        }

        // 填充电话号码（脱敏显示）
        if (phone != null && !phone.isEmpty()) {
            tvPhone.setText(PhoneUtils.maskPhoneNumber(phone));
        }

        // 填充有效期（各取前10个字符）
        if (startDate != null && endDate != null) {
            // A 19-character value is cut to its first 10 characters, and an 8-character value is
            // shown whole. If either date is missing, the period text is left unchanged.
            String formattedStart = startDate.length() >= 10 ? startDate.substring(0, 10) : startDate;
            String formattedEnd = endDate.length() >= 10 ? endDate.substring(0, 10) : endDate;
            tvValidPeriod.setText(formattedStart + " ~ " + formattedEnd);
        }

        // Check auth status if passed
        Object statusObj = getmBundle().get("authStatus");
        if (statusObj != null) {
            // status stays -1 when the value is neither an Integer nor a String, for example a
            // Long, or when it is a string that does not parse, such as "abc"; the buttons then
            // keep their current visibility.
            int status = -1;
            if (statusObj instanceof Integer) {
                status = (int) statusObj;
            } else if (statusObj instanceof String) {
                try {
                    status = Integer.parseInt((String) statusObj);
                } catch (Exception ignored) {}
            }
            if (status == 1) {
                llActionButtons.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 从Intent或Bundle中获取授权ID
     *
     * @return 授权ID，如果未找到则返回null
     */
    private String getAuthId() {
        // 优先从Bundle中获取
        if (getmBundle() != null) {
            // Unlike onComplete, a bundle value that converts to an empty string is returned as it
            // is, without falling back to the intent.
            Object val = getmBundle().get("authId");
            if (val != null) {
                return String.valueOf(val);
            }
        }
        // 兜底从Intent获取
        if (getmIntent() != null) {
            return getmIntent().getStringExtra("authId");
        }
        return null;
    }

    public void onReceiveSuccess(String message) {
        showToast(message);
        // Hides the buttons, hands RESULT_OK to the activity that started this screen, and
        // finishes it. getActivity must still be non-null here.
        llActionButtons.setVisibility(View.GONE);
        getActivity().setResult(android.app.Activity.RESULT_OK);
        getActivity().finish();
    }

    public void onReceiveFailed(String message) {
        showToast(message);
    }
}
