/*
 * Carries seven string fields: reqId, irr, kpre, startTime, endTime, status and accountId. Its
 * getters and setters store and return values unchanged. Times are kept as text, so any parsing or
 * comparison happens in the caller.
 */
package app.vehicle.model;

public class VckInfoBean {
    public String reqId;
    public String irr;
    public String kpre;
    public String startTime;
    public String endTime;
    public String status;
    public String accountId;

    public String getAccountId() {
        return accountId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIrr() {
        return irr;
    }

    public String getKpre() {
        return kpre;
    }

    public String getReqId() {
        return reqId;
    }


    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIrr(String irr) {
        this.irr = irr;
    }

    public void setKpre(String kpre) {
        this.kpre = kpre;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Lists six of the fields under their own labels; status is not included, so it does not
        // appear in this output.
        return "VckInfoBean [reqId=" + reqId + ", irr=" + irr + ", kpre=" + kpre + ", startTime=" + startTime
                + ", endTime=" + endTime + "  accoutId=" + accountId + "]";
    }
}
