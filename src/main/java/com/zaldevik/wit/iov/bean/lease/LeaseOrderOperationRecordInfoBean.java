/*
 * Describes one logged operation on an object: who did it, what behaviour it was, its content, and
 * when it happened. Instances are held in the list inside LeaseOrderOperationRecordBean. Every
 * field is public and also has a plain getter and setter with no validation.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class LeaseOrderOperationRecordInfoBean implements Serializable {
    public String id;

    /**
     * The object number and object type are free text that together name the object acted on.
     * Nothing here checks that they match a real order.
     */
    public String objectnumber;

    public String objecttype;

    public String operationbehavior;

    public String operationcontent;

    /**
     * A long holding 0 until set. The time unit is not fixed by this class, and readers must treat
     * 0 as possibly unset.
     */
    public long operationdate;

    /**
     * Text naming the operator, stored exactly as given, including null.
     */
    public String operationpeople;

    public String getId(){
        return this.id;
    }

    public String getObjectnumber(){
        return this.objectnumber;
    }

    public String getObjecttype(){
        return this.objecttype;
    }

    public String getOperationbehavior(){
        return this.operationbehavior;
    }

    public String getOperationcontent(){
        return this.operationcontent;
    }

    public long getOperationdate(){
        return this.operationdate;
    }

    public String getOperationpeople(){
        return this.operationpeople;
    }

    public void setId(String id){
        this.id = id;
    }

    public void setObjectnumber(String objectnumber){
        this.objectnumber = objectnumber;
    }

    public void setObjecttype(String objecttype){
        this.objecttype = objecttype;
    }

    public void setOperationbehavior(String operationbehavior){
        this.operationbehavior = operationbehavior;
    }

    public void setOperationcontent(String operationcontent){
        this.operationcontent = operationcontent;
    }

    public void setOperationdate(long operationdate){
        this.operationdate = operationdate;
    }

    public void setOperationpeople(String operationpeople){
        this.operationpeople = operationpeople;
    }

}
