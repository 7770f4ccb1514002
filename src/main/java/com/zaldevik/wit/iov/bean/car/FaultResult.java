/*
 * Serializable game result: a score held as a string plus a list of FaultItem entries, each with
 * an id, a fault name and a right flag.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * @ 描述  游戏故障
 */
public class FaultResult implements Serializable {

    /**
     * score : 77
     * faultItemList : [{"id":1,"isRight":true,"faultName":"电机水泵故障"},{"id":2,"isRight":true,"faultName":"电机故障"},{"id":3,"isRight":false,"faultName":"动力电池故障"},{"id":4,"isRight":false,"faultName":"空调系统故障"},{"id":5,"isRight":false,"faultName":"小电池故障 "},{"id":6,"isRight":false,"faultName":"空气悬架故障，检查灯故障"},{"id":7,"isRight":true,"faultName":"动力电气故障（高压互锁）"}]
     */

    public String score;
    public List<FaultItem> faultItemList;

    public List<FaultItem> getFaultItemList() {
        return faultItemList;
    }

    public String getScore() {
        return score;
    }

    public void setFaultItemList(List<FaultItem> faultItemList) {
        this.faultItemList = faultItemList;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Declared as a non-static inner class, so constructing a FaultItem in code needs an enclosing
     * FaultResult instance, for example result.new FaultItem().
     */
    public class FaultItem implements Serializable{
        /**
         * id : 1
         * isRight : true
         * faultName : 电机水泵故障
         */

        public Integer id;
        /**
         * Boxed types, so id and isRight may be null, and unboxing a null to int or boolean throws
         * NullPointerException.
         */
        public Boolean isRight;
        public String faultName;

        public String getFaultName() {
            return faultName;
        }

        public Integer getId() {
            return id;
        }

        /**
         * getRight and setRight read and write isRight, their names dropping the field's is
         * prefix.
         */
        public Boolean getRight() {
            return isRight;
        }

        public void setFaultName(String faultName) {
            this.faultName = faultName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRight(Boolean right) {
            isRight = right;
        }
    }
}
