/*
 * Callbacks for a refresh signal and for receiving a list of integer ids.
 */
package callbacks;

import java.util.List;

public interface IdListener {
    void onRefresh();
    void onIdsReceived(List<Integer> ids);
}
