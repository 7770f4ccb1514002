/*
 * Hosts four shipment lists as tabs over a ViewPager and feeds one search text to all of them. The
 * tab titles and fragmentList share positions 0 to 3. A tab click moves the pager and a page
 * change moves the tab back, keeping the two in step. Every text change, search click or clear
 * sends the current text to every fragment, not just the visible one.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.fragment.LogisticsShipmentListFragment;

import app.insider.presenter.LogisticsShipmentMainPresenter;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class LogisticsShipmentMainView extends BaseIovView<LogisticsShipmentMainPresenter> implements ViewPager.OnPageChangeListener {
    @BindView(R2.id.tab_title)
    CommonTabLayout tabTitle;

    @BindView(R2.id.vp_main_page)
    ViewPager vpMainPage;

    @BindView(R2.id.et_search)
    EditText etSearch;

    @BindView(R2.id.tv_search)
    TextView tvSearch;

    @BindView(R2.id.iv_clear_search)
    protected ImageView ivClearSearch;

    /**
     * Filled once by initPage in the same order as the titles; the pager adapter reads it by
     * position.
     */
    private final ArrayList<LogisticsShipmentListFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logistics_shipment_main;
    }

    @Override
    public void onComplete() {
        String[] titles = {"全部", "待收车", "待起运", "在途运输"};
        tabTitle.setTabData(Arrays.asList(titles));

        tvSearch.setOnClickListener(v -> search());

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The clear icon shows only while there is text, and each edit reruns the search,
                // so the filter follows typing.
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
                search();
            }
        });

        ivClearSearch.setOnClickListener(v -> {
            // Setting empty text also fires the text watcher, which hides the clear icon.
            etSearch.setText("");
            search();
        });

        initPage();
    }

    private void search() {
        String searchStr = etSearch.getText().toString();
        LogUtils.d("search searchStr:" + searchStr);
        for (LogisticsShipmentListFragment fragment : fragmentList) {
            fragment.setSearchString(searchStr);
        }
    }

    @Override
    public Class<LogisticsShipmentMainPresenter> onCreatePresenter() {
        return LogisticsShipmentMainPresenter.class;
    }

    private void initPage() {
        // The constructor arguments 1 to 4 give each page its list type, in tab order.
        fragmentList.add(new LogisticsShipmentListFragment(0x01));
        fragmentList.add(new LogisticsShipmentListFragment(0x02));
        fragmentList.add(new LogisticsShipmentListFragment(0x03));
        fragmentList.add(new LogisticsShipmentListFragment(0x04));

        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMainPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // With this behavior only the fragment on the current page is moved to the resumed state;
        // the other pages stay started.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vpMainPage.setAdapter(adapter);
        vpMainPage.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        tabTitle.setCurrentTab(position);

        // Position 2, the third page, also names a shipping number in its hint; every other page
        // mentions only the VIN.
        if (position == 2) {
            etSearch.setHint("请输入您要搜索的VIN或托运流水号");
        } else {
            etSearch.setHint("请输入您要搜索的VIN");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
