/*
 * A serializable holder for one training task's detail: task and driver fields, progress counts,
 * and a list of VideoItem entries with their own playback fields. Nothing is derived: every getter
 * returns the stored value and every setter overwrites it without checks. All fields are reference
 * types, so each reads null until set.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class TrainingTaskDetailResponse implements Serializable {
    /**
     * assignTime and deadline are kept as raw strings with no parsing or format check. Comparing
     * them as points in time needs the caller to parse them first.
     */
    private String assignTime;
    /**
     * completedVideoCount, totalVideoCount and progress are stored independently. Nothing here
     * recomputes progress from the two counts or checks that completedVideoCount stays at or below
     * totalVideoCount.
     */
    private Integer completedVideoCount;
    private String deadline;
    private String driverId;
    private String driverName;
    /**
     * A boxed Long and the only 64-bit field in the class; unboxing it to long throws
     * NullPointerException when unset.
     */
    private Long overdueDuration;
    private Integer progress;
    private String taskId;
    private String taskName;
    private String taskRemark;
    private Integer totalVideoCount;
    /**
     * Stored by reference, and its size is not tied to totalVideoCount, so the list may hold a
     * different number of entries than that count reports.
     */
    private List<VideoItem> videos;

    public String getAssignTime() {
        return assignTime;
    }

    public Integer getCompletedVideoCount() {
        return completedVideoCount;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Long getOverdueDuration() {
        return overdueDuration;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public Integer getTotalVideoCount() {
        return totalVideoCount;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public void setCompletedVideoCount(Integer completedVideoCount) {
        this.completedVideoCount = completedVideoCount;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setOverdueDuration(Long overdueDuration) {
        this.overdueDuration = overdueDuration;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public void setTotalVideoCount(Integer totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

    /**
     * One video within a task. finishFlag, playProgress, playTime and totalTime are independent
     * boxed Integers, and no finished state or percentage is worked out from playTime and
     * totalTime here.
     */
    public static class VideoItem implements Serializable {
        private String authId;
        private Integer finishFlag;
        private String firstFramePic;
        private Integer playProgress;
        private Integer playTime;
        private Integer sourceType;
        private Integer totalTime;
        private String truckId;
        private String videoId;
        private String videoName;
        /**
         * videoTime is a String while playTime and totalTime are Integers, so this item mixes
         * textual and numeric time values that callers read separately.
         */
        private String videoTime;
        private String videoUrl;

        public String getAuthId() {
            return authId;
        }

        public Integer getFinishFlag() {
            return finishFlag;
        }

        public String getFirstFramePic() {
            return firstFramePic;
        }

        public Integer getPlayProgress() {
            return playProgress;
        }

        public Integer getPlayTime() {
            return playTime;
        }

        public Integer getSourceType() {
            return sourceType;
        }

        public Integer getTotalTime() {
            return totalTime;
        }

        public String getTruckId() {
            return truckId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        /**
         * Accepts null, which a later read of getFinishFlag into an int would turn into a
         * NullPointerException on unboxing.
         */
        public void setFinishFlag(Integer finishFlag) {
            this.finishFlag = finishFlag;
        }

        public void setFirstFramePic(String firstFramePic) {
            this.firstFramePic = firstFramePic;
        }

        public void setPlayProgress(Integer playProgress) {
            this.playProgress = playProgress;
        }

        public void setPlayTime(Integer playTime) {
            this.playTime = playTime;
        }

        public void setSourceType(Integer sourceType) {
            this.sourceType = sourceType;
        }

        public void setTotalTime(Integer totalTime) {
            this.totalTime = totalTime;
        }

        public void setTruckId(String truckId) {
            this.truckId = truckId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

}
