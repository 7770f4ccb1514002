/*
 * Listener with one method that receives an AccountRequest.
 */
package app.callback;

import com.zaldevik.wit.iov.bean.account.AccountRequest;

public interface AccountCallback {
    void onAccountRequest(AccountRequest accountRequest);
}
