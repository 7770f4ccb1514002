/*
 * Extends a rescue record with feedback and rescue info objects and the user's name and phone,
 * inheriting Serializable and every base field and accessor from RescueBean.
 */
package com.zaldevik.wit.iov.bean.car;

public class RescueDetailsBean extends RescueBean {

    /**
     * For Java serialization to succeed, the objects held in feedInfo and rescueInfo must also be
     * Serializable, or writing this object throws NotSerializableException.
     */
    private RescueEvaluateBean feedInfo;
    private RescueInfoBean rescueInfo;
    private String userName;
    private String userPhone;

    public RescueEvaluateBean getFeedInfo() {
        return feedInfo;
    }

    public RescueInfoBean getRescueInfo() {
        return rescueInfo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setFeedInfo(RescueEvaluateBean feedInfo) {
        this.feedInfo = feedInfo;
    }

    public void setRescueInfo(RescueInfoBean rescueInfo) {
        this.rescueInfo = rescueInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
