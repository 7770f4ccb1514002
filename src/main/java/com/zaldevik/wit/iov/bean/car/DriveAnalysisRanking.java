/*
 * Holds one page of a ranking: the rank and time types, the report time, the page number and size,
 * and the Ranking rows for that page. Rows are built only through their five-argument constructor
 * and are then held in rankingList by reference.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class DriveAnalysisRanking implements Serializable {
    /**
     * These are primitive ints, so an unset page number or size reads as 0, not null.
     */
    private int pageNum;
    private int pageSize;
    private String rankType;
    private List<Ranking> rankingList;
    private String reportTime;
    private String timeType;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getRankType() {
        return rankType;
    }

    public List<Ranking> getRankingList() {
        return rankingList;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setRankingList(List<Ranking> rankingList) {
        this.rankingList = rankingList;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * Static, so rows can be created without an enclosing DriveAnalysisRanking, and Serializable,
     * as the rows inside rankingList must be when the outer bean is serialized.
     */
    public static class Ranking implements Serializable {
        /**
         * Rank position and value are strings, so sorting them as text puts "10" before "9".
         */
        private String ranking;
        private String value;
        private String vin;
        private String headerURL;
        private String nickName;

        /**
         * This is the only constructor, so each row needs all five values up front. The parameter
         * order vin, ranking, value, nickName, headerURL differs from the field order, and because
         * all five are strings a swapped argument still compiles.
         */
        public Ranking(String vin, String ranking, String value, String nickName, String headerURL) {
            this.vin = vin;
            this.ranking = ranking;
            this.value = value;
            this.nickName = nickName;
            this.headerURL = headerURL;
        }

        public String getHeaderURL() {
            return headerURL;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRanking() {
            return ranking;
        }

        public String getValue() {
            return value;
        }

        public String getVin() {
            return vin;
        }

        public void setHeaderURL(String headerURL) {
            this.headerURL = headerURL;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }

    @Override
    public String toString() {
        // rankingList is printed through List.toString, and because Ranking does not override
        // toString, each row appears as its class name and hash code.
        return "DriveAnalysisRanking{" +
                "timeType='" + timeType + '\'' +
                ", reportTime='" + reportTime + '\'' +
                ", rankType='" + rankType + '\'' +
                ", rankingList=" + rankingList +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
