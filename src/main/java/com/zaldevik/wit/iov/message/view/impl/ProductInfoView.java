/*
 * Shows one product's detail screen. onComplete reads the product id from the launching intent,
 * builds three tabs over a ViewPager2 of three fragments, shows the loading view and asks the
 * presenter for data. The presenter answers through setProductInfo, which stores the bean, fills
 * the header and hands the same bean to every fragment. Two listeners set up in initPage keep tab
 * taps and page swipes in step. The stored bean gates the parameter button, and the test-drive
 * controls open a fixed web page through the router.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.fragment.ProductAppreciationFragment;
import com.zaldevik.wit.iov.message.fragment.ProductBrightPointsFragment;
import com.zaldevik.wit.iov.message.fragment.ProductPictureAlbumFragment;
import com.zaldevik.wit.iov.message.view.IProductInfoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import app.message.presenter.ProductInfoPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import tracker.PageTracker;

@SuppressLint("NonConstantResourceId")
public class ProductInfoView extends BaseIovView<ProductInfoPresenter> implements IProductInfoView {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabTitle;
    @BindView(R.id.vp_main_content)
    ViewPager2 vpContentPage;
    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;

    /**
     * Pages in adapter order: 0 is bright points, 1 appreciation, 2 album. This order must match
     * the tab titles set in onComplete.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created with the view, so setProductInfo can hand them data whether or not their pages have
     * been shown yet.
     */
    private final ProductBrightPointsFragment brightPointsFragment = new ProductBrightPointsFragment();
    private final ProductAppreciationFragment appreciationFragment = new ProductAppreciationFragment();
    private final ProductPictureAlbumFragment pictureAlbumFragment = new ProductPictureAlbumFragment();

    /**
     * Null until the presenter delivers a non-null bean; onClickParameter checks it.
     */
    private ProductInfoBean productInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_info;
    }

    @Override
    public Class<ProductInfoPresenter> onCreatePresenter() {
        return ProductInfoPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("车型详情");
        String productId = getmIntent().getStringExtra("product_id");
        // One title per fragment added in initPage, so tab position i and page i mean the same
        // thing.
        tabTitle.setTabData(Arrays.asList("车型亮点", "精彩鉴赏", "电子画册"));

        // Runs before the request, so the pager and fragments exist when setProductInfo later
        // fills them.
        initPage();

        showLoadingView();
        mPresenter.onMessageReceived(productId);
    }

    private void initPage() {
        fragmentList.add(brightPointsFragment);
        fragmentList.add(appreciationFragment);
        // Appends without clearing the list, so a second call would list each page twice.
        fragmentList.add(pictureAlbumFragment);

        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab position is used directly as the page index.
                vpContentPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpContentPage.setAdapter(new BaseViewPagerAdapter(getActivity(), fragmentList));
        vpContentPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes move the tab indicator; with onTabSelect above, tabs and pages stay on
                // the same index.
                tabTitle.setCurrentTab(position);
            }
        });
    }


    @OnClick({R.id.bt_test_drive, R.id.tv_test_drive_l})
    public void onClickTestDrive() {
        // Opens the web view route with a fixed page and show_close_url set to false.
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", "https://www.automaker.example/product/appointment-experience.htm")
                .withBoolean("show_close_url", false)
                .navigation();
    }

    @OnClick(R.id.bt_parameter)
    public void onClickParameter() {
        // Before setProductInfo has stored a bean, the button does nothing.
        if (productInfo == null) {
            return;
        }
        // The router takes its extras as a map; the whole bean goes under product_info.
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("product_info", productInfo);
        RouterUtils.navigation("/message/product_parameter", hashtable);
    }

    @Override
    public void setProductInfo(ProductInfoBean productInfo) {
        // A null result leaves the header, the fragments and any earlier bean unchanged.
        if (productInfo == null) {
            return;
        }
        this.productInfo = productInfo;

        tvProductTitle.setText(productInfo.getName());
        IovImageUtils.bindImageView(getActivity(), ivProductIcon, productInfo.getImage(), R.drawable.car_img_lq_main, R.drawable.car_img_lq_main);

        // All three fragments receive the same bean instance.
        brightPointsFragment.setProductInfoBean(productInfo);
        appreciationFragment.setProductInfoBean(productInfo);
        LogUtils.d("productInfo.getEbook():" + productInfo.getEbook());
        pictureAlbumFragment.setProductInfoBean(productInfo);
    }
}
