package com.lanrifen.vck.business.bean;

/**
 * One personal setting of a vehicle: type 1 passive lock/unlock, type 2 the leave-car warning.
 */
public class VckSetupBean {
    private String vin;
    private int type;
    private boolean open;

    public VckSetupBean(String vin, int type, boolean open) {
        this.vin = vin;
        this.type = type;
        this.open = open;
    }

    public String getVin() {
        return vin;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
