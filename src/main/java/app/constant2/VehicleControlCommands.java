/*
 * Command names for remote vehicle operations, and builders that turn some of them into request
 * objects. buildAirConditionAccessor fills a climate accessor with a fixed preset for each
 * command. buildColdChainAccessor fills a cold-chain accessor and reads the target temperature
 * from VehicleUtils only for the temperature command. getCommandCode maps lock, power and
 * start/stop commands to 1 or 2. Each builder creates a new accessor on every call, and an unknown
 * command leaves that accessor's fields at their defaults.
 */
package app.constant2;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarControlAirConditionAccessor;
import com.zaldevik.wit.iov.bean.car.ColdChainControlAppAccessor;

/**
 * 车辆控制命令常量
 */
public class VehicleControlCommands {

    /**
     * 远程车辆控制命令定义
     */
    public static final String POWER_ON_CMD      = "power_on";
    public static final String POWER_OFF_CMD     = "power_off";
    public static final String EMPTY_CMD     = "";
    public static final String AC_OFF_CMD        = "ac_off";
    public static final String AC_RAPID_HEAT_CMD = "ac_rapid_heating";
    public static final String AC_RAPID_COOL_CMD = "ac_rapid_cooling";
    public static final String AC_WIND_SHIELD_CMD= "ac_wind_shield";
    public static final String AC_ON_WIND_SHIELD_CMD   = "ac_on_wind_shield";
    public static final String AC_ON_RAPID_HEAT_CMD    = "ac_on_rapid_heating";
    public static final String AC_ON_RAPID_COOL_CMD    = "ac_on_rapid_cooling";
    public static final String DOOR_LOCK_CMD     = "door_lock";
    public static final String DOOR_UNLOCK_CMD   = "door_unlock";
    public static final String COLD_CHAIN_DEFROST_CMD     = "cold_chain_defrost";
    public static final String COLD_CHAIN_ON_CMD     = "cold_chain_on";
    public static final String COLD_CHAIN_OFF_CMD    = "cold_chain_off";
    public static final String COLD_CHAIN_TEMP_CMD   = "cold_chain_temp";
    /**
     * getCommandCode maps the start command to 1 and the stop command to 2.
     */
    public static final String PEPS_START_CMD = "peps_start";
    public static final String PEPS_STOP_CMD = "peps_stop";

    /**
     * Each ac_on_* command sets onOff to 1 along with a preset. The matching bare command sends
     * the same preset with onOff 255. For example, AC_RAPID_COOL_CMD yields onOff 255, temperature
     * 1, wind 7, blowing mode 1 and circulation 1.
     */
    public static CarControlAirConditionAccessor buildAirConditionAccessor(String command) {
        CarControlAirConditionAccessor accessor = new CarControlAirConditionAccessor();
        // Switching on a String calls hashCode on it, so a null command throws
        // NullPointerException here and in the other two switches.
        switch (command) {
            case AC_ON_RAPID_HEAT_CMD:
                LogUtils.d("空调开启+极速升温");
                accessor.setOnOff(1);
                accessor.setTemperature(15);
                accessor.setWindStrength(7);
                accessor.setBlowingMode(3);
                accessor.setCirculation(2);
                break;
            // Identical to the AC_RAPID_COOL_CMD case further down, except that onOff is 1 instead
            // of 255.
            case AC_ON_RAPID_COOL_CMD:
                LogUtils.d("空调开启+极速降温");
                accessor.setOnOff(1);
                accessor.setTemperature(1);
                accessor.setWindStrength(7);
                accessor.setBlowingMode(1);
                accessor.setCirculation(1);
                break;
            // Same values as the rapid-heat preset except blowing mode, which is 5 instead of 3.
            case AC_ON_WIND_SHIELD_CMD:
                LogUtils.d("空调开启+前档除霜");
                accessor.setOnOff(1);
                accessor.setWindStrength(7);
                accessor.setBlowingMode(5);
                accessor.setTemperature(15);
                accessor.setCirculation(2);
                break;
            // Sets onOff to 2 and gives all four other fields the value 255.
            case AC_OFF_CMD:
                accessor.setOnOff(2);
                accessor.setCirculation(255);
                accessor.setTemperature(255);
                accessor.setWindStrength(255);
                accessor.setBlowingMode(255);
                break;
            case AC_RAPID_HEAT_CMD:
                accessor.setOnOff(255);
                accessor.setTemperature(15);
                accessor.setWindStrength(7);
                accessor.setBlowingMode(3);
                accessor.setCirculation(2);
                break;
            case AC_RAPID_COOL_CMD:
                accessor.setOnOff(255);
                accessor.setTemperature(1);
                accessor.setWindStrength(7);
                accessor.setBlowingMode(1);
                accessor.setCirculation(1);
                break;
            case AC_WIND_SHIELD_CMD:
                LogUtils.d("");
                accessor.setOnOff(255);
                accessor.setWindStrength(7);
                accessor.setBlowingMode(5);
                accessor.setTemperature(15);
                accessor.setCirculation(2);
                break;
            // Matched by a literal rather than a constant. It sets onOff to 1 and each of the
            // other four fields to 255.
            case "ac_on":
                accessor.setOnOff(1);
                accessor.setTemperature(255);
                accessor.setWindStrength(255);
                accessor.setBlowingMode(255);
                accessor.setCirculation(255);
                break;
            // An unmatched command returns the new accessor with no setter called, not null.
            default:
                break;
        }
        return accessor;
    }

    /**
     * Every known command sets function. Only COLD_CHAIN_TEMP_CMD also sets a temperature, read
     * from the VehicleUtils singleton at the moment of the call.
     */
    public static ColdChainControlAppAccessor buildColdChainAccessor(String command) {
        ColdChainControlAppAccessor accessor = new ColdChainControlAppAccessor();
        switch (command) {
            case COLD_CHAIN_OFF_CMD:
                accessor.setFunction("");
                break;
            case COLD_CHAIN_ON_CMD:
                accessor.setFunction("");
                break;
            case COLD_CHAIN_DEFROST_CMD:
                accessor.setFunction("");
                break;
            case COLD_CHAIN_TEMP_CMD:
                accessor.setTemperature(VehicleUtils.getInstance().getVehicleColdChainTemp());
                accessor.setFunction("");
                break;
            // Unknown commands return the accessor with neither function nor temperature set.
            default:
                break;
        }
        return accessor;
    }

    /**
     * Each constant equals its own number, from 1 to 17. getCommandCode returns only CODE_1 or
     * CODE_2.
     */
    public static class CommandCode {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
    }

    /**
     * 上锁/上电/启动返回 1，解锁/下电/熄火返回 2，其余返回 -1
     */
    public static int getCommandCode(String command) {
        // Cases fall through in groups. For example, "door_unlock" returns 2, while "ac_off" or
        // any cold-chain command matches no case and returns -1.
        switch (command) {
            case DOOR_LOCK_CMD:
            case POWER_ON_CMD:
            case PEPS_START_CMD:
                return CommandCode.CODE_1;
            case PEPS_STOP_CMD:
            case DOOR_UNLOCK_CMD:
            case POWER_OFF_CMD:
                return CommandCode.CODE_2;
            default:
                return -1; // 未找到有效代码
        }
    }
}
