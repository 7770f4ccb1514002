/*
 * Callback that receives a list of DashboardBean items to show.
 */
package app.view.callback;

import com.zaldevik.wit.iov.bean.account.DashboardBean;

import java.util.List;

public interface IDashboardView {

    void setData(List<DashboardBean> list);
}
