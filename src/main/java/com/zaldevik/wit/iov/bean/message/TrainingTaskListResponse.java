/*
 * A serializable list wrapper holding rows of TrainingTaskItem, a summary form of a training task
 * with a status, a type and one preview picture field. Unlike ShopProductListResponse it has no
 * total field, so the only count a caller has is the size of rows.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class TrainingTaskListResponse implements Serializable {
    /**
     * May be null when never set, and getRows returns the stored reference, so callers check for
     * null before iterating.
     */
    private List<TrainingTaskItem> rows;

    public List<TrainingTaskItem> getRows() {
        return rows;
    }

    public void setRows(List<TrainingTaskItem> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a reference type and reads null until set. This item shares field names with
     * TrainingTaskDetailResponse, but the two classes are unrelated types, so values move between
     * them only by copying field by field.
     */
    public static class TrainingTaskItem implements Serializable {
        private String assignTime;
        private String deadline;
        private String firstFramePic;
        private Integer progress;
        private String taskId;
        private String taskName;
        private String taskRemark;
        /**
         * taskStatus and type are boxed Integers with no constants or checks here, so any int or
         * null is accepted.
         */
        private Integer taskStatus;
        private Integer totalVideoCount;
        private Integer type;

        public String getAssignTime() {
            return assignTime;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getFirstFramePic() {
            return firstFramePic;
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

        public Integer getTaskStatus() {
            return taskStatus;
        }

        public Integer getTotalVideoCount() {
            return totalVideoCount;
        }

        public Integer getType() {
            return type;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setFirstFramePic(String firstFramePic) {
            this.firstFramePic = firstFramePic;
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

        public void setTaskStatus(Integer taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTotalVideoCount(Integer totalVideoCount) {
            this.totalVideoCount = totalVideoCount;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
