/*
 * Holds the outcome of one invoice request as plain text fields: a status code, its message, a
 * failure cause, and links to the issued document in three forms. The class has no logic; callers
 * read and write each field through its getter and setter. Because it implements Serializable and
 * every field is a String, an instance can be written by Java serialization as it stands.
 */
package com.zaldevik.wit.iov.bean.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceResultBean implements Serializable {
    private String failCause;
    private String ofdUrl;
    private String pdfUrl;
    /**
     * Gson maps the JSON key "picUrl" to this field in both directions, so the Java field can be
     * renamed freely, but changing the annotation value breaks the mapping.
     */
    @SerializedName("picUrl")
    private String pictureUrl;
    /**
     * Nothing here ties status to failCause or statusMsg; all three are set independently, and
     * each stays null until it is set.
     */
    private String status;
    private String statusMsg;

    public String getFailCause() {
        return this.failCause;
    }

    public String getOfdUrl() {
        return this.ofdUrl;
    }

    public String getPdfUrl() {
        return this.pdfUrl;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }

    public void setOfdUrl(String ofdUrl) {
        this.ofdUrl = ofdUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
