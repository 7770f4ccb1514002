/*
 * Holds one record's settings as mutable fields with plain getters and setters, plus two nested
 * value types. ProbeRange is a min/max pair of strings, reused for humidity and for prode1 through
 * prode4. TimeRangeItem is a start/end pair of strings, kept in the timeRange list. No accessor
 * validates, converts or copies anything: each one reads or writes its own field directly. Numbers
 * and flags are boxed Integer or Long, so any of them is null until set, and every time value
 * stays a plain string with no format checked here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class ColdChainVehicleOverRecordItemBean implements Serializable {

    /**
     * Boxed Integer, like the other flag and count fields here, so an unset value stays null
     * rather than 0. Code that unboxes it into an int must check for null first, or it throws
     * NullPointerException.
     */
    private Integer alarmFrequency;
    private Integer alarmFrequencyValue;
    /**
     * Times in this class are kept as raw strings, so ordering them, or comparing cancelTime with
     * settingEndTime, needs parsing done elsewhere.
     */
    private String cancelTime;
    private String channelStr;
    private String contactUserId;
    private String createBy;
    private String createTime;
    private Integer earlyWarning;
    private String failReason;
    private Integer flashCount;
    private Integer flashInterval;
    /**
     * Shares the ProbeRange type with prode1 through prode4, so humidity bounds carry the same
     * string min/max shape as those four.
     */
    private ProbeRange humidity;
    /**
     * Long rather than Integer, so ids beyond the int range fit, and the id is null until set.
     */
    private Long id;
    private Integer isOpenFlash;
    private Integer isPlatformAlert;
    private Integer noUpload;
    private Integer notifyContacts;
    private Integer openDoorAlarm;
    private Integer overMax;
    private String overTemp;
    private Integer overWarningMax;
    private String plate;
    /**
     * Four separate fields rather than a list, so code that walks over every prode entry has to
     * name prode1, prode2, prode3 and prode4 one by one.
     */
    private ProbeRange prode1;
    private ProbeRange prode2;
    private ProbeRange prode3;
    private ProbeRange prode4;
    private Integer rangeType;
    /**
     * Typed Object, so it holds whatever value is assigned, and a caller must check the runtime
     * type before casting it.
     */
    private Object result;
    private String settingEndTime;
    private Integer settingType;
    private Integer terminalAlarm;
    /**
     * Null until set, which is distinct from an empty list; readers should handle both before
     * iterating.
     */
    private List<TimeRangeItem> timeRange;
    private String updateBy;
    private String updateTime;
    /**
     * Like result, typed Object, so no shape is enforced and callers must inspect the value before
     * using it.
     */
    private Object users;
    private Integer videoTime;

    public Integer getAlarmFrequency() {
        return alarmFrequency;
    }

    public Integer getAlarmFrequencyValue() {
        return alarmFrequencyValue;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public String getContactUserId() {
        return contactUserId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getEarlyWarning() {
        return earlyWarning;
    }

    public String getFailReason() {
        return failReason;
    }

    public Integer getFlashCount() {
        return flashCount;
    }

    public Integer getFlashInterval() {
        return flashInterval;
    }

    public ProbeRange getHumidity() {
        return humidity;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsOpenFlash() {
        return isOpenFlash;
    }

    public Integer getIsPlatformAlert() {
        return isPlatformAlert;
    }

    public Integer getNoUpload() {
        return noUpload;
    }

    public Integer getNotifyContacts() {
        return notifyContacts;
    }

    public Integer getOpenDoorAlarm() {
        return openDoorAlarm;
    }

    public Integer getOverMax() {
        return overMax;
    }

    public String getOverTemp() {
        return overTemp;
    }

    public Integer getOverWarningMax() {
        return overWarningMax;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Returns the stored ProbeRange itself, so changing its minNum or maxNum through this
     * reference changes this record as well.
     */
    public ProbeRange getProde1() {
        return prode1;
    }

    public ProbeRange getProde2() {
        return prode2;
    }

    public ProbeRange getProde3() {
        return prode3;
    }

    public ProbeRange getProde4() {
        return prode4;
    }

    public Integer getRangeType() {
        return rangeType;
    }

    public Object getResult() {
        return result;
    }

    public String getSettingEndTime() {
        return settingEndTime;
    }

    public Integer getSettingType() {
        return settingType;
    }

    public Integer getTerminalAlarm() {
        return terminalAlarm;
    }

    /**
     * Returns the stored list reference, not a copy, so adding or removing items through it alters
     * this bean.
     */
    public List<TimeRangeItem> getTimeRange() {
        return timeRange;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getUsers() {
        return users;
    }

    public Integer getVideoTime() {
        return videoTime;
    }

    /**
     * Each setter stores its argument as given, null included, with no range or format check.
     */
    public void setAlarmFrequency(Integer alarmFrequency) {
        this.alarmFrequency = alarmFrequency;
    }

    public void setAlarmFrequencyValue(Integer alarmFrequencyValue) {
        this.alarmFrequencyValue = alarmFrequencyValue;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public void setContactUserId(String contactUserId) {
        this.contactUserId = contactUserId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEarlyWarning(Integer earlyWarning) {
        this.earlyWarning = earlyWarning;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setFlashCount(Integer flashCount) {
        this.flashCount = flashCount;
    }

    public void setFlashInterval(Integer flashInterval) {
        this.flashInterval = flashInterval;
    }

    public void setHumidity(ProbeRange humidity) {
        this.humidity = humidity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsOpenFlash(Integer isOpenFlash) {
        this.isOpenFlash = isOpenFlash;
    }

    public void setIsPlatformAlert(Integer isPlatformAlert) {
        this.isPlatformAlert = isPlatformAlert;
    }

    public void setNoUpload(Integer noUpload) {
        this.noUpload = noUpload;
    }

    public void setNotifyContacts(Integer notifyContacts) {
        this.notifyContacts = notifyContacts;
    }

    public void setOpenDoorAlarm(Integer openDoorAlarm) {
        this.openDoorAlarm = openDoorAlarm;
    }

    public void setOverMax(Integer overMax) {
        this.overMax = overMax;
    }

    public void setOverTemp(String overTemp) {
        this.overTemp = overTemp;
    }

    public void setOverWarningMax(Integer overWarningMax) {
        this.overWarningMax = overWarningMax;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setProde1(ProbeRange prode1) {
        this.prode1 = prode1;
    }

    public void setProde2(ProbeRange prode2) {
        this.prode2 = prode2;
    }

    public void setProde3(ProbeRange prode3) {
        this.prode3 = prode3;
    }

    public void setProde4(ProbeRange prode4) {
        this.prode4 = prode4;
    }

    public void setRangeType(Integer rangeType) {
        this.rangeType = rangeType;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setSettingEndTime(String settingEndTime) {
        this.settingEndTime = settingEndTime;
    }

    public void setSettingType(Integer settingType) {
        this.settingType = settingType;
    }

    public void setTerminalAlarm(Integer terminalAlarm) {
        this.terminalAlarm = terminalAlarm;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up
     * through getTimeRange.
     */
    public void setTimeRange(List<TimeRangeItem> timeRange) {
        this.timeRange = timeRange;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsers(Object users) {
        this.users = users;
    }

    public void setVideoTime(Integer videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * One start/end pair of strings inside the timeRange list. Nothing checks that startTime comes
     * before endTime, or that either one is set.
     */
    public static class TimeRangeItem implements Serializable {

        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * A pair of bound strings. Because both are strings, using them as numbers needs parsing, and
     * an empty or non-numeric value is not rejected here.
     */
    public static class ProbeRange implements Serializable {

        /**
         * Null until set; a ProbeRange may carry only one of its two bounds.
         */
        private String maxNum;
        private String minNum;

        public String getMaxNum() {
            return maxNum;
        }

        public String getMinNum() {
            return minNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }
    }
}
