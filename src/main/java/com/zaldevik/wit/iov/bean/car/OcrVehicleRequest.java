/*
 * Wraps image data for an OCR request along with optional side and issuing-authority options.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class OcrVehicleRequest implements Serializable {

    /**
     * 图片数据
     */
    private String image;

    /**
     * 是否返回发证机关
     */
    private Boolean return_issuing_authority;

    private String side;

    /**
     * The only constructor takes the image, so an instance cannot be built without passing one,
     * though null is still accepted; side and return_issuing_authority stay null until set.
     */
    public OcrVehicleRequest(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public Boolean getReturn_issuing_authority() {
        return return_issuing_authority;
    }

    public String getSide() {
        return side;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReturn_issuing_authority(Boolean return_issuing_authority) {
        this.return_issuing_authority = return_issuing_authority;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
