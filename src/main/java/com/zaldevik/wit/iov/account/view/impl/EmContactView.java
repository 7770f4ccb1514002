/*
 * Edits an emergency contact. Relation and gender are picked from bottom sheets, name and phone
 * are typed, and the submit button is enabled only while all four are non-empty. onComplete asks
 * EmContactPresenter for both option lists, without opening them, and for the saved contact, which
 * arrives through setEmContact. Tapping a picker before its list has arrived shows a loading view
 * and asks again with the open flag set, so setGender or setRelation then reopens the picker.
 * Submit checks the four values and hands an EmContactBean to the presenter.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.account.bean.ContactRelationBean;
import com.zaldevik.wit.iov.account.bean.GenderBean;
import com.zaldevik.wit.iov.base.widget.WitBottomSheetDialog;
import com.zaldevik.wit.iov.bean.account.EmContactBean;

import app.view.callback.ContactView;

import java.util.List;

import account.presenter.EmContactPresenter;

public class EmContactView extends BaseIovView<EmContactPresenter> implements ContactView, TextWatcher {
    @BindView(R2.id.tv_account_em_gender)
    TextView mTvEmGender;
    @BindView(R2.id.tv_account_em_relation)
    TextView mTvEmRelation;
    @BindView(R2.id.et_account_em_name)
    EditText mEtEmName;
    @BindView(R2.id.et_account_em_phone)
    EditText mEtEmPhone;
    @BindView(R2.id.btn_em_contact_submit)
    IovButton mBtnSubmit;
    /**
     * Filled by setGender. Null or empty means the options have not arrived yet.
     */
    List<GenderBean> mListEmGender;
    /**
     * Built on the first tap that finds options, then reused.
     */
    WitBottomSheetDialog<GenderBean> mGenderSheetDialog;
    List<ContactRelationBean> mListEmRelation;
    WitBottomSheetDialog<ContactRelationBean> mRelationSheetDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_em_contact;
    }

    @Override
    public Class<EmContactPresenter> onCreatePresenter() {
        return EmContactPresenter.class;
    }

    @OnClick(R2.id.tv_account_em_gender)
    public void onClickGender() {
        if (mListEmGender == null || mListEmGender.isEmpty()) {
            showLoadingView();
            // The true flag asks for the list to be shown once it arrives. setGender then calls
            // back into this method.
            mPresenter.onSecondContactSwitch(true);
            return;
        }
        if (mGenderSheetDialog == null) {
            mGenderSheetDialog = new WitBottomSheetDialog<>(getActivity());
            mGenderSheetDialog.setTitle("");
            mGenderSheetDialog.setDivider(DensityUtils.dip2px(getActivity(), 0.5f),
                    ResourcesUtils.getColor(R.color.app_com_blank_14));
            mGenderSheetDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            mGenderSheetDialog.setData(mListEmGender);
            // The chosen name is copied into the text view and the submit button is rechecked,
            // since the text watcher covers only the two edit fields.
            mGenderSheetDialog.setOnItemClickListener(new WitBottomSheetDialog.OnItemClickListener<GenderBean>() {
                @Override
                public void onItemClick(GenderBean itemData, int position) {
                    mTvEmGender.setText(itemData.getName());
                    checkBtn();
                }
            });
        }
        mGenderSheetDialog.show(mTvEmGender.getText().toString().trim());
    }

    @OnClick(R2.id.tv_account_em_relation)
    public void onClickRelation() {
        if (mListEmRelation == null || mListEmRelation.isEmpty()) {
            showLoadingView();
            // The same deferred fetch as for gender, using onContactSwitch for the relation list.
            mPresenter.onContactSwitch(true);
            return;
        }
        if (mRelationSheetDialog == null) {
            mRelationSheetDialog = new WitBottomSheetDialog<>(getActivity());
            mRelationSheetDialog.setTitle("与您的关系");
            mRelationSheetDialog.setDivider(DensityUtils.dip2px(getActivity(), 0.5f),
                    ResourcesUtils.getColor(R.color.app_com_blank_14));
            mRelationSheetDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            mRelationSheetDialog.setData(mListEmRelation);
            mRelationSheetDialog.setOnItemClickListener(new WitBottomSheetDialog.OnItemClickListener<ContactRelationBean>() {
                @Override
                public void onItemClick(ContactRelationBean itemData, int position) {
                    mTvEmRelation.setText(itemData.getName());
                    checkBtn();
                }
            });
        }
        mRelationSheetDialog.show(mTvEmRelation.getText().toString().trim());
    }

    @Override
    public void onComplete() {
        // With false, both lists are fetched without opening a sheet, so later taps find them
        // ready.
        mPresenter.onContactSwitch(false);
        mPresenter.onSecondContactSwitch(false);
        mPresenter.onRefresh();
        // The watchers cover only name and phone, and the button starts disabled until checkBtn
        // finds all four fields filled.
        mEtEmName.addTextChangedListener(this);
        mEtEmPhone.addTextChangedListener(this);
        mBtnSubmit.setEnabled(false);
    }

    @OnClick(R2.id.btn_em_contact_submit)
    public void onClickSubmit() {
        String emRelation = mTvEmRelation.getText().toString().trim();
        String emGender = mTvEmGender.getText().toString().trim();
        String emName = mEtEmName.getText().toString().trim();
        String emPhone = mEtEmPhone.getText().toString().trim();
        // The checks run in the order relation, gender, name, phone and stop at the first empty
        // value with its own toast. Because values are trimmed, a name of only spaces counts as
        // empty.
        if (TextUtils.isEmpty(emRelation)) {
            showToast("请选择关系");
            return;
        }
        if (TextUtils.isEmpty(emGender)) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(emName)) {
            showToast("请选择紧急联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(emPhone)) {
            showToast("请输入紧急联系人电话");
            return;
        }
        showLoadingView();
        // The EmContactBean arguments are in the order name, phone, relation, gender.
        mPresenter.onContactSelected(new EmContactBean(emName, emPhone, emRelation, emGender));
    }

    @Override
    public void setGender(List<GenderBean> beans, boolean onShow) {
        mListEmGender = beans;
        if (onShow) {
            // The list is stored before onClickGender runs, so a non-empty list opens the sheet,
            // while an empty one sends it back to the fetch branch.
            onClickGender();
        }
    }

    @Override
    public void setRelation(List<ContactRelationBean> beans, boolean onShow) {
        mListEmRelation = beans;
        if (onShow) {
            onClickRelation();
        }
    }

    @Override
    public void setEmContact(EmContactBean emContactBean) {
        // A null contact leaves the fields as they are.
        if (emContactBean == null) {
            return;
        }
        // Null or empty values become "", so a missing value clears what was shown. Relation and
        // gender are set first because setting the edit fields fires onTextChanged and checkBtn,
        // which then sees all four values.
        mTvEmRelation.setText(TextUtils.isEmpty(emContactBean.getRelation()) ? "" : emContactBean.getRelation());
        mTvEmGender.setText(TextUtils.isEmpty(emContactBean.getSex()) ? "" : emContactBean.getSex());
        mEtEmName.setText(TextUtils.isEmpty(emContactBean.getContactName()) ? "" : emContactBean.getContactName());
        mEtEmPhone.setText(TextUtils.isEmpty(emContactBean.getContactPhone()) ? "" : emContactBean.getContactPhone());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit in name or phone re-evaluates the submit button.
        checkBtn();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void checkBtn() {
        boolean relation = !TextUtils.isEmpty(mTvEmRelation.getText().toString().trim());
        boolean emGender = !TextUtils.isEmpty(mTvEmGender.getText().toString().trim());
        boolean emName = !TextUtils.isEmpty(mEtEmName.getText().toString().trim());
        boolean emPhone = !TextUtils.isEmpty(mEtEmPhone.getText().toString().trim());
        // The non-short-circuit & still yields true only when all four are non-empty. For example,
        // with relation, gender and name filled but a phone of three spaces, the phone trims to
        // empty and the button stays disabled.
        boolean isNoEmpty = relation & emGender & emName & emPhone;
        mBtnSubmit.setEnabled(isNoEmpty);
    }
}
