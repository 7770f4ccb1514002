/*
 * Gson maps each JSON key named in a @SerializedName onto its field. riskVideo and s17LiveParamsVO
 * are typed Object, so Gson fills them with its generic form, such as a map for a JSON object, and
 * callers must cast them.
 */
package com.zaldevik.wit.iov.bean.message;

import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, unlike ShopProductDetailBean and the other message beans here.
 */
public class TrainingVideoUrlResponse {
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("riskVideo")
    private Object riskVideo;
    @SerializedName("s17LiveParamsVO")
    private Object s17LiveParamsVO;
    @SerializedName("filePath")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public Object getRiskVideo() {
        return riskVideo;
    }

    public Object getS17LiveParamsVO() {
        return s17LiveParamsVO;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setRiskVideo(Object riskVideo) {
        this.riskVideo = riskVideo;
    }

    public void setS17LiveParamsVO(Object s17LiveParamsVO) {
        this.s17LiveParamsVO = s17LiveParamsVO;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
