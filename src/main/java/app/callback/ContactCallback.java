/*
 * Listener with four hooks: refresh, a chosen EmContactBean, and two separate boolean switch
 * changes.
 */
package app.callback;

import com.zaldevik.wit.iov.bean.account.EmContactBean;

public interface ContactCallback {
    void onRefresh();
    void onContactSelected(EmContactBean emContact);
    void onContactSwitch(boolean checked);
    void onSecondContactSwitch(boolean checked);
}
