package com.tencent.cloud.iov.base.lifecycle;

import android.content.Intent;

/**
 * A one-shot callback for the result of one request code.
 */
public interface OnActivityResultCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
