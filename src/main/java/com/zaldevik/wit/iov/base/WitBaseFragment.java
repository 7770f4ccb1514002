/*
 * Base fragment that, like WitBaseActivity, splits permission results into granted and denied
 * lists. Each non-empty list is passed to the hosted view with the request code.
 */
package com.zaldevik.wit.iov.base;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class WitBaseFragment<T extends BaseIovView> extends BaseIovFragment<T> {

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Empty or mismatched result arrays are ignored, which keeps the index loop below within
    // bounds.
    if (grantResults.length == 0 || permissions.length != grantResults.length) {
      return;
    }
    List<String> grantedList = new ArrayList<>();
    List<String> denyList = new ArrayList<>();
    // Each permission goes to exactly one list, based on the result at the same index.
    for (int i = 0; i < permissions.length; i++) {
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        grantedList.add(permissions[i]);
      } else {
        denyList.add(permissions[i]);
      }
    }
    if (!grantedList.isEmpty()) {
      LogUtils.d("fragment onPermissionsGranted: " + requestCode);
      // mBaseIovView is read into a local and checked for null, so results that arrive while no
      // view is attached are dropped.
      T baseIovView = mBaseIovView;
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
