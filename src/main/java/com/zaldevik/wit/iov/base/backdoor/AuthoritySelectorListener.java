/*
 * Opens a debug-only popup on long press that lists every server environment as a button and,
 * after the user confirms, switches to the chosen one. Confirming stores the choice through
 * DebugBackdoor, clears login state and cookies, closes all activities and ends the process, so
 * the new environment takes effect when the app is started again.
 */
package com.zaldevik.wit.iov.base.backdoor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;

public class AuthoritySelectorListener implements View.OnLongClickListener {

  /**
   * Assigned at the end of onLongClick; button click handlers read it later to dismiss the popup,
   * and by then it has been set.
   */
  private PopupWindow mPopupWindow;

  private boolean isSameAuthority(AuthorityEnum source, AuthorityEnum target) {
    return source == target;
  }

  @Override
  public boolean onLongClick(View view) {
    //非调试模式下不支持切换域名
    if (!DebugBackdoor.isDebugMode() && !DebugBackdoor.supportSwitchAuthority()) {
      // Both checks read the same flag in DebugBackdoor, so whenever that flag is false the long
      // press goes unconsumed and no popup appears.
      return false;
    }

    Context context = view.getContext();
    RadioGroup radioGroup = new RadioGroup(context);
    radioGroup.setOrientation(LinearLayout.VERTICAL);
    radioGroup.setGravity(Gravity.CENTER);
    radioGroup.setBackgroundColor(Color.WHITE);
    final AuthorityEnum currentAuthority = DebugBackdoor.getAuthorityOrDefault();
    for (AuthorityEnum authorityEnum : AuthorityEnum.values()) {
      // Environments with an empty domain get no button; all three domain constants shown are
      // non-empty.
      if (TextUtils.isEmpty(authorityEnum.getDomain())) {
        continue;
      }

      RadioButton radioButton = new RadioButton(context);
      radioButton.setText(authorityEnum.getName());
      radioButton.setButtonDrawable(null);
      radioButton.setTextColor(isSameAuthority(currentAuthority, authorityEnum) ?
          Color.BLUE : Color.BLACK);

      radioButton.setOnClickListener(v -> {
        // Tapping the environment that is already active does nothing and leaves the popup open.
        if (isSameAuthority(currentAuthority, authorityEnum)) {
          return;
        }

        mPopupWindow.dismiss();

        new AlertDialog.Builder(v.getContext())
            .setTitle("切换环境（" + authorityEnum.getName() + "）")
            .setMessage("切换环境需要重启应用，点击确定将退出应用，请重新启动")
            .setPositiveButton("确定", (dialog, which) -> {
              // setAuthority writes the preference immediately, so the choice survives the
              // System.exit call below.
              DebugBackdoor.setAuthority(authorityEnum);

              //退出登录
              LoginManager.getInstance().logout();
              AccountInfoUtils.saveAccountInfo(null);
              TXSharedPreferencesUtils.setBoolean("login_status", false);
              // 清除cookie
              CookieUtils.clear();
              ActivityStackManager.getInstance().clearStack();
              System.exit(0);
            })
            .setNegativeButton("取消", (dialog, which) -> {
              Toast.makeText(v.getContext(),"取消切换",Toast.LENGTH_SHORT).show();
            })
            .show();
      });

      radioGroup.addView(radioButton);
    }

    // The popup is 600 by 600 pixels and centred on the root view; touching outside it dismisses
    // it.
    mPopupWindow = new PopupWindow(radioGroup, 600, 600);
    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);

    return true;
  }

}
