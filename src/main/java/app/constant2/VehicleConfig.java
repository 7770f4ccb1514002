/*
 * Holds two static lists filled once when the class loads: service entries keyed by three service
 * codes, and plate-type entries that pair a CarConstants plate identifier with an index. Both are
 * public mutable ArrayLists shared by every caller, so a change made through either list is seen
 * by all of them.
 */
package app.constant2;

import com.zaldevik.wit.iov.bean.car.VehicleServiceBean;
import com.zaldevik.wit.iov.car.entity.PlateTypeBean;

import java.util.ArrayList;
import java.util.List;

public class VehicleConfig {

    public static final String SERVICE_CODE_20003 = "20003";
    public static final String SERVICE_CODE_20001 = "20001";
    public static final String SERVICE_CODE_20002 = "20002";

    /**
     * Entries are added in the order 20003, 20001, 20002, which is not ascending, and iteration
     * returns them in that order.
     */
    public static final List<VehicleServiceBean> services = new ArrayList<>();
    static {
        services.add(new VehicleServiceBean(SERVICE_CODE_20003, ""));
        services.add(new VehicleServiceBean(SERVICE_CODE_20001, ""));
        services.add(new VehicleServiceBean(SERVICE_CODE_20002, ""));
    }
    public static final List<PlateTypeBean> plateTypes = new ArrayList<>();
    static {
        // The third argument runs from 0 to 4 in add order, matching each entry's position in the
        // list.
        plateTypes.add(new PlateTypeBean("", CarConstants.BLUE_PLATE, 0));
        plateTypes.add(new PlateTypeBean("", CarConstants.GREEN_WHITE_GRADIENT_PLATE, 1));
        plateTypes.add(new PlateTypeBean("", CarConstants.YELLOW_PLATE, 2));
        plateTypes.add(new PlateTypeBean("", CarConstants.BLUE_WHITE_PLATE, 3));
        plateTypes.add(new PlateTypeBean("", CarConstants.BLUE_WHITE_GRADIENT_PLATE, 4));
    }
}
