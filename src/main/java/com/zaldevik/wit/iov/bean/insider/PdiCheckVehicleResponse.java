/*
 * Pairs one check header with its list of PdiCheckTypeBean entries; each is set on its own, and
 * both are null until assigned.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class PdiCheckVehicleResponse implements Serializable {

    private PdiCheckVehicleDetail detail;
    private List<PdiCheckTypeBean> relationList;

    public PdiCheckVehicleDetail getDetail() {
        return detail;
    }

    /**
     * Returns the stored list itself, so adding to it changes this response.
     */
    public List<PdiCheckTypeBean> getRelationList() {
        return relationList;
    }

    public void setDetail(PdiCheckVehicleDetail detail) {
        this.detail = detail;
    }

    public void setRelationList(List<PdiCheckTypeBean> relationList) {
        this.relationList = relationList;
    }
}
