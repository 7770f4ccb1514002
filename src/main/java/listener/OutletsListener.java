package listener;

import com.zaldevik.wit.iov.bean.car.OutletsBean;

/**
 * Told when the favourite icon of an outlet in a list is tapped.
 */
public interface OutletsListener {
    void onClickCollect(OutletsBean bean, int position);
}
