/*
 * Shows the same vehicle function cards as the edit view, but read-only: the presenter builds them
 * without desk state, and tapping a card opens its router path. The data comes from the cached
 * account menus, narrowed to their vehicle children, and is loaded once in onComplete after the
 * adapter is attached.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.FunctionCategoryCardAdapter;

import java.util.List;

import app.presenter.ManagerFunctionDeskPresenter;

import app.menu.MenuCacheUtils;

/**
 * 功能台列表视图
 * 仅展示功能列表，无编辑功能
 */
@SuppressLint("NonConstantResourceId")
public class ManagerFunctionDeskListView extends BaseIovView<ManagerFunctionDeskPresenter> {

    @BindView(R.id.rv_function_list)
    RecyclerView rvFunctionList;

    private FunctionCategoryCardAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manager_function_desk_list;
    }

    @Override
    public void onComplete() {
        initAdapter();
        loadFunctionList();
    }

    @Override
    public Class<ManagerFunctionDeskPresenter> onCreatePresenter() {
        return ManagerFunctionDeskPresenter.class;
    }

    private void initAdapter() {
        adapter = new FunctionCategoryCardAdapter(getActivity());
        adapter.setEditMode(false);
        rvFunctionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFunctionList.setAdapter(adapter);

        // 设置功能点击监听
        adapter.setOnFunctionClickListener((item, position) -> {
            // 功能点击跳转到对应页面
            if (item.getRouterPath() != null) {
                // Tapping an item with a null router path does nothing.
                RouterUtils.navigation(item.getRouterPath());
            }
        });
    }

    /**
     * 加载功能列表
     */
    private void loadFunctionList() {
        List<AccountMenuBean> accountMenuList = MenuCacheUtils.getAccountMenus();
        // With no cached menus, or no vehicle children, the list stays empty.
        if (accountMenuList == null) {
            return;
        }

        List<AccountMenuBean> vehicleMenuList = MenuCacheUtils.findVehicleChildren(accountMenuList);
        if (vehicleMenuList == null) {
            return;
        }

        // 生成按钮列表
        List<PresetButtonBean> functionList = mPresenter.buildButtonsWithoutDeskState(vehicleMenuList);
        adapter.setData(functionList);
    }
}
