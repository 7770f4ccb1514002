package app.ui;

import com.zaldevik.wit.iov.bean.message.FinanceMateBean;
import java.util.List;

/**
 * The calls that FinanceCountMatePresenter's view makes on it.
 */
public interface FinanceCallback {

    void onFinanceLoaded(List<FinanceMateBean> requestList);

    void onFinanceEmpty();
}
