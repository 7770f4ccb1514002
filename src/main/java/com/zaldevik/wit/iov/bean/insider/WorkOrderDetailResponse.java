/*
 * Groups three lists that travel together: two lists of SuggestionContentBean and one list of
 * WorkOrderDetailBean. Each getter returns the stored list itself and each setter keeps the given
 * reference, so all three lists are null until set and share state with whoever supplied them.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderDetailResponse implements Serializable {
    public List<SuggestionContentBean> getCloseSuggestList() {
        return closeSuggestList;
    }

    public List<SuggestionContentBean> getSuggestList() {
        return suggestList;
    }

    public List<WorkOrderDetailBean> getWorkOrderList() {
        return workOrderList;
    }

    public void setCloseSuggestList(List<SuggestionContentBean> closeSuggestList) {
        this.closeSuggestList = closeSuggestList;
    }

    public void setSuggestList(List<SuggestionContentBean> suggestList) {
        this.suggestList = suggestList;
    }

    public void setWorkOrderList(List<WorkOrderDetailBean> workOrderList) {
        this.workOrderList = workOrderList;
    }

    /**
     * Both suggestion lists have the same element type, so the types alone do not stop a caller
     * from passing one where the other is meant.
     */
    private List<SuggestionContentBean> closeSuggestList;
    private List<SuggestionContentBean> suggestList;
    private List<WorkOrderDetailBean> workOrderList;
}
