/*
 * Shows a bottom-anchored dialog that describes one dashboard item. Construction inflates the
 * layout, sizes the window and wires the close button, and bind fills icon, title and text from a
 * DashboardBean and then shows the dialog. initView runs from the constructor and assigns the
 * three view fields that bind writes to. The close button's listener hides the dialog.
 */
package app.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.account.DashboardBean;

public class DashboardDialog extends Dialog {
    public CircleImageView icon;
    public TextView titleView;
    public TextView explainView;

    public DashboardDialog(@NonNull Context context) {
        super(context, R.style.Bottom_DialogTheme);
        initView(context);
    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_view_bottom_bashboard, null);
        setContentView(inflate);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.tencent.cloud.uikit.R.style.main_menu_animStyle);
        // The window spans the full width, and its height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Tapping outside the dialog cancels it, in addition to the close button.
        setCanceledOnTouchOutside(true);
        ((TextView) inflate.findViewById(R.id.tv_dialog_close)).setOnClickListener(new DashboardClickListener(this));
        icon = inflate.findViewById(R.id.iv_item_dashbord_icon);
        titleView = inflate.findViewById(R.id.iv_item_dashbord_title);
        explainView = inflate.findViewById(R.id.iv_item_dashbord_text);
    }

    public void bind(@NonNull DashboardBean dashboardBean) {
        IovImageUtils.bindImageView(this.getContext(), icon, dashboardBean.getIcoUrl());
        // A null or empty name or explanation falls back to an empty string.
        titleView.setText(TextUtils.isEmpty(dashboardBean.getDashboardName()) ? "" : dashboardBean.getDashboardName());
        explainView.setText(TextUtils.isEmpty(dashboardBean.getDashboardExplain()) ? "" : dashboardBean.getDashboardExplain());
        // Long explanations scroll inside the text view, and the scrollbar stays visible instead
        // of fading.
        explainView.setMovementMethod(ScrollingMovementMethod.getInstance());
        explainView.setScrollbarFadingEnabled(false);
        // Each bind call also shows the dialog, so binding is how it is opened.
        show();
    }
}
