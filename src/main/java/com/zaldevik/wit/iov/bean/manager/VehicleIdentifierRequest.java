/*
 * Wraps a single VehicleIdentifierBean under the name identifier, so the identifier data travels
 * nested one level deep.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleIdentifierRequest implements Serializable {

    /**
     * 车辆识别数据
     */
    private VehicleIdentifierBean identifier;

    public VehicleIdentifierBean getIdentifier() {
        return identifier;
    }

    public void setIdentifier(VehicleIdentifierBean identifier) {
        this.identifier = identifier;
    }
}
