package app.insider.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.insider.view.WorkOrderActivityDetailView;

// 活动详情
public class WorkOrderActivityDetailPresenter extends WitIovPresenter<WorkOrderActivityDetailView> {

}
