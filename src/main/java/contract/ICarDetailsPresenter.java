/*
 * Declares the vehicle details presenter's loads for location, lock info and online state, plus
 * building preset buttons from the owner type, role menus and permission flags.
 */
package contract;

import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import java.util.List;

/** What CarDetailsPresenter offers its view. */
public interface ICarDetailsPresenter {

    void loadCarLocation(String vin);

    void loadVehicleLockInfo(String vin, boolean isAuth, boolean isSilent);

    void checkDeviceOnline(String vin);

    List<PresetButtonBean> buildPresetButtons(int carOwnerType, List<AccountMenuBean> roleMenus, boolean canLock, boolean canControl);
}
