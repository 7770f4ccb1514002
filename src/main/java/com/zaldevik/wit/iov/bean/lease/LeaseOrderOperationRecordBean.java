/*
 * Groups the operation records of one lease order, giving a count and a list of records. Both are
 * plain public fields with direct accessors.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseOrderOperationRecordBean implements Serializable {
    /**
     * Set separately from the list, so it can differ from the list's size. It reads 0 when never
     * set.
     */
    public int operationcount;

    public List<LeaseOrderOperationRecordInfoBean> operationrecordlist;

    public int getOperationcount(){
        return this.operationcount;
    }

    public List<LeaseOrderOperationRecordInfoBean> getOperationrecordlist(){
        return this.operationrecordlist;
    }

    public void setOperationcount(int operationcount){
        this.operationcount = operationcount;
    }

    public void setOperationrecordlist(List<LeaseOrderOperationRecordInfoBean> operationrecordlist){
        this.operationrecordlist = operationrecordlist;
    }

}
