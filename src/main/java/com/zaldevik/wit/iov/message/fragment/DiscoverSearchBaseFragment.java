/*
 * Base for the discover search tabs, which keep the search keyword under the discover_search
 * argument key.
 */
package com.zaldevik.wit.iov.message.fragment;

import androidx.annotation.CallSuper;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.WitBaseFragment;

public abstract class DiscoverSearchBaseFragment<T extends BaseIovView> extends WitBaseFragment<T> {

    /**
     * Writes only into an arguments Bundle that already exists, so with none set nothing is stored
     * and subclasses must handle that case.
     */
    @CallSuper
    public void setSearchString(String searchStr) {
        if (getArguments() != null) {
            getArguments().putString("discover_search", searchStr);
        }
    }
}
