/*
 * Base activity for the app's screens. It sets a fixed window background and toolbar color, turns
 * on light status-bar mode and owns one PhotoPickerLauncher for the IPhotoPickerHost interface. It
 * also splits permission results into granted and denied lists and forwards each list to the
 * hosted view.
 */
package com.zaldevik.wit.iov.base;

import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.zaldevik.wit.iov.base.util.picselect.PhotoPickerLauncher;

import java.util.ArrayList;
import java.util.List;

public abstract class WitBaseActivity<T extends BaseIovView> extends BaseIovActivity<T>
    implements PhotoPickerLauncher.IPhotoPickerHost {
  /**
   * Set either in onCreate or earlier by getPhotoPickerLauncher. Both paths check for null first,
   * so only the first one creates the instance.
   */
  private PhotoPickerLauncher mPhotoPickerLauncher;

  @NonNull
  @Override
  public PhotoPickerLauncher getPhotoPickerLauncher() {
    // Creating the launcher on demand means this method never returns null, even when it is called
    // before onCreate.
    if (mPhotoPickerLauncher == null) {
      mPhotoPickerLauncher = new PhotoPickerLauncher(this);
    }
    return mPhotoPickerLauncher;
  }

  @Override
  public Drawable getWindowBackground() {
    return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.base.R.color.app_com_bg_color));
  }

  @CallSuper
  @Override
  public void initTitle(IovToolbar iovToolbar) {
    // The toolbar color is applied after super.initTitle, and only when a toolbar was passed.
    super.initTitle(iovToolbar);
    if (iovToolbar != null) {
      iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.base.R.color.app_text_hint_333));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mPhotoPickerLauncher == null) {
      mPhotoPickerLauncher = new PhotoPickerLauncher(this);
    }
    SystemUiUtils.setStatusBarLightMode(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Empty results, which Android delivers when a request is interrupted, and arrays of different
    // lengths are ignored. This keeps the index loop below within bounds.
    if (grantResults.length == 0 || permissions.length != grantResults.length) {
      return;
    }
    List<String> grantedList = new ArrayList<>();
    List<String> denyList = new ArrayList<>();
    // Example: permissions [CAMERA, LOCATION] with results [GRANTED, DENIED] give grantedList
    // [CAMERA] and denyList [LOCATION]. The view then gets one onPermissionsGranted call and one
    // onPermissionsDenied call with the same requestCode. If every permission is granted, only the
    // first callback fires.
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        grantedList.add(permissions[i]);
      } else {
        denyList.add(permissions[i]);
      }
    }
    if (!grantedList.isEmpty()) {
      LogUtils.d("activity onPermissionsGranted: " + requestCode);
      // mBaseIovView is read into a local and checked for null, so results that arrive while no
      // view is attached are dropped.
      T baseIovView = mBaseIovView;
      LogUtils.d("activity onPermissionsGranted: mBaseIovView " + mBaseIovView);
      if (baseIovView != null) {
        baseIovView.onPermissionsGranted(requestCode, grantedList);
      }
    }
    if (!denyList.isEmpty()) {
      T baseIovView = mBaseIovView;
      if (baseIovView != null) {
        baseIovView.onPermissionsDenied(requestCode, denyList);
      }
    }
  }

}
