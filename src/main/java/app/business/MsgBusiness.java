/*
 * Decodes a binary vehicle status message of at least 25 bytes into a RawVehicleStatus by reading
 * fixed byte offsets. Multi-byte counters are read with reversed byte order, single-byte readings
 * are scaled, and individual flags are taken as characters of a byte's binary string. The helper
 * methods replace sentinel or out-of-range readings with 0 and map a "0" flag character to true
 * for open and locked states. An optional byte at index 25 carries the charging gun state.
 */
package app.business;

import com.lanrifen.vck.business.bean.RawVehicleStatus;
import vck.sdk.ByteUtils;
import vck.sdk.Logger;

public class MsgBusiness {

    public static RawVehicleStatus parseMessage(byte[] content) {

        // Shorter messages yield an empty RawVehicleStatus instead of an index exception, because
        // indices up to 24 are read unconditionally below.
        if (content.length < 25) {
            Logger.info("MsgBusiness", "msg length < 25");
            return new RawVehicleStatus();
        }

        Logger.info("MsgBusiness", "msg data:" + ByteUtils.toHexString(content));

        // Bytes 0 to 3 reach bytesToInt in reverse order. The two-byte fields at 4 to 5 and 19 to
        // 20 are also reversed and padded with two zero bytes in front to fill four.
        byte[] totalMileageBytes = new byte[]{content[3], content[2], content[1], content[0]};
        int totalMileage = ByteUtils.bytesToInt(totalMileageBytes);

        byte[] extensionMileageBytes = new byte[]{0x0, 0x0, content[5], content[4]};
        int extensionMileage = ByteUtils.bytesToInt(extensionMileageBytes);

        byte[] pmBytes = new byte[]{0x0, 0x0, content[20], content[19]};
        int pm = toPmValue(ByteUtils.bytesToInt(pmBytes));

        // Byte 6 is read unsigned and halved with integer division, so 201 gives 100.
        int residualOil = ByteUtils.toUnsignedInt(content[6]) / 2;

        int lowOilCode = ByteUtils.toUnsignedInt(content[7]);
        // lowOil is true only when byte 7 is zero.
        boolean lowOil = lowOilCode == 0 ? true : false;

        // Byte 8 is read unsigned in tenths of a unit, so 125 gives 12.5.
        double voltage = ByteUtils.toUnsignedInt(content[8]) / 10.0;

        byte ninthType = content[9];
        // Each flag is one character of the eight-character binary string of byte 9 and stays a
        // "0"/"1" string until isOpen, isLocked or the brake fluid check converts it.
        String ninthBinary = ByteUtils.toBinaryString(ninthType);
        String carLamp = ninthBinary.charAt(7) + "";
        String brakeFluid = ninthBinary.charAt(6) + "";
        String drivingDoorLock = ninthBinary.charAt(5) + "";
        String passengerDoorLock = ninthBinary.charAt(4) + "";
        String drivingDoor = ninthBinary.charAt(3) + "";
        String passengerDoor = ninthBinary.charAt(2) + "";
        String trunk = ninthBinary.charAt(1) + "";
        String leftRearDoor = ninthBinary.charAt(0) + "";

        String tenthTypeBinary = ByteUtils.toBinaryString(content[10]);
        String rightRearDoor = tenthTypeBinary.charAt(7) + "";
        // Byte 10 packs several fields: two single flags from the last and first characters,
        // skylight from bits 1 to 4 and power supply type from bits 5 to 6. For 0x2A, skylight is
        // (0x2A >> 1) & 0xF = 5 and the power type is (0x2A >> 5) & 0x3 = 1.
        String theHood = tenthTypeBinary.charAt(0) + "";
        int skyLight = content[10];
        skyLight = skyLight >> 1;
        skyLight = skyLight & 0xF;


        int powerSupplyType = content[10];
        powerSupplyType = powerSupplyType >> 5;
        powerSupplyType = powerSupplyType & 0x3;


        //第25字节为1时表示充电枪状态
        boolean flag = content.length > 25 ? true : false;
        // The charging gun state is read only when an index 25 exists and equals 1, so a message
        // of exactly 25 bytes always gives false.
        boolean chargingGunState = flag && 1 == content[25] ? true : false;
        int flTire = ByteUtils.parseTirePressure(content[11]);
        int frTire = ByteUtils.parseTirePressure(content[12]);
        int rlTire = ByteUtils.parseTirePressure(content[13]);
        int rrTire = ByteUtils.parseTirePressure(content[14]);
        // Pressures from ByteUtils are divided by 10 with integer division before toTirePressure
        // filters them.
        flTire = flTire / 10;
        frTire = frTire / 10;
        rlTire = rlTire / 10;
        rrTire = rrTire / 10;
        int tirePressureFl = toTirePressure(flTire);
        int tirePressureFr = toTirePressure(frTire);
        int tirePressureRl = toTirePressure(rlTire);
        int tirePressureRr = toTirePressure(rrTire);
        // The same four variables are reused for the temperatures from bytes 15 to 18.
        flTire = ByteUtils.parseTireTemperature(content[15]);
        frTire = ByteUtils.parseTireTemperature(content[16]);
        rlTire = ByteUtils.parseTireTemperature(content[17]);
        rrTire = ByteUtils.parseTireTemperature(content[18]);
        int tireTemperatureFl = toTireTemperature(flTire);
        int tireTemperatureFr = toTireTemperature(frTire);
        int tireTemperatureRl = toTireTemperature(rlTire);
        int tireTemperatureRr = toTireTemperature(rrTire);

        //第21字节低三位为BCM类型
        int bcm = (content[21]) & 7;
        //第22字节为百公里匀速油耗，单位0.1
        int oilConsumption1 = content[22];
        // The 0xFF mask undoes sign extension, so byte 22 ranges from 0 to 255, which gives 0.0 to
        // 25.5 after the 0.1 scale.
        oilConsumption1 = oilConsumption1 & 0xFF;

        byte twentyThirdType = content[23];
        String twentyThirdBinary = ByteUtils.toBinaryString(twentyThirdType);
        double oilConsumption = oilConsumption1 * 0.1;
        //离客模式
        String closetoTheGuest = twentyThirdBinary.charAt(7) + "";
        //禁止靠近解锁
        String closeToUnlocking = twentyThirdBinary.charAt(6) + "";
        //防止拔钥匙闭锁
        String leaveTheLock = twentyThirdBinary.charAt(5) + "";
        //禁止被动解锁
        String passiveUnlocking = twentyThirdBinary.charAt(4) + "";
        //被动闭塞
        String passiveAtresia = twentyThirdBinary.charAt(3) + "";
        //左前车窗
        String fLWindow = twentyThirdBinary.charAt(2) + "";
        //右前车窗
        String fRWindow = twentyThirdBinary.charAt(1) + "";
        //左后车窗
        String rLWindow = twentyThirdBinary.charAt(0) + "";

        String twentyFourthBinary = ByteUtils.toBinaryString(content[24]);
        //右后车窗
        String rRWindow = twentyFourthBinary.charAt(7) + "";

        int hatchbackDoor = content[24];
        hatchbackDoor = hatchbackDoor >> 1;
        hatchbackDoor = hatchbackDoor & 0xFF;
        // brakeFluid becomes true when its bit is "0", the same polarity that isOpen and isLocked
        // use.
        return new RawVehicleStatus().setChargingGunState(chargingGunState)
                .setTotalMileage(totalMileage)
                .setExtensionMileage(extensionMileage)
                .setPm(pm).setResidualOil(residualOil)
                .setLowOil(lowOil).setVoltage(voltage)
                .setCarLamp(isOpen(carLamp))
                .setBrakeFluid(brakeFluid.equals("0") ? true : false)
                .setDrivingDoorLock(isLocked(drivingDoorLock))
                .setPassengerDoorLock(isLocked(passengerDoorLock))
                .setDrivingDoor(isOpen(drivingDoor))
                .setPassengerDoor(isOpen(passengerDoor))
                .setTrunk(isOpen(trunk))
                .setLeftRearDoor(isOpen(leftRearDoor))
                .setRightRearDoor(isOpen(rightRearDoor))
                .setSkylight(skyLight)
                .setPowerSupplyTypeStr(powerSupplyType)
                .setFlTirePressure(tirePressureFl)
                .setFrTirePressure(tirePressureFr)
                .setRlTirePressure(tirePressureRl)
                .setRrTirePressure(tirePressureRr)
                .setFlTireTemperature(tireTemperatureFl)
                .setFrTireTemperature(tireTemperatureFr)
                .setRlTireTemperature(tireTemperatureRl)
                .setRrTireTemperature(tireTemperatureRr)

                //BCM类型
                .setBcmType(bcm)
                //百公里匀速油耗
                .setOilConsumption(oilConsumption)
                //离客模式
                .setClosetoTheGuest(closetoTheGuest)
                //禁止靠近解锁
                .setCloseToUnlocking(closeToUnlocking)
                //防止拔钥匙闭锁
                .setLeaveTheLock(leaveTheLock)
                //禁止被动解锁
                .setPassiveUnlocking(passiveUnlocking)
                //被动闭塞
                .setPassiveAtresia(passiveAtresia)
                //左前车窗
                .setfLWindow(fLWindow)
                //右前车窗
                .setfRWindow(fRWindow)
                //左后车窗
                .setrLWindow(rLWindow)
                //右后车窗
                .setrRWindow(rRWindow)
                //后备箱门
                .setHatchbackDoor(hatchbackDoor)
                //引擎盖
                .setTheHood(theHood);

    }

    /**
     * Handles the same -110120 sentinel as toTirePressure, which becomes 0; every other value
     * passes through unchanged.
     */
    public static int toTireTemperature(int tireTemperature) {
        if (tireTemperature == -110120) {
            return 0;
        }
        return tireTemperature;
    }

    /**
     * Readings from 0 to 1000 are multiplied by 10 (35 gives 350); anything outside that range,
     * negatives included, becomes 0.
     */
    public static int toPmValue(int pmDegree) {
        if (pmDegree >= 0 && pmDegree <= 1000) {
            pmDegree *= 10;
        } else {
            pmDegree = 0;
        }
        return pmDegree;
    }

    public static int toTirePressure(int tirePressure) {
        //传感器异常值-110120转换为0
        if (tirePressure == -110120) {
            return 0;
        }
        return tirePressure;
    }

    /**
     * Only "0" gives true; "1" and any other string give false, and a null argument throws.
     */
    public static boolean isLocked(String bit) {
        if (bit.equals("0")) {
            return true;
        } else if (bit.equals("1")) {
            return false;
        }
        return false;
    }

    /**
     * Uses the same mapping as isLocked: "0" means open, anything else means closed.
     */
    public static boolean isOpen(String bit) {
        if (bit.equals("0")) {
            return true;
        } else if (bit.equals("1")) {
            return false;
        }
        return false;
    }


}
