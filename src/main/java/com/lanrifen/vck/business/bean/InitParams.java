/*
 * A plain holder of six values. Each setter stores its argument as given and returns the same
 * instance, so a caller can chain the calls and pass the result on. Any value never set reads back
 * as null.
 */
package com.lanrifen.vck.business.bean;

import android.content.Context;

/**
 * What InitBusiness.init2 needs: the app context, the signed-in user (id, mobile, company,
 * signature) and the VCK server's base URL.
 */
public class InitParams {
    private Context appContext;
    private String userid;
    private String mobileNo;
    private String companyID;
    private String usersig;
    private String url;

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Returning this allows chains such as setAppContext(ctx).setUserid(id).setUrl(url); every
     * setter below does the same.
     */
    public InitParams setAppContext(Context appContext) {
        this.appContext = appContext;
        return this;
    }

    public String getUserid() {
        return userid;
    }

    public InitParams setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public InitParams setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
        return this;
    }

    public String getCompanyID() {
        return companyID;
    }

    public InitParams setCompanyID(String companyID) {
        this.companyID = companyID;
        return this;
    }

    public String getUsersig() {
        return usersig;
    }

    public InitParams setUsersig(String usersig) {
        this.usersig = usersig;
        return this;
    }

    /**
     * Returned exactly as stored by setUrl.
     */
    public String getUrl() {
        return url;
    }

    public InitParams setUrl(String url) {
        this.url = url;
        return this;
    }
}
