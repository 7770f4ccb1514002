/*
 * Gathers everything returned for one lease order query: the contract, the customer, the operation
 * records, the order details, the product name, the repayment plan, the vehicle information and
 * the vehicle image string. Each part is a separate object reached by a plain public field or
 * accessor, and any part not supplied stays null. Serializing the result succeeds only if each
 * nested object's class, and the list implementation used, is also Serializable.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseOrderQueryInfoDataResult implements Serializable {
    /**
     * Null when no contract was provided. Callers reading contract, customer or vehicle details
     * must check for null first.
     */
    public LeaseOrderContractBean contract;

    public LeaseOrderCustomerBean customer;

    public LeaseOrderOperationRecordBean operationrecord;

    /**
     * The order fields, such as times and amounts, live in LeaseOrderInfoBean. This field holds
     * only a reference to that bean.
     */
    public LeaseOrderInfoBean order;

    /**
     * A plain string kept beside the order, separate from the orderproduct field inside order.
     * Nothing keeps the two in step.
     */
    public String productname;

    /**
     * An ordered list of installments. The setter stores the caller's list reference, so later
     * changes to that list show through here.
     */
    public List<LeaseOrderRepaymentPhaseBean> repaymentplan;

    public LeaseOrderVehicleInfoBean vehicleinformation;

    /**
     * Text stored and returned unchanged. Its format is not checked here.
     */
    public String vehiclemaindiagram;

    public LeaseOrderContractBean getContract(){
        return this.contract;
    }

    public LeaseOrderCustomerBean getCustomer(){
        return this.customer;
    }

    public LeaseOrderOperationRecordBean getOperationrecord(){
        return this.operationrecord;
    }

    public LeaseOrderInfoBean getOrder(){
        return this.order;
    }

    public String getProductname(){
        return this.productname;
    }

    public List<LeaseOrderRepaymentPhaseBean> getRepaymentplan(){
        return this.repaymentplan;
    }

    public LeaseOrderVehicleInfoBean getVehicleinformation(){
        return this.vehicleinformation;
    }

    public String getVehiclemaindiagram(){
        return this.vehiclemaindiagram;
    }

    public void setContract(LeaseOrderContractBean contract){
        this.contract = contract;
    }

    public void setCustomer(LeaseOrderCustomerBean customer){
        this.customer = customer;
    }

    public void setOperationrecord(LeaseOrderOperationRecordBean operationrecord){
        this.operationrecord = operationrecord;
    }

    public void setOrder(LeaseOrderInfoBean order){
        this.order = order;
    }

    public void setProductname(String productname){
        this.productname = productname;
    }

    public void setRepaymentplan(List<LeaseOrderRepaymentPhaseBean> repaymentplan){
        this.repaymentplan = repaymentplan;
    }

    public void setVehicleinformation(LeaseOrderVehicleInfoBean vehicleinformation){
        this.vehicleinformation = vehicleinformation;
    }

    public void setVehiclemaindiagram(String vehiclemaindiagram){
        this.vehiclemaindiagram = vehiclemaindiagram;
    }

}
