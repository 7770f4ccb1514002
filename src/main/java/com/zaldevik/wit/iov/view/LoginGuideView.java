/*
 * Shows the login guide in a ViewPager. onComplete loads the page list for the current role, gives
 * each page a drawable by its index and installs the adapter. The action button advances one page,
 * or finishes on the last page. Skip finishes at once. Finishing records that the guide was shown
 * and closes the activity.
 */
package com.zaldevik.wit.iov.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.adapter.GuidePageAdapter;
import com.zaldevik.wit.iov.base.util.LoginGuideUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.guide.GuidePageData;

import java.util.List;

import ui.presenter.LoginGuidePresenter;

/**
 * 登录引导页
 * 用于展示不同角色用户的引导页
 */
public class LoginGuideView extends BaseIovView<LoginGuidePresenter> {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;

    @BindView(R.id.btn_guide_action)
    View btnGuideAction;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Filled in onComplete; the click handlers read its size, so they rely on onComplete having
     * run first.
     */
    private List<GuidePageData> pages;

    @Override
    public int getLayoutResId() {
        // 设置登录引导页面的布局
        return R.layout.activity_login_guide;
    }

    @Override
    public Class<LoginGuidePresenter> onCreatePresenter() {
        return LoginGuidePresenter.class;
    }

    @Override
    public void onComplete() {
        // 根据当前角色获取对应的引导页面数据
        int currentRole = LoginManager.getInstance().getCurrentRole();
        // The same role value chooses both the page list here and the image set in
        // assignImageResources, so the two must agree in length.
        pages = LoginGuideUtils.getGuidePagesForRole(currentRole);

        // 为引导页数据分配图片资源
        assignImageResources(currentRole);

        // 设置ViewPager适配器
        GuidePageAdapter adapter = new GuidePageAdapter(pages);
        vpGuide.setAdapter(adapter);
    }

    /**
     * 为引导页数据分配图片资源
     * @param role 当前用户角色
     */
    private void assignImageResources(int role) {
        // Role 1001 gets the six-image set and every other role value gets the three-image set.
        if (role == 1001) {
            // 管理员引导页图片资源（6页）
            int[] mainImages = {
                R.drawable.guide_t_1,
                R.drawable.guide_manager_1,
                R.drawable.guide_manager_2,
                R.drawable.guide_manager_3,
                R.drawable.guide_manager_4,
                R.drawable.guide_manager_5
            };
            // Images are matched to pages by position. The list must not have more pages than the
            // array, or the loop throws ArrayIndexOutOfBoundsException. With four pages in the
            // three-image case, for example, i = 3 throws.
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).setImageResId(mainImages[i]);
            }
        } else {
            // 司机引导页图片资源（3页）
            int[] mainImages = {
                R.drawable.guide_t_1,
                R.drawable.guide_driver_2,
                R.drawable.guide_driver_3
            };
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).setImageResId(mainImages[i]);
            }
        }
    }

    /**
     * 主按钮点击事件
     * 如果不是最后一页，滑动到下一页；如果是最后一页，直接完成引导
     */
    @OnClick(R.id.btn_guide_action)
    public void onActionButtonClick() {
        int currentItem = vpGuide.getCurrentItem();

        // Example with three pages: clicks on items 0 and 1 advance the pager, and a click on item
        // 2 finishes.
        if (currentItem < pages.size() - 1) {
            // 滑动到下一页
            vpGuide.setCurrentItem(currentItem + 1);
        } else {
            // 最后一页，直接完成引导
            finishGuide();
        }
    }

    /**
     * 跳过按钮点击事件
     * 直接完成引导
     */
    @OnClick(R.id.tv_skip)
    public void onSkipClick() {
        finishGuide();
    }

    /**
     * 完成引导，标记已引导并关闭当前界面
     */
    private void finishGuide() {
        // 标记引导已展示
        LoginGuideUtils.markGuideShown();

        // 关闭引导页
        getActivity().finish();
    }
}
