/*
 * Callback that receives the loaded AccountInfo for display.
 */
package app.view.callback;

import com.zaldevik.wit.iov.bean.account.AccountInfo;

public interface IAccountMainView {
    void setAccountInfo(AccountInfo accountInfo);
}
