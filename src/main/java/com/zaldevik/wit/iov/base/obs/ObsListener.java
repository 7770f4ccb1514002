/*
 * Receives ObsUtils upload results: the signed URL list, or an error text.
 */
package com.zaldevik.wit.iov.base.obs;

import com.zaldevik.wit.iov.bean.base.TempUrlInfo;

import java.util.List;

public interface ObsListener {

    void onFail(String msg);

    void onSuccess(List<TempUrlInfo> tempUrlList);
}
