/*
 * Holds a fixed list of business status codes that mean the login session has expired, built once
 * in an eagerly created singleton. LoginManager's status listener calls isInvalidCode for each
 * business code it receives.
 */
package com.zaldevik.wit.iov.base.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态失效的状态码管理类
 */
public final class LoginStatusCodeManager {
    private final static LoginStatusCodeManager sInstance = new LoginStatusCodeManager();
    private List<Integer> mInvalidCodeList;

    private LoginStatusCodeManager() {
        initInvalidCodeList();
    }

    private void addInvalidCode(int code) {
        mInvalidCodeList.add(code);
    }

    public static LoginStatusCodeManager getInstance() {
        return sInstance;
    }

    private void initInvalidCodeList() {
        mInvalidCodeList = new ArrayList<>();
        addInvalidCode(11008);
        addInvalidCode(12018);
    }

    /**
     * 是否是登录状态失效的code
     */
    public boolean isInvalidCode(int code) {
        // The int is autoboxed, and contains compares Integer values with equals, so any int equal
        // to a listed code matches.
        return mInvalidCodeList.contains(code);
    }
}
