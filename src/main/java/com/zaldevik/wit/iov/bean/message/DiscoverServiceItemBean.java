/*
 * Describes one document entry with an id, image and document URLs, a name, size text, an int type
 * code, a long creation time and an int downloadProgress that setDownloadProgress overwrites
 * freely; every accessor is a plain pass-through.
 */
package com.zaldevik.wit.iov.bean.message;

public class DiscoverServiceItemBean {
    /**
     * The one docType code named in this class; an entry whose docType is 1 matches it.
     */
    public static final int TYPE_PDF = 1;
    private String id;
    private String imgUrl;
    private String docUrl;
    private String docName;
    private int docType;
    /**
     * Held as a String, so no numeric size arithmetic happens here.
     */
    private String docSize;
    private long createTime;
    /**
     * No range is enforced: setDownloadProgress accepts any int, negative or large, and the field
     * reads 0 until it is first set.
     */
    private int downloadProgress;


    public long getCreateTime() {
        return createTime;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocSize() {
        return docSize;
    }

    public int getDocType() {
        return docType;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
