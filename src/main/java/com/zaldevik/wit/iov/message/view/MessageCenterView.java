/*
 * Hosts the message center: four message-list pages in a ViewPager2, kept in step with a
 * CommonTabLayout, plus a search box whose text is pushed to every page. Setup runs from
 * onComplete, which records the page visit, wires tabs, pager and search box, then asks the
 * presenter for the unread count. Typing is debounced: each text change cancels the pending Timer
 * and starts a new one. Only when 300 ms pass with no further input is the text read on the UI
 * thread and handed to each MessageListFragment through setSearchString. onDestroy cancels any
 * pending search, and the presenter callbacks here only log or do nothing.
 */
package com.zaldevik.wit.iov.message.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.bean.message.NoticeListResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.fragment.MessageListFragment;

import app.ui.MessageCenterPresenter;
import tracker.PageTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NonConstantResourceId")
public class MessageCenterView extends BaseIovView<MessageCenterPresenter> implements NoticeListView {
    private static final String TAG = "MessageCenterView";
    
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Holds the pages in tab order: index i here is tab i and pager item i. The search fan-out
     * walks this same list.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Pending debounce timer, replaced on every text change. It is null before the first change
     * and after onDestroy.
     */
    private Timer searchTimer;
    /**
     * Debounce window: a search fires this long after the last text change.
     */
    private static final long SEARCH_DELAY_MILLIS = 300L;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_center;
    }

    @Override
    public Class<MessageCenterPresenter> onCreatePresenter() {
        return MessageCenterPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("我的消息B");
        initViews();
        mPresenter.loadUnreadCount();
    }

    private void initViews() {
        LogUtils.d(TAG, "initViews started");
        
        // 创建Fragment列表
        fragmentList.add(MessageListFragment.getInstance(1));  // 风险
        fragmentList.add(MessageListFragment.getInstance(2));  // 车务
        fragmentList.add(MessageListFragment.getInstance(3));  // 业务
        fragmentList.add(MessageListFragment.getInstance(4));  // 运营
        LogUtils.d(TAG, "fragments added, size: " + fragmentList.size());

        // 设置Tab标题
        String[] titles = {"风险", "车务", "业务", "运营"};
        // Titles must stay in the same order as the fragments above, because a tab position is
        // used directly as the pager item index. So tab 0 shows the page created with type 1, and
        // tab 3 the one with type 4.
        List<String> tabData = Arrays.asList(titles);
        tabLayout.setTabData(tabData);
        LogUtils.d(TAG, "tab data set: " + tabData);

        // 设置Tab选择监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.d(TAG, "onTabSelect: " + position);
                // Tab-to-pager direction. The page callback below handles the reverse, so a tap or
                // a swipe leaves both on the same index.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Re-tapping the current tab only logs; the page is not reloaded.
                LogUtils.d(TAG, "onTabReselect: " + position);
            }
        });

        // 创建并设置ViewPager适配器
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getActivity(), fragmentList);
        // The adapter gets the same fragmentList instance, so pager items and the search fan-out
        // refer to the same fragments.
        viewPager.setAdapter(pagerAdapter);
        
        // 注册页面切换回调，用于同步Tab选中状态
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pager-to-tab direction. Together with the tab listener, a selection from either
                // side ends with tab and page agreeing.
                tabLayout.setCurrentTab(position);
            }
        });
        LogUtils.d(TAG, "viewPager adapter set");

        // 设置默认显示第一个Tab
        viewPager.setCurrentItem(0);
        LogUtils.d(TAG, "current item set to 0");

        // 设置搜索框
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every character typed, deleted or pasted calls search(); the debounce there
                // collapses a burst into one search.
                search();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        LogUtils.d(TAG, "initViews completed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending search task from running after teardown. The null reset lets
        // a later search() start from scratch.
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
    }

    @Override
    public void showMessageList(NoticeListResponse response) {
        // Only logs the row count: a null response logs "null" and null rows log 0.
        LogUtils.d(TAG, "showMessageList: " + (response != null
                ? (response.getRows() != null ? response.getRows().size() : 0) : "null"));
        if (response != null && response.getRows() != null) {
            LogUtils.d("消息总数：" + response.getTotal());
        }
    }

    public void showUnreadNoticeCount(Integer total) {
        // A null total is logged as 0; nothing on screen changes.
        LogUtils.d("showUnreadNoticeCount: " + (total != null ? total : 0));
    }

    public void onGetUnreadNoticeError(Throwable throwable) {
    }

    @Override
    public void onGetMessageListError(Throwable throwable) {
        LogUtils.e("onGetMessageListError" + throwable.getMessage());
    }

    @Override
    public void onUpdateReadStatusSuccess() {
        LogUtils.d(TAG, "onUpdateReadStatusSuccess");
    }

    @Override
    public void onUpdateReadStatusError(Throwable throwable) {
        LogUtils.e("onUpdateReadStatusError: " + throwable.getMessage());
    }

    @Override
    public void onUpdateAllReadStatusSuccess() {
        LogUtils.d(TAG, "onUpdateAllReadStatusSuccess");
    }

    @Override
    public void onUpdateAllReadStatusError(Throwable throwable) {
        LogUtils.e("onUpdateAllReadStatusError: " + throwable.getMessage());
    }

    /**
     * 搜索消息列表
     */
    private void search() {
        // Cancel before replacing, so at most one search is pending. For example, typing "abc"
        // within 300 ms schedules three tasks; the first two are cancelled and only the last runs,
        // reading "abc".
        if (searchTimer != null) {
            searchTimer.cancel();
        }

        // A fresh Timer is needed because a cancelled java.util.Timer rejects new tasks with
        // IllegalStateException.
        searchTimer = new Timer();
        searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the text read and the
                // fragment updates are posted to the UI thread.
                getActivity().runOnUiThread(() -> {
                    // The text is read when the task fires, so it is the box content after the
                    // last change.
                    final String searchStr = etSearch.getText().toString();
                    LogUtils.d(TAG, "search searchStr:" + searchStr);
                    applySearchToFragments(searchStr);
                });
            }
        }, SEARCH_DELAY_MILLIS);
    }

    /**
     * 将搜索条件应用到所有Fragment
     */
    private void applySearchToFragments(String search) {
        // Every page gets the same string, whichever tab is visible. Entries of any other type are
        // skipped.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof MessageListFragment) {
                ((MessageListFragment) fragment).setSearchString(search);
            }
        }
    }
}
