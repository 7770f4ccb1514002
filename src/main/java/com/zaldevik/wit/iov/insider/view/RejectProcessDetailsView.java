/*
 * Shows the reason and photos for one reject, identified by the "reject_id" extra of the launching
 * intent. onComplete reads that id, sets up a four-column photo grid and the two buttons, and then
 * asks the presenter to load the details while a loading view is shown. setRejectProcessDetails
 * fills the reason text and the grid from the loaded bean. The buyout button sends a reply through
 * the presenter, and the negotiate button opens the negotiation route; both use the same rejectId
 * that onComplete read.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.adapter.PhotoListAdapter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.RejectProcessDetailsBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.RejectProcessDetailsPresenter;

import java.util.Hashtable;

/**
 * 拒绝处理详情视图
 *
 */
@SuppressLint("NonConstantResourceId")
public class RejectProcessDetailsView extends BaseIovView<RejectProcessDetailsPresenter> {

    @BindView(R2.id.tv_reason_value)
    TextView tvReasonValue;
    @BindView(R2.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R2.id.btn_buyout)
    TextView btnBuyout;
    @BindView(R2.id.btn_negotiation)
    TextView btnNegotiate;

    /**
     * Created in onComplete, so setRejectProcessDetails must not run before onComplete.
     */
    private PhotoListAdapter photoListAdapter;

    /**
     * Created on the first photo tap and reused for every later tap.
     */
    private ShowPhotoViewDialog showPhotoViewDialog;

    /**
     * Set once in onComplete from the intent extra; it is null if the extra is absent.
     */
    private String rejectId;

    /**
     * 图片点击事件
     *
     * @param item     图片
     * @param position 点击位置
     */
    private void onPhotoClick(DmsPhotoBean item, int position) {
        // Created lazily, so the dialog is never built if no photo is tapped.
        if (showPhotoViewDialog == null) {
            showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
        }
        showPhotoViewDialog.setPhotoBean(item);
    }

    private void onBuyoutClick(View view) {
        showLoadingView();
        // The reply carries the current account uid along with the reject id.
        mPresenter.submitRejectReply(rejectId, AccountInfoUtils.getAccountUid());
    }

    private void onNegotiateClick(View view) {
        // Hashtable rejects null values, so this put throws NullPointerException when rejectId is
        // null.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("reject_id", rejectId);
        RouterUtils.navigation("/insider/insider_reject_negotiate", params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reject_process_details;
    }

    @Override
    public void onComplete() {
        rejectId = getmIntent().getStringExtra("reject_id");
        // The same layout manager is given to the adapter and to the RecyclerView, so both work
        // with the same four-column span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        photoListAdapter = new PhotoListAdapter(getActivity(), gridLayoutManager);
        rvPhotoList.setAdapter(photoListAdapter);
        rvPhotoList.setLayoutManager(gridLayoutManager);
        photoListAdapter.setOnItemClickListener((item, position) -> onPhotoClick(item, position));
        photoListAdapter.setUseEmpty(false);
        btnBuyout.setOnClickListener(view -> onBuyoutClick(view));
        btnNegotiate.setOnClickListener(view -> onNegotiateClick(view));
        // The loading view is shown before the request, since the details arrive later through
        // setRejectProcessDetails.
        showLoadingView();
        mPresenter.loadRejectDetails(rejectId);
    }

    @Override
    public Class<RejectProcessDetailsPresenter> onCreatePresenter() {
        return RejectProcessDetailsPresenter.class;
    }

    /**
     * 拒绝处理详情
     *
     * @param detailsBean 拒绝处理详情
     */
    public void setRejectProcessDetails(RejectProcessDetailsBean detailsBean) {
        if (detailsBean == null) {
            return;
        }
        // A null or empty reason is shown as an empty string.
        tvReasonValue.setText(TextUtils.isEmpty(detailsBean.getRejectReason()) ? "" : detailsBean.getRejectReason());
        // An empty file list returns early, which leaves whatever the adapter already holds in
        // place.
        if (detailsBean.getFiles().isEmpty()) {
            return;
        }
        photoListAdapter.setData(detailsBean.getFiles());
    }
}
