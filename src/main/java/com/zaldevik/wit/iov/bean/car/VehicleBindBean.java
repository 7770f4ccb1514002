/*
 * Extends VehicleBean with an int canBind flag, which isCanBind() reads as a yes/no answer.
 */
package com.zaldevik.wit.iov.bean.car;

/**
 * 绑车bean
 */
public class VehicleBindBean extends VehicleBean {

    private int canBind;

    public int getCanBind() {
        return canBind;
    }

    /**
     * True only when canBind is exactly 1; 0, 2 or an unset field all give false.
     */
    public boolean isCanBind(){
        return getCanBind() == 1;
    }

    public void setCanBind(int canBind) {
        this.canBind = canBind;
    }
}
