/*
 * Takes two separate lists, FinanceMateBean items and FinanceItemBean items, each through its own
 * setter. The interface fixes no order between the two calls.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceMateBean;

import java.util.List;

/**
 * 车辆金融和配套View接口
 */
public interface FinanceMateView {
    void setFinanceMateBeanList(List<FinanceMateBean> list);

    void setFinanceItemBeanList(List<FinanceItemBean> list);
}
