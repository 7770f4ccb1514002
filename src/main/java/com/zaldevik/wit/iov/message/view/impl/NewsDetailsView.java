/*
 * Browser page for either a discover item or a product, picked from the intent extras, with its
 * own action bar in place of the base toolbar. onComplete stores whichever bean is found and sets
 * the title: discover items get a title chosen by newsType plus a share icon, while products get a
 * fixed title and no share icon. doShare reads the stored bean, builds the share dialog on first
 * use and shows that same dialog on later calls.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.view.ComBrowserView;
import com.zaldevik.wit.iov.base.widget.share.ShareDialog;
import com.zaldevik.wit.iov.base.widget.share.ShareUtil;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.message.R;

import tracker.PageTracker;

/**
 * 资讯详情
 */
public class NewsDetailsView extends ComBrowserView {

    private DiscoverItemBean mDiscoverBean;
    private DiscoverProductBean mProductBean;
    ShareDialog mShareDialog;

    /**
     * The base toolbar and close button are off; initTitle shows the action bar instead.
     */
    @Override
    public boolean isShowToolBar() {
        return false;
    }

    @Override
    public boolean isShowClose() {
        return false;
    }

    /**
     * 初始化导航栏
     */
    private void initTitle(String text, boolean showRight) {
        // A null or empty text gives an empty title.
        IovToolbar toolbar = SystemUiUtils.showActionBar(getActivity(), TextUtils.isEmpty(text) ? "" : text);
        toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        toolbar.setHomeAsUpListener(v -> finish());
        // The share icon is added only when showRight is true.
        if (showRight) {
            toolbar.setMenuIcon(R.drawable.ic_icon_com_share, v -> doShare());
        }
    }

    @Override
    public void onComplete() {
        // The base browser setup runs before the title is set.
        super.onComplete();
        PageTracker.trackPage("咨询详情");
        // discover_info is checked first, so a product extra is ignored when both are present.
        // With neither extra, or a null product bean, no title bar is set up.
        if (getmIntent().hasExtra("discover_info")) {
            mDiscoverBean = (DiscoverItemBean) getmIntent().getSerializableExtra("discover_info");
            String title;
            // newsType 2 and 3 each get their own title; any other value or a null bean gets the
            // default.
            if (mDiscoverBean != null && mDiscoverBean.getNewsType() == 2) {
                title = "活动详情";
            } else if (mDiscoverBean != null && mDiscoverBean.getNewsType() == 3) {
                title = "品牌详情";
            } else {
                title = "资讯详情";
            }
            initTitle(title, true);
        } else if (getmIntent().hasExtra("product_info")) {
            mProductBean = (DiscoverProductBean) getmIntent().getSerializableExtra("product_info");
            if (mProductBean != null) {
                initTitle("产品详情", false);
            }
        }
    }

    public void doShare() {
        LogUtils.i("doShare:" + mUrl);
        // Sharing continues only when checkAndStartLogin returns true.
        if (LoginManager.getInstance().checkAndStartLogin()) {
            String title = "";
            String desc = "";
            String image = "";
            if (mDiscoverBean != null) {
                title = mDiscoverBean.getTitle();
                desc = mDiscoverBean.getIntroduction();
                image = mDiscoverBean.getImageUrl();
            } else if (mProductBean != null) {
                // The product title is model and series joined with no separator.
                title = mProductBean.getVehicleModel() + mProductBean.getVehicleSeries();
                desc = mProductBean.getVehicleType();
                image = mProductBean.getUrl();
            }
            // The dialog is created once. Its listener keeps the title, description and image from
            // that first call, while mUrl is read each time a share target is chosen.
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(getActivity());
                String finalImage = image;
                String finalTitle = title;
                String finalDesc = desc;
                mShareDialog.setOnShareSelectListener(target -> {
                    ShareUtil.doShare(target, getActivity(), finalTitle, finalDesc, mUrl, finalImage);
                    // The dialog closes after handing the share to ShareUtil.
                    mShareDialog.dismiss();
                });
            }
            mShareDialog.show();
        }
    }

}
