/*
 * Turns a verified vehicle-status frame into a RawVehicleStatus, then into a VehicleWarnBean of
 * warning codes. parseCarState has the security helper verify the raw bytes, cuts the payload out
 * of the verified frame and passes it to MsgBusiness.parseMessage. buildVehicleWarn reads that
 * status object and adds one code for each abnormal group it finds. Both methods are static and
 * keep no state between calls.
 */
package app.business;

import com.lanrifen.vck.business.bean.RawVehicleStatus;
import com.lanrifen.vck.business.bean.VehicleWarnBean;
import com.google.gson.Gson;

import app.vehicle.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import vck.sdk.ByteUtils;
import vck.sdk.Logger;
import vck.security.VckSecurityHelper;

public class MsgParseUtils {
    public static final String TAG = "paresMsgUtils";
    public static List<Integer> warnTypes; //异常项
    public static final String VALUE_ON = "1"; //打开
    /**
     * 解析车的状态
     *
     * @param msgbyte 车的状态字节流
     * @return 车辆状态实体
     */
    public static RawVehicleStatus parseCarState(byte[] msgbyte, String deviceAddress, VckSecurityHelper vckSecurityHelper) {
        // Stays null unless verification succeeds and the frame passes the header and length
        // checks, so every rejected input returns null.
        RawVehicleStatus carStatusBean = null;
        if (msgbyte == null) {
            Logger.w(TAG,"analyticMsg : msgbyte is null");
            return null;
        }
        // vckSecurityHelper is dereferenced directly, so it must not be null; verification runs
        // against deviceAddress.
        ApiResult verfyRSt = vckSecurityHelper.verifyCommand(deviceAddress, msgbyte);
        if (verfyRSt.isSuccess()) {
            // 校验指令并解析出实体缓存;
            byte[] carresbyte = (byte[]) verfyRSt.getResData();
            Logger.d(TAG,  "car state bean before :" + ByteUtils.toHexString(carresbyte));
            //验签成功,返回数据是车辆数据，0xFF表示车辆数据
            if (carresbyte != null && carresbyte.length > 6 && (carresbyte[2] & 0xff) == 0xff) {
                int cmdlengh = carresbyte[6] & 0xff;
                // Example: a 20-byte frame leaves 13 bytes after the header, so a length byte of
                // 10 copies bytes 7 to 16. A length byte of 14 is rejected before arraycopy could
                // run past the end.
                if (cmdlengh > carresbyte.length - 7) {
                    Logger.w(TAG, "parseCmd CarStateBean length err.");
                    return null;
                }
                byte[] cmdbyte;
                cmdbyte = new byte[cmdlengh];
                System.arraycopy(carresbyte, 7, cmdbyte, 0, cmdlengh);
                Logger.d(TAG, "car state bean :" + ByteUtils.toHexString(cmdbyte));
                carStatusBean = MsgBusiness.parseMessage(cmdbyte);
                Logger.i(TAG, "CarStateBean:" + carStatusBean.toString());
            }
        } else {
            Logger.w(TAG, "parseCmd CarStateBean err." );
        }
        return carStatusBean;
    }

    /**
     * 封装异常车辆实体数据
     *
     * @param carStateBean 车辆状态实体
     */
    public static VehicleWarnBean buildVehicleWarn(RawVehicleStatus carStateBean) {
        // Always returns a bean. With null input, or with no abnormal item, the bean is returned
        // as constructed, with no type or exception list set.
        VehicleWarnBean vehicleWarnBean = new VehicleWarnBean();
        if (carStateBean != null) {
            Logger.i(TAG,"CarStateBean:" + carStateBean.toString());
            List<Integer> warnTypes = new ArrayList<>();
            // Codes are appended in check order, so the list is ascending. For door and trunk
            // flags false counts as abnormal, while lock flags count as abnormal when true.
            if (carStateBean.getDrivingDoorLock() || carStateBean.getPassengerDoorLock()) {
                warnTypes.add(1);
            }

            if (!carStateBean.getDrivingDoor() || !carStateBean.getPassengerDoor() || !carStateBean.getLeftRearDoor() || !carStateBean.getRightRearDoor()) {
                warnTypes.add(2);
            }

            if (!carStateBean.getTrunk() || carStateBean.getHatchbackDoor() == 1 || carStateBean.getHatchbackDoor() == 3 || carStateBean.getHatchbackDoor() == 5) {
                warnTypes.add(3);
            }

            if (1 == carStateBean.getSkylight() || 2 == carStateBean.getSkylight() || 3 == carStateBean.getSkylight() || 5 == carStateBean.getSkylight() || 6 == carStateBean.getSkylight()|| 7 == carStateBean.getSkylight()) {
                warnTypes.add(4);
            }

            if (VALUE_ON.equals(carStateBean.getfLWindow()) || VALUE_ON.equals(carStateBean.getfRWindow()) || VALUE_ON.equals(carStateBean.getrLWindow())|| VALUE_ON.equals(carStateBean.getrRWindow())) {
                warnTypes.add(5);
            }

            if (carStateBean.getPowerSupplyTypeStr() != 0) {
                warnTypes.add(6);
            }
            if (VALUE_ON.equals(carStateBean.getTheHood())) {
                warnTypes.add(7);
            }
            // Example: a driving door flag of false and a hood value of "1" give [2, 7], and the
            // bean gets type 3 with that list.
            int warnCount = warnTypes.size();
            if (warnCount > 0) {
                vehicleWarnBean.setType(3).setExceptionItem(warnTypes);
            }
            Logger.i(TAG,"VehicleWarnBean_json:" + new Gson().toJson(vehicleWarnBean));

        }
        return vehicleWarnBean;
    }

}
