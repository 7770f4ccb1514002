/*
 * Collects the settings for a cold-chain alarm rule: terminal and platform alarm switches,
 * no-upload and over-temperature limits, door and flash options, contacts, target plates,
 * per-probe and humidity ranges, and the time windows the rule covers. The two nested types give
 * each probe range a min/max pair and each time window a start/end pair. No field is checked or
 * derived here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * Mixes flag styles: platformEnabled is a Boolean, while isAll, notifyContacts and isPlatformAlert
 * are Integer, and isOpenFlash is a String. Any wrapper field left unset is null.
 */
public class ColdChainAlarmSetRequest implements Serializable {
    // 终端报警控制
    private String terminalAlarm;
    // 平台报警控制（布尔）
    private Boolean platformEnabled;
    // 无数据上传
    private Integer noUpload;
    // 超温报警
    private String overTemp;
    // 开门报警
    private String openDoorAlarm;
    // 是否开启闪光灯
    private String isOpenFlash;
    // 闪烁间隔
    private String flashInterval;
    // 闪光次数
    private String flashCount;
    // 提前预警
    private String earlyWarning;
    // 报警频率
    private String alarmFrequency;
    // 视频时长
    private Integer videoTime;
    /**
     * Integer wrapper, so it stays null when the request omits it, unlike a primitive that would
     * default to 0.
     */
    private Integer overMax;
    private Integer overWarningMax;
    /**
     * An Integer flag rather than a Boolean. When plates is also set, nothing here settles which
     * of the two applies.
     */
    private Integer isAll;
    // 联系人id
    private List<Integer> contactUserId;
    /**
     * Target plates as strings. Duplicates or an empty list are stored as given.
     */
    private List<String> plates;


    /**
     * Kept apart from contactUserId, which holds Integer ids, and nothing keeps the two lists in
     * step.
     */
    private List<String> notificationList;
    //温度探头 1
    private ProbeRange prode1;
    //温度探头 2
    private ProbeRange prode2;
    //温度探头 3
    private ProbeRange prode3;
    //温度探头 4
    private ProbeRange prode4;
    /**
     * Reuses ProbeRange, so humidity limits have the same string min and max pair as the four
     * temperature probes.
     */
    private ProbeRange humidity;
    //时间范围类型
    private Integer rangeType;
    /**
     * Paired with rangeType. This class does not check that the list matches that type, and an
     * empty or null list is stored as is.
     */
    private List<TimeRangeItem> timeRange;
    // 通知联系人
    private Integer notifyContacts;
    // 平台提醒
    private Integer isPlatformAlert;
    /**
     * A numeric value held next to the String alarmFrequency. The two are set separately and never
     * reconciled here.
     */
    private Integer alarmFrequencyValue;


    /**
     * Holds one lower and upper bound as strings. Nothing parses them or checks that minNum is not
     * above maxNum, so a reversed or non-numeric range passes through untouched.
     */
    public static class ProbeRange implements Serializable {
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

    public String getAlarmFrequency() {
        return alarmFrequency;
    }

    public Integer getAlarmFrequencyValue() {
        return alarmFrequencyValue;
    }

    public List<Integer> getContactUserId() {
        return contactUserId;
    }

    public String getEarlyWarning() {
        return earlyWarning;
    }

    public String getFlashCount() {
        return flashCount;
    }

    public String getFlashInterval() {
        return flashInterval;
    }

    public ProbeRange getHumidity() {
        return humidity;
    }

    public Integer getIsAll() {
        return isAll;
    }

    public String getIsOpenFlash() {
        return isOpenFlash;
    }

    public Integer getIsPlatformAlert() {
        return isPlatformAlert;
    }

    public Integer getNoUpload() {
        return noUpload;
    }

    public List<String> getNotificationList() {
        return notificationList;
    }

    public Integer getNotifyContacts() {
        return notifyContacts;
    }

    public String getOpenDoorAlarm() {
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

    public List<String> getPlates() {
        return plates;
    }

    /**
     * Returns the Boolean wrapper, so assigning it straight to a boolean throws
     * NullPointerException when the field was never set.
     */
    public Boolean getPlatformEnabled() {
        return platformEnabled;
    }

    /**
     * Each probe getter may return null when that probe's range was not supplied.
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

    public String getTerminalAlarm() {
        return terminalAlarm;
    }

    public List<TimeRangeItem> getTimeRange() {
        return timeRange;
    }

    public Integer getVideoTime() {
        return videoTime;
    }

    public void setAlarmFrequency(String alarmFrequency) {
        this.alarmFrequency = alarmFrequency;
    }

    public void setAlarmFrequencyValue(Integer alarmFrequencyValue) {
        this.alarmFrequencyValue = alarmFrequencyValue;
    }

    public void setContactUserId(List<Integer> contactUserId) {
        this.contactUserId = contactUserId;
    }

    public void setEarlyWarning(String earlyWarning) {
        this.earlyWarning = earlyWarning;
    }

    public void setFlashCount(String flashCount) {
        this.flashCount = flashCount;
    }

    public void setFlashInterval(String flashInterval) {
        this.flashInterval = flashInterval;
    }

    public void setHumidity(ProbeRange humidity) {
        this.humidity = humidity;
    }

    public void setIsAll(Integer isAll) {
        this.isAll = isAll;
    }

    public void setIsOpenFlash(String isOpenFlash) {
        this.isOpenFlash = isOpenFlash;
    }

    public void setIsPlatformAlert(Integer isPlatformAlert) {
        this.isPlatformAlert = isPlatformAlert;
    }

    public void setNoUpload(Integer noUpload) {
        this.noUpload = noUpload;
    }

    public void setNotificationList(List<String> notificationList) {
        this.notificationList = notificationList;
    }

    public void setNotifyContacts(Integer notifyContacts) {
        this.notifyContacts = notifyContacts;
    }

    public void setOpenDoorAlarm(String openDoorAlarm) {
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

    public void setPlates(List<String> plates) {
        this.plates = plates;
    }

    public void setPlatformEnabled(Boolean platformEnabled) {
        this.platformEnabled = platformEnabled;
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

    public void setTerminalAlarm(String terminalAlarm) {
        this.terminalAlarm = terminalAlarm;
    }

    public void setTimeRange(List<TimeRangeItem> timeRange) {
        this.timeRange = timeRange;
    }

    public void setVideoTime(Integer videoTime) {
        this.videoTime = videoTime;
    }

    /**
     * One time window with start and end as strings. No format or order check is made, so an end
     * before the start is kept as given.
     */
    public static class TimeRangeItem implements Serializable{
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
}
