/*
 * A search screen that spreads one search string over four result pages. onComplete sets the tab
 * titles, the click handlers and a text watcher, builds the fragments and the pager in initPage,
 * and finally copies the "discover_search" intent extra into the box. Every edit of the box and
 * each tap on the search button run search, which passes the current text to all four fragments.
 * The tab strip and the ViewPager2 follow each other: choosing a tab moves the pager, and swiping
 * the pager marks the tab.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.fragment.DiscoverSearchBaseFragment;
import com.zaldevik.wit.iov.message.fragment.FunctionListFragment;
import com.zaldevik.wit.iov.message.fragment.InformationListFragment;
import com.zaldevik.wit.iov.message.fragment.OtherListFragment;
import com.zaldevik.wit.iov.message.fragment.ProductListFragment;
import com.zaldevik.wit.iov.message.view.MessageActionsView;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.Arrays;

import app.message.presenter.DiscoverSearchPresenter;

@SuppressLint("NonConstantResourceId")
public class DiscoverSearchView extends BaseIovView<DiscoverSearchPresenter> implements MessageActionsView {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabTitle;
    @BindView(R.id.vp_main_content)
    ViewPager2 vpDiscoverPage;
    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_clear_text)
    protected ImageView ivClearSearch;// 前置文本清除按钮

    /**
     * initPage fills this list once. Its order must match the tab titles, because the tab index
     * and the page index are used interchangeably.
     */
    private final ArrayList<DiscoverSearchBaseFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_discover_search;
    }

    @Override
    public Class<DiscoverSearchPresenter> onCreatePresenter() {
        return DiscoverSearchPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("首页搜索");
        // The order matches the fragments added in initPage, from FunctionListFragment at index 0
        // to OtherListFragment at index 3.
        String[] tab = new String[]{"功能", "产品", "资讯", "其他"};
        tabTitle.setTabData(Arrays.asList(tab));
        ivBackIcon.setImageTintList(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_text_hint_333)));
        tvSearch.setOnClickListener(this::onSearchClick);
        ivBackIcon.setOnClickListener(this::onBackClick);
        // 搜索框监听
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
                search();
            }
        });
        ivClearSearch.setOnClickListener(this::onClearClick);
        // This must run before the intent text is set below: setText fires the watcher, which
        // calls search, and fragmentList stays empty until initPage fills it.
        initPage();
        // 初始化数据
        String searchStr = getmIntent().getStringExtra("discover_search");
        // With a missing or empty extra, the box stays empty and no search is triggered here.
        if (!TextUtils.isEmpty(searchStr)) {
            etSearch.setText(searchStr);
        }

    }

    private void initPage() {
        fragmentList.add(new FunctionListFragment());
        fragmentList.add(new ProductListFragment());
        fragmentList.add(new InformationListFragment());
        fragmentList.add(new OtherListFragment());
        // 设置tab切换监听
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //页面切换
                vpDiscoverPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 页面适配器
        BaseViewPagerAdapter viewPagerAdapter = new BaseViewPagerAdapter(getActivity(), fragmentList);
        vpDiscoverPage.setAdapter(viewPagerAdapter);
        // Keeps the highlighted tab in step when the user swipes between pages.
        vpDiscoverPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabTitle.setCurrentTab(position);
            }

        });
    }

    @SingleClick
    private void onSearchClick(View view) {
        search();
    }

    @SingleClick
    private void onBackClick(View view) {
        // The back icon closes this screen.
        finish();
    }

    @SingleClick
    private void onClearClick(View view) {
        // Clearing goes through the watcher, so every fragment then receives an empty search
        // string.
        etSearch.setText("");
    }

    /**
     * Runs on every keystroke as well as on the button, so each fragment receives every
     * intermediate string, including the empty one after clearing.
     */
    private void search() {
        String searchStr = etSearch.getText().toString();
        LogUtils.d("search searchStr:" + searchStr);
        for (DiscoverSearchBaseFragment fragment : fragmentList) {
            fragment.setSearchString(searchStr);
        }

    }
}
