/*
 * Shows the vehicle functions from the cached account menu as an edit-mode card list and stores
 * what the user adds to the function desk. onComplete sets up the adapter first, then asks the
 * presenter to build buttons from the vehicle children of the cached menus. Each toggle shows a
 * toast and rewrites the stored desk menus from the adapter's full set of added functions.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.FunctionCategoryCardAdapter;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ManagerFunctionDeskPresenter;

import app.menu.MenuCacheUtils;

/**
 * 功能台编辑视图
 * 显示可添加的功能按钮列表，支持添加/移除到功能台
 */
@SuppressLint("NonConstantResourceId")
public class ManagerFunctionDeskEditView extends BaseIovView<ManagerFunctionDeskPresenter> {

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
        adapter.setEditMode(true);
        rvFunctionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFunctionList.setAdapter(adapter);

        // 设置功能切换监听
        adapter.setOnFunctionToggleListener((item, position, isAdded) -> {
            String hint = isAdded ? "已添加到功能台" : "已从功能台移除";
            showToast(hint);
            // 保存当前选择状态
            saveCurrentSelection();
        });
    }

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
        List<PresetButtonBean> functionList = mPresenter.buildDeskButtons(vehicleMenuList);
        adapter.setData(functionList);
    }

    /**
     * 获取用户添加到功能台的按钮列表
     */
    public List<PresetButtonBean> getAddedFunctions() {
        // Before onComplete the adapter is null, so callers get an empty list instead of an
        // exception.
        if (adapter == null) {
            return new ArrayList<>();
        }
        return adapter.getAddedFunctions();
    }

    /**
     * 保存当前选择
     */
    public void saveCurrentSelection() {
        // Maps each added button back to a menu by its title, and titles with no matching menu are
        // dropped. The saved list replaces the stored one even when it is empty.
        List<PresetButtonBean> added = getAddedFunctions();
        List<AccountMenuBean> menuList = new ArrayList<>();

        for (PresetButtonBean button : added) {
            // 查找对应的 AccountMenuBean
            AccountMenuBean menu = MenuCacheUtils.findMenuByLabel(button.getTitle());
            if (menu != null) {
                menuList.add(menu);
            }
        }

        MenuCacheUtils.saveLocalMenus(menuList);
    }
}
