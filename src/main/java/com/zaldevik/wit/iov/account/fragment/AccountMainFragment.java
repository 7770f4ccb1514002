/*
 * Supplies AccountMainView as the view class that BaseIovFragment creates for this fragment.
 */
package com.zaldevik.wit.iov.account.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.account.view.impl.AccountMainView;

/**
 * 账户
 *
 */
public class AccountMainFragment extends BaseIovFragment<AccountMainView> {


    @Override
    public Class<AccountMainView> createView() {
        return AccountMainView.class;
    }
}
