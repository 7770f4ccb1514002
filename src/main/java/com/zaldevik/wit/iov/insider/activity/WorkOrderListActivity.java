/*
 * Routed work order list screen whose title and toolbar depend on the integer extra
 * work_order_list_type, which is read with 10 as its default. Type 12 also gets a text menu that
 * opens a status popup from WorkOrderListView. The chosen status is passed back to the view, and
 * its name replaces the menu text.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.WorkOrderListView;

@Route(path = "/insider/insider_work_order_list")
public class WorkOrderListActivity extends WitBaseActivity<WorkOrderListView> {
    @Override
    public Class<WorkOrderListView> createView() {
        return WorkOrderListView.class;
    }

    @Override
    public String getActivityTitle() {
        // A missing extra counts as 10, so a plain launch gets the dispatch list title. A value of
        // 11 gives the repair list title, and any other value, such as 12, gives the general work
        // order title.
        int type = getIntent().getIntExtra("work_order_list_type", 10);
        if (10 == type) {
            return "派工列表";
        }
        if (11 == type) {
            return "维修列表";
        }
        return "工单列表";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            // List type 12 gets a status filter menu in the toolbar
            if (12 == getIntent().getIntExtra("work_order_list_type", 10)) {
                // Declared final so that the click listener, and later the selection callback, can
                // update this same text view.
                final TextView customMenuText = new TextView(pToolbar.getContext());
                customMenuText.setText("全部");
                customMenuText.setTextSize(14.0f);
                customMenuText.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                customMenuText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        WorkOrderListActivity.this.onStatusFilterClick(customMenuText, view);
                    }
                });
                pToolbar.setCustomMenuView(customMenuText);
            }
        }
    }

    private void onStatusFilterClick(final TextView customMenuText, View view) {
        // The popup reports the chosen status as a display name plus an integer work status. The
        // lambda passes both to onStatusSelected, together with the menu text view.
        this.mBaseIovView.showSimpleListPopupWindow(
                (name, workStatus) -> WorkOrderListActivity.this.onStatusSelected(customMenuText, name, workStatus));
    }

    private void onStatusSelected(TextView customMenuText, String name, int workStatus) {
        // The view gets the new filter before the label changes, so the menu text then names the
        // status now applied.
        this.mBaseIovView.setWorkStatus(workStatus);
        customMenuText.setText(name);
    }
}
