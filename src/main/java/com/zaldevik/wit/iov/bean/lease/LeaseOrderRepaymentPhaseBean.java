/*
 * Describes one installment of a lease repayment plan: its number, amount, planned and actual
 * dates, and status. Instances are held in the repaymentplan list of
 * LeaseOrderQueryInfoDataResult. Every field is public and also has a plain getter and setter with
 * no checks.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class LeaseOrderRepaymentPhaseBean implements Serializable {
    /**
     * Stays 0 until set. An unpaid installment and a stored 0 read the same.
     */
    public long actualrepaymentdate;

    public String id;

    /**
     * Text that names the owning order. Nothing here checks it against any order's id.
     */
    public String orderid;

    public String outid;

    public long plannedrepaymentdate;

    /**
     * A float defaulting to 0.0. Summing many installments as floats can drift in the last digits.
     */
    public float repaymentamount;

    /**
     * The installment's position as an int, defaulting to 0. Nothing checks that positions are
     * unique or consecutive.
     */
    public int repaymentnumber;

    /**
     * Free text. Its allowed values are not restricted by this class.
     */
    public String repaymentstatus;

    public long getActualrepaymentdate(){
        return this.actualrepaymentdate;
    }

    public String getId(){
        return this.id;
    }

    public String getOrderid(){
        return this.orderid;
    }

    public String getOutid(){
        return this.outid;
    }

    public long getPlannedrepaymentdate(){
        return this.plannedrepaymentdate;
    }

    public float getRepaymentamount(){
        return this.repaymentamount;
    }

    public int getRepaymentnumber(){
        return this.repaymentnumber;
    }

    public String getRepaymentstatus(){
        return this.repaymentstatus;
    }

    public void setActualrepaymentdate(long actualrepaymentdate){
        this.actualrepaymentdate = actualrepaymentdate;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setOrderid(String orderid){
        this.orderid = orderid;
    }

    public void setOutid(String outid){
        this.outid = outid;
    }

    public void setPlannedrepaymentdate(long plannedrepaymentdate){
        this.plannedrepaymentdate = plannedrepaymentdate;
    }

    public void setRepaymentamount(float repaymentamount){
        this.repaymentamount = repaymentamount;
    }

    public void setRepaymentnumber(int repaymentnumber){
        this.repaymentnumber = repaymentnumber;
    }

    public void setRepaymentstatus(String repaymentstatus){
        this.repaymentstatus = repaymentstatus;
    }

}
