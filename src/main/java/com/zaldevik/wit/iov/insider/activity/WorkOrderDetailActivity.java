/*
 * Routed work order detail screen whose toolbar shows two icon buttons, one for SMS and one for a
 * phone call. initTitle recolors the toolbar and then calls setMenuView, which builds a horizontal
 * LinearLayout holding both icons and installs it as the toolbar's custom menu. Each icon's
 * listener calls a private handler that forwards to WorkOrderDetailView through the view held by
 * the base activity, and does nothing while that view is null.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.WorkOrderDetailView;

@Route(path = "/insider/insider_work_order_detail")
public class WorkOrderDetailActivity extends WitBaseActivity<WorkOrderDetailView> {
    @Override
    public Class<WorkOrderDetailView> createView() {
        return WorkOrderDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "工单详情";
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
            setMenuView(pToolbar);
        }
    }

    /**
     * Forwards the SMS icon tap to the view; the clicked View argument is not used.
     */
    private void onSmsClick(View view) {
        if (this.mBaseIovView != null) {
            this.mBaseIovView.onSendSms();
        }
    }

    /**
     * Works the same way as onSmsClick, but for the phone icon.
     */
    private void onCallPhoneClick(View view) {
        if (this.mBaseIovView != null) {
            this.mBaseIovView.onCallPhone();
        }
    }

    // Toolbar menu with an SMS icon and a phone icon side by side
    private void setMenuView(IovToolbar pToolbar) {
        LinearLayout linearLayout = new LinearLayout(pToolbar.getContext());
        // The two icons are laid out in one row.
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView sendSmsImage = new ImageView(linearLayout.getContext());
        // Both icons share this one params object, sized 70 by 70 pixels, so changing its width or
        // height resizes both icons.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(70, 70);
        sendSmsImage.setLayoutParams(lp);
        sendSmsImage.setImageResource(R.drawable.ic_icon_work_order_sms);
        sendSmsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WorkOrderDetailActivity.this.onSmsClick(view);
            }
        });
        ImageView callPhoneImage = new ImageView(linearLayout.getContext());
        callPhoneImage.setLayoutParams(lp);
        callPhoneImage.setImageResource(R.drawable.ic_icon_work_order_phone);
        callPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WorkOrderDetailActivity.this.onCallPhoneClick(view);
            }
        });
        // The order of the addView calls sets the order on screen: the SMS icon comes first, then
        // the phone icon to its right.
        linearLayout.addView(sendSmsImage);
        linearLayout.addView(callPhoneImage);
        pToolbar.setCustomMenuView(linearLayout);
    }
}
