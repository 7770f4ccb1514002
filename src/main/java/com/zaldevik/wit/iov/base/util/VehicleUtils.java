/*
 * Keeps the logged-in account's default vehicle and a few per-vehicle settings, and sorts vehicles
 * by power-type string. A lazily created singleton holds the default vehicle in a static field. It
 * mirrors that vehicle to shared preferences as Gson JSON, under a key suffixed with the current
 * account uid, so getDefaultVehicle can reload it after a restart while the user is logged in. The
 * control value, cold-chain temperature and OTA progress are read and written straight through
 * preferences, each under its own account-suffixed key. Static helpers format energy codes and
 * shorten VINs, the is* methods compare a power-type string against the POWER_TYPE constants, and
 * thisCarIs* apply those checks to the default vehicle.
 */
package com.zaldevik.wit.iov.base.util;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

/**
 * Callers reach the instance methods through getInstance(). The first sample trip list below is a
 * JSON array string in which each element has numeric longitude and latitude but speed as a quoted
 * string, so a parser must accept speed as text.
 */
public class VehicleUtils {
    //示例行程轨迹点
    public static final String TRIP_POINT_LIST_001 =
            "[" +
                    "{\"longitude\":112.79989327701156,\"latitude\":22.81685809531433,\"speed\":\"11.5\"}," +
                    "{\"longitude\":112.80068419779185,\"latitude\":22.816470776929695,\"speed\":\"19.5\"}," +
                    "{\"longitude\":112.80096380956444,\"latitude\":22.81628829076636,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.80097978734742,\"latitude\":22.816278263076658,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.8009797872181,\"latitude\":22.81627626234914,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.80183458308653,\"latitude\":22.815640736478215,\"speed\":\"48.5\"}," +
                    "{\"longitude\":112.80431101783479,\"latitude\":22.814130344606323,\"speed\":\"63.5\"}," +
                    "{\"longitude\":112.8074103489442,\"latitude\":22.812026590939794,\"speed\":\"70.5\"}," +
                    "{\"longitude\":112.81036569694169,\"latitude\":22.80974283553111,\"speed\":\"70.5\"}," +
                    "{\"longitude\":112.81304134400655,\"latitude\":22.807615476526035,\"speed\":\"54.0\"}," +
                    "{\"longitude\":112.8138799521733,\"latitude\":22.80690175755072,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.81388793904405,\"latitude\":22.806897742123596,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.81388793891503,\"latitude\":22.806895741409626,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.81462270530368,\"latitude\":22.806192199092823,\"speed\":\"52.0\"}," +
                    "{\"longitude\":112.81684292644823,\"latitude\":22.80401147599302,\"speed\":\"69.5\"}," +
                    "{\"longitude\":112.81966203759627,\"latitude\":22.801273406352777,\"speed\":\"71.5\"}," +
                    "{\"longitude\":112.82247307242226,\"latitude\":22.798487256870935,\"speed\":\"82.0\"}," +
                    "{\"longitude\":112.82545974797662,\"latitude\":22.79592479600736,\"speed\":\"73.0\"}," +
                    "{\"longitude\":112.82970032157716,\"latitude\":22.795752746451175,\"speed\":\"74.5\"}," +
                    "{\"longitude\":112.83382106052598,\"latitude\":22.795616886864128,\"speed\":\"77.5\"}," +
                    "{\"longitude\":112.83768626074102,\"latitude\":22.79547751687557,\"speed\":\"76.5\"}," +
                    "{\"longitude\":112.84209452415318,\"latitude\":22.79438885543177,\"speed\":\"84.0\"}," +
                    "{\"longitude\":112.84568825242205,\"latitude\":22.792331488299133,\"speed\":\"78.5\"}," +
                    "{\"longitude\":112.84948178603656,\"latitude\":22.79015185196014,\"speed\":\"76.0\"}," +
                    "{\"longitude\":112.85310792106611,\"latitude\":22.790037404692725,\"speed\":\"74.0\"}," +
                    "{\"longitude\":112.85685414734515,\"latitude\":22.790673220254117,\"speed\":\"76.0\"}," +
                    "{\"longitude\":112.8614634197271,\"latitude\":22.791197882566337,\"speed\":\"84.0\"}," +
                    "{\"longitude\":112.86539395532374,\"latitude\":22.789713323591588,\"speed\":\"75.0\"}," +
                    "{\"longitude\":112.86896534179512,\"latitude\":22.788277664152382,\"speed\":\"75.5\"}," +
                    "{\"longitude\":112.87287272308888,\"latitude\":22.786695865939645,\"speed\":\"73.5\"}," +
                    "{\"longitude\":112.87603730140094,\"latitude\":22.784831301324857,\"speed\":\"61.5\"}," +
                    "{\"longitude\":112.87689240774655,\"latitude\":22.783907979249037,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.87690039891464,\"latitude\":22.78388996382287,\"speed\":\"8.5\"}," +
                    "{\"longitude\":112.87867462748176,\"latitude\":22.781991304059634,\"speed\":\"80.0\"}," +
                    "{\"longitude\":112.88207159226285,\"latitude\":22.778982721727814,\"speed\":\"85.0\"}," +
                    "{\"longitude\":112.88568487041013,\"latitude\":22.77623844847194,\"speed\":\"85.0\"}," +
                    "{\"longitude\":112.88932271238271,\"latitude\":22.77441494613622,\"speed\":\"78.0\"}," +
                    "{\"longitude\":112.89350497640015,\"latitude\":22.773367896353903,\"speed\":\"78.0\"}," +
                    "{\"longitude\":112.89661608446895,\"latitude\":22.771189619577616,\"speed\":\"50.0\"}," +
                    "{\"longitude\":112.8973839301285,\"latitude\":22.770653119449285,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.8973839301285,\"latitude\":22.770653119449285,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.89738392987368,\"latitude\":22.770649118136554,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.8975279037681,\"latitude\":22.770547026608256,\"speed\":\"36.5\"}," +
                    "{\"longitude\":112.90002363303272,\"latitude\":22.76930375064063,\"speed\":\"64.0\"}," +
                    "{\"longitude\":112.90279169706905,\"latitude\":22.76843080934867,\"speed\":\"37.0\"}," +
                    "{\"longitude\":112.9058562058604,\"latitude\":22.76783227154591,\"speed\":\"58.5\"}," +
                    "{\"longitude\":112.90896922663339,\"latitude\":22.768026406058414,\"speed\":\"39.5\"}," +
                    "{\"longitude\":112.90991362741133,\"latitude\":22.768084531062797,\"speed\":\"26.5\"}," +
                    "{\"longitude\":112.91164244716727,\"latitude\":22.767804736632094,\"speed\":\"19.5\"}," +
                    "{\"longitude\":112.91217074068598,\"latitude\":22.767944899495696,\"speed\":\"22.5\"}," +
                    "{\"longitude\":112.91386773789645,\"latitude\":22.76781931947084,\"speed\":\"41.5\"}," +
                    "{\"longitude\":112.9162212844536,\"latitude\":22.766593773858624,\"speed\":\"54.5\"}," +
                    "{\"longitude\":112.91915964090647,\"latitude\":22.76582493891297,\"speed\":\"62.5\"}," +
                    "{\"longitude\":112.92120157894472,\"latitude\":22.766130249709015,\"speed\":\"1.0\"}," +
                    "{\"longitude\":112.92166604823676,\"latitude\":22.766202575029467,\"speed\":\"36.5\"}," +
                    "{\"longitude\":112.9231074971685,\"latitude\":22.7652632695501,\"speed\":\"57.5\"}," +
                    "{\"longitude\":112.92241057562691,\"latitude\":22.76244586738839,\"speed\":\"57.0\"}," +
                    "{\"longitude\":112.92219416074083,\"latitude\":22.759474768690506,\"speed\":\"34.0\"}," +
                    "{\"longitude\":112.92191381358965,\"latitude\":22.75856028795665,\"speed\":\"27.5\"}," +
                    "{\"longitude\":112.92128112423164,\"latitude\":22.75775361627018,\"speed\":\"29.0\"}," +
                    "{\"longitude\":112.92031218673938,\"latitude\":22.757783023621872,\"speed\":\"3.5\"}," +
                    "{\"longitude\":112.92035223166741,\"latitude\":22.75789308253254,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.92036023925961,\"latitude\":22.757893087350023,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.92035223166741,\"latitude\":22.75789308253254,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.92035223179492,\"latitude\":22.75789508316658,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.92035223192245,\"latitude\":22.75789708380062,\"speed\":\"0.0\"}," +
                    "{\"longitude\":112.92036023951465,\"latitude\":22.757897088618105,\"speed\":\"0.0\"}" +
                    "]";

    /**
     * Same element shape as the first list, but with a space after each colon; JSON parsers ignore
     * that whitespace.
     */
    public static final String TRIP_POINT_LIST_002 =
            "[" +
                    "{\"longitude\": 113.08413995271856,\"latitude\": 22.78223062896924,\"speed\": \"77.0\"}," +
                    "{\"longitude\": 113.08033496890657,\"latitude\": 22.780610447481187,\"speed\": \"78.0\"}," +
                    "{\"longitude\": 113.07656934912724,\"latitude\": 22.779009682449068,\"speed\": \"88.5\"}," +
                    "{\"longitude\": 113.07207376268225,\"latitude\": 22.777143205078602,\"speed\": \"87.0\"}," +
                    "{\"longitude\": 113.06808223992353,\"latitude\": 22.77544272382981,\"speed\": \"80.0\"}," +
                    "{\"longitude\": 113.0645148448095,\"latitude\": 22.77293805300938,\"speed\": \"91.0\"}," +
                    "{\"longitude\": 113.0610350368063,\"latitude\": 22.769576762029406,\"speed\": \"77.0\"}," +
                    "{\"longitude\": 113.05824441434918,\"latitude\": 22.766984618626118,\"speed\": \"76.5\"}," +
                    "{\"longitude\": 113.05427454307429,\"latitude\": 22.764669834965872,\"speed\": \"81.0\"}," +
                    "{\"longitude\": 113.05028004040206,\"latitude\": 22.762964641623668,\"speed\": \"80.5\"}," +
                    "{\"longitude\": 113.04650157419024,\"latitude\": 22.76134545967589,\"speed\": \"89.5\"}," +
                    "{\"longitude\": 113.0420646111174,\"latitude\": 22.758529829936894,\"speed\": \"95.0\"}," +
                    "{\"longitude\": 113.03895908386586,\"latitude\": 22.755188930436127,\"speed\": \"80.0\"}," +
                    "{\"longitude\": 113.03479418424035,\"latitude\": 22.755332063320793,\"speed\": \"68.5\"}," +
                    "{\"longitude\": 113.03070909308832,\"latitude\": 22.755322966460337,\"speed\": \"83.5\"}," +
                    "{\"longitude\": 113.02655937697135,\"latitude\": 22.754731165664065,\"speed\": \"80.5\"}," +
                    "{\"longitude\": 113.02181535298625,\"latitude\": 22.754827559465863,\"speed\": \"83.0\"}," +
                    "{\"longitude\": 113.01780163005672,\"latitude\": 22.756426285439364,\"speed\": \"94.0\"}," +
                    "{\"longitude\": 113.01317755904711,\"latitude\": 22.757712922541867,\"speed\": \"83.5\"}," +
                    "{\"longitude\": 113.00850507053732,\"latitude\": 22.757646847042203,\"speed\": \"82.0\"}," +
                    "{\"longitude\": 113.00431425036005,\"latitude\": 22.75806432116053,\"speed\": \"79.5\"}," +
                    "{\"longitude\": 112.9998585292796,\"latitude\": 22.75888513952499,\"speed\": \"80.0\"}," +
                    "{\"longitude\": 112.99566780826207,\"latitude\": 22.759432750034186,\"speed\": \"76.5\"}," +
                    "{\"longitude\": 112.9923122238851,\"latitude\": 22.76145143058558,\"speed\": \"76.0\"}," +
                    "{\"longitude\": 112.98933410520463,\"latitude\": 22.764153554189452,\"speed\": \"69.5\"}," +
                    "{\"longitude\": 112.98686179609271,\"latitude\": 22.76639710678947,\"speed\": \"55.5\"}," +
                    "{\"longitude\": 112.98518413881052,\"latitude\": 22.766792418967377,\"speed\": \"54.0\"}," +
                    "{\"longitude\": 112.98280000718418,\"latitude\": 22.764628953974526,\"speed\": \"59.0\"}," +
                    "{\"longitude\": 112.9814995549749,\"latitude\": 22.762488617847477,\"speed\": \"12.0\"}," +
                    "{\"longitude\": 112.98145139015281,\"latitude\": 22.76240045508212,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.98143533751376,\"latitude\": 22.76240641217885,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.98143533764345,\"latitude\": 22.7624084128208,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.98141928254563,\"latitude\": 22.762376357725877,\"speed\": \"22.0\"}," +
                    "{\"longitude\": 112.98043992286695,\"latitude\": 22.76028496466582,\"speed\": \"57.5\"}," +
                    "{\"longitude\": 112.97788745729356,\"latitude\": 22.757829174798726,\"speed\": \"52.0\"}," +
                    "{\"longitude\": 112.97676380959835,\"latitude\": 22.757243947826836,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.97676380921007,\"latitude\": 22.757237945928537,\"speed\": \"3.0\"}," +
                    "{\"longitude\": 112.97595319867058,\"latitude\": 22.756849646381127,\"speed\": \"27.5\"}," +
                    "{\"longitude\": 112.97442030791929,\"latitude\": 22.756135346169106,\"speed\": \"32.5\"}," +
                    "{\"longitude\": 112.9726868565672,\"latitude\": 22.755422582075578,\"speed\": \"21.5\"}," +
                    "{\"longitude\": 112.97159546044591,\"latitude\": 22.754889595097623,\"speed\": \"47.0\"}," +
                    "{\"longitude\": 112.96919607554003,\"latitude\": 22.753144960339235,\"speed\": \"60.5\"}," +
                    "{\"longitude\": 112.96632347212244,\"latitude\": 22.751255292361297,\"speed\": \"61.0\"}," +
                    "{\"longitude\": 112.9632345860006,\"latitude\": 22.750369676863155,\"speed\": \"66.0\"}," +
                    "{\"longitude\": 112.95962464766633,\"latitude\": 22.749939344645124,\"speed\": \"64.0\"}," +
                    "{\"longitude\": 112.95724238401341,\"latitude\": 22.750288278854303,\"speed\": \"10.0\"}," +
                    "{\"longitude\": 112.95709801194127,\"latitude\": 22.750321982003292,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.95709801181275,\"latitude\": 22.750319981383033,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.95710603232729,\"latitude\": 22.750315997200968,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.95637616460782,\"latitude\": 22.750510514901407,\"speed\": \"30.0\"}," +
                    "{\"longitude\": 112.95444331692154,\"latitude\": 22.751036684027557,\"speed\": \"42.0\"}," +
                    "{\"longitude\": 112.95250259666581,\"latitude\": 22.751584979805074,\"speed\": \"42.0\"}," +
                    "{\"longitude\": 112.94964793293826,\"latitude\": 22.752481814433533,\"speed\": \"51.5\"}," +
                    "{\"longitude\": 112.94801226386802,\"latitude\": 22.75297098756106,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.94771561006813,\"latitude\": 22.753054484393225,\"speed\": \"25.0\"}," +
                    "{\"longitude\": 112.94569527218908,\"latitude\": 22.753867226403614,\"speed\": \"65.5\"}," +
                    "{\"longitude\": 112.94212003166264,\"latitude\": 22.75536588308729,\"speed\": \"69.0\"}," +
                    "{\"longitude\": 112.93836104025057,\"latitude\": 22.75708888248875,\"speed\": \"81.5\"}," +
                    "{\"longitude\": 112.93461875007634,\"latitude\": 22.75927265046298,\"speed\": \"64.5\"}," +
                    "{\"longitude\": 112.93371332299193,\"latitude\": 22.759755703478262,\"speed\": \"24.5\"}," +
                    "{\"longitude\": 112.93603703874363,\"latitude\": 22.758146088283706,\"speed\": \"44.5\"}," +
                    "{\"longitude\": 112.93541185953639,\"latitude\": 22.756152655830643,\"speed\": \"75.5\"}," +
                    "{\"longitude\": 112.93286356125363,\"latitude\": 22.753036583032664,\"speed\": \"72.0\"}," +
                    "{\"longitude\": 112.9293864092154,\"latitude\": 22.752218563377582,\"speed\": \"60.0\"}," +
                    "{\"longitude\": 112.9256616344811,\"latitude\": 22.75296935965844,\"speed\": \"81.5\"}," +
                    "{\"longitude\": 112.92236204596011,\"latitude\": 22.754927446088843,\"speed\": \"45.5\"}," +
                    "{\"longitude\": 112.92236218320073,\"latitude\": 22.75708012465923,\"speed\": \"23.5\"}," +
                    "{\"longitude\": 112.9223303221931,\"latitude\": 22.75978496103904,\"speed\": \"73.5\"}," +
                    "{\"longitude\": 112.92309138376477,\"latitude\": 22.763756771677354,\"speed\": \"76.0\"}," +
                    "{\"longitude\": 112.9230915367616,\"latitude\": 22.76615554688058,\"speed\": \"5.5\"}," +
                    "{\"longitude\": 112.92307552200631,\"latitude\": 22.766195548251122,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.9230755217511,\"latitude\": 22.76619154695372,\"speed\": \"0.0\"}," +
                    "{\"longitude\": 112.92282727421829,\"latitude\": 22.76649146592978,\"speed\": \"51.0\"}," +
                    "{\"longitude\": 112.91911961168996,\"latitude\": 22.765924949429895,\"speed\": \"26.5\"}," +
                    "{\"longitude\": 112.91786257399345,\"latitude\": 22.76655650384607,\"speed\": \"51.5\"}," +
                    "{\"longitude\": 112.91574104186816,\"latitude\": 22.76833214516746,\"speed\": \"39.0\"}," +
                    "{\"longitude\": 112.91534877954751,\"latitude\": 22.768614086189586,\"speed\": \"4.5\"}," +
                    "{\"longitude\": 112.91530074650306,\"latitude\": 22.768626072092413,\"speed\": \"0.0\"}" +
                    "]";

    //能源类型：燃油
    public static final String POWER_TYPE_DIESEL_OIL = "DIESEL_OIL";
    //复合能源混动
    public static final String POWER_TYPE_GAS_ELECTRIC_HYBRID = "GAS_ELECTRIC_HYBRID";
    //液化天然气
    public static final String POWER_TYPE_LNG = "LNG";
    //压缩天然气
    public static final String POWER_TYPE_CNG = "CNG";
    //天然气
    public static final String POWER_TYPE_NG = "NG";
    //石油电混动
    public static final String POWER_TYPE_OIL_ELECTRIC_HYBRID = "OIL_ELECTRIC_HYBRID";
    //纯电
    public static final String POWER_TYPE_PURE_ELECTRIC = "PURE_ELECTRIC";
    //燃料电池
    public static final String POWER_TYPE_FUEL_CELL = "FUEL_CELL";

    /**
     * 车辆控制操作码
     */
    //打开
    public static final int VEHICLE_CONTROL_TYPE_ON = 0x0A;
    //关闭
    public static final int VEHICLE_CONTROL_TYPE_OFF = 0x0B;
    //车门解锁
    public static final int VEHICLE_CONTROL_TYPE_DOOR_UNLOCK = 0x14;
    //车门锁止
    public static final int VEHICLE_CONTROL_TYPE_DOOR_LOCK = 0x15;
    /**
     * Base names for the preference keys, used only through the get*Key helpers below. Those
     * helpers append "@" and the account uid, so two accounts on one device keep separate entries.
     */
    private static final String VEHICLE_CATCH_KEY = "vehicle_catch_key";
    private static final String VEHICLE_OTA_CATCH_KEY = "vehicle_ota_catch_key";
    private static final String VEHICLE_COLD_CHAIN_TEMP_KEY = "vehicle_cold_chain_temp_key";
    private static final String VEHICLE_CONTROL_CATCH_KEY = "vehicle_control_catch_key";
    /**
     * volatile so that a thread reading sInstance outside the lock in getInstance sees a fully
     * constructed object, not just a non-null reference.
     */
    private static volatile VehicleUtils sInstance;
    /**
     * Static in-memory copy of the default vehicle, shared by every caller. Null means either no
     * vehicle was set or it has not yet been loaded; while it stays null and the user is logged
     * in, getDefaultVehicle tries the load again on each call.
     */
    private static VehicleBean vehicleBean;

    //体验模式下的车辆信息，包含体验用户所拥有的车辆信息。
    private VehicleBean experienceModeVehicleBean;
    //当前持有车辆是否为体验权车辆
    private volatile boolean isExperienceMode;

    /**
     * Maps a numeric energy code to a Chinese label. Null and every value other than 1 and 3 yield
     * "未知"; for example 3 returns "新能源" and 2 returns "未知".
     */
    public static String formatEnergyType(Integer energyType) {
        // The null check must come first, because the comparisons below unbox energyType and would
        // throw NullPointerException on null.
        if (energyType == null) {
            return "未知";
        } else if (energyType == 1) {
            return "燃油";
        } else if (energyType == 3) {
            return "新能源";
        } else {
            return "未知";
        }
    }

    /**
     * Label for a vehicle: a non-empty carNumber wins even when vin is null, and otherwise the
     * method falls back to the same shortening that getShotVin uses.
     */
    public static String getCarNumber(String carNumber, String vin) {
        if (TextUtils.isEmpty(carNumber)) {
            if (!TextUtils.isEmpty(vin)) {
                // A 17-character VIN gives substring(9), its last 8 characters; a VIN of exactly 8
                // or fewer characters is returned unchanged.
                if (vin.length() > 8) {
                    return vin.substring(vin.length() - 8);
                } else {
                    return vin;
                }
            } else {
                // Both inputs null or empty yield the placeholder "-".
                return "-";
            }
        }
        return carNumber;
    }

    /**
     * Double-checked locking. The unsynchronized check avoids taking the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static VehicleUtils getInstance() {
        if (sInstance == null) {
            synchronized (VehicleUtils.class) {
                if (sInstance == null)
                    sInstance = new VehicleUtils();
            }
        }
        return sInstance;
    }

    /**
     * Same rule as the vin fallback in getCarNumber: more than 8 characters keeps the last 8
     * (length 10 keeps substring(2)), 1 to 8 characters return vin itself, and null or empty
     * returns "-".
     */
    public static String getShotVin(String vin) {
        String resultVin;
        if (!TextUtils.isEmpty(vin)) {
            if (vin.length() > 8) {
                resultVin = vin.substring(vin.length() - 8);
            } else {
                resultVin = vin;
            }
        } else {
            resultVin = "-";
        }
        return resultVin;
    }

    /**
     * Each key helper reads the uid at call time, so the entry addressed changes when the account
     * changes; a set and a later get must run under the same account to reach the same entry.
     */
    private String getCatchKey() {
        return VEHICLE_CATCH_KEY + "@" + AccountInfoUtils.getAccountUid();
    }

    /**
     * Key for the value written by setVehicleControlAc and read by getVehicleControlAc.
     */
    private String getVCCatchKey() {
        return VEHICLE_CONTROL_CATCH_KEY + "@" + AccountInfoUtils.getAccountUid();
    }

    /**
     * Key for the int written by setVehicleColdChainTemp; it is removed only by
     * removeVehicleColdChainTemp.
     */
    private String getVehicleColdChainTempKey() {
        return VEHICLE_COLD_CHAIN_TEMP_KEY + "@" + AccountInfoUtils.getAccountUid();
    }

    /**
     * Key for the OTA progress int; no method here removes it.
     */
    private String getVehicleOtaCatchKey() {
        return VEHICLE_OTA_CATCH_KEY + "@" + AccountInfoUtils.getAccountUid();
    }

    /**
     * Resets experience-mode state and the in-memory vehicle, then removes the vehicle and control
     * entries of the account that is current at call time; the cold-chain and OTA entries stay.
     * Because keys include the uid, call this before the account uid changes, or the new account's
     * entries are removed instead.
     */
    public void clear() {
        isExperienceMode = false;
        experienceModeVehicleBean = null;
        // Clearing the static field is needed, since getDefaultVehicle otherwise keeps returning
        // the old vehicle from memory without consulting preferences.
        vehicleBean = null;
        TXSharedPreferencesUtils.remove(getCatchKey());
        TXSharedPreferencesUtils.remove(getVCCatchKey());
    }

    /**
     * Returns the in-memory vehicle first. Only when that is null and the user is logged in does
     * it load the account's preference entry, and it caches the parsed result for later calls.
     */
    public VehicleBean getDefaultVehicle() {
        if (vehicleBean != null) {
            return vehicleBean;
        } else {
            // vehicleBean is null on this path, so a logged-out caller gets null without
            // preferences being read. A vehicle already in memory is still returned by the branch
            // above regardless of login state.
            if (!LoginManager.getInstance().isLogin()) {
                return vehicleBean;
            } else {
                String value = TXSharedPreferencesUtils.getValue(getCatchKey());
                // An empty or absent entry leaves vehicleBean null.
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // Parse failures are logged and swallowed, so corrupt JSON makes the
                        // method return null. The entry is not removed, so the parse runs again on
                        // the next call.
                        vehicleBean = GsonHelper.jsonToBean(value, VehicleBean.class);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                return vehicleBean;
            }
        }
    }

    /**
     * Returns "" rather than null when there is no default vehicle. getDefaultVehicle is called
     * twice, but after a successful load the second call only reads the cached field.
     */
    public String getDefaultVin() {
        if (getDefaultVehicle() != null)
            return getDefaultVehicle().getVin();
        else
            return "";
    }

    /**
     * Set only through setExperienceModeVehicleBean and reset by clear(). It is not persisted and
     * is independent of the default vehicle.
     */
    public VehicleBean getExperienceModeVehicleBean() {
        return experienceModeVehicleBean;
    }

    /**
     * Reads the int stored by setVehicleColdChainTemp for the current account; clear() leaves it
     * in place.
     */
    public int getVehicleColdChainTemp() {
        return TXSharedPreferencesUtils.getIntValue(getVehicleColdChainTempKey());
    }

    /**
     * Returns the string saved by setVehicleControlAc for the current account. After clear(), or
     * after an empty value is set, the entry no longer exists.
     */
    public String getVehicleControlAc() {
        return TXSharedPreferencesUtils.getValue(getVCCatchKey());
    }

    /**
     * 获取车辆控制命令类型对应的下标，未知类型返回 -1。
     *
     * @param type VEHICLE_CONTROL_TYPE_ON:10    VEHICLE_CONTROL_TYPE_OFF:11
     */
    public int getVehicleControlIndex(int type) {
        // Lock shares index 1 with ON, and unlock shares index 2 with OFF. For example 0x15 (21)
        // returns 1 and 0x14 (20) returns 2; any other int, including 0, returns -1.
        switch (type) {
            case VehicleUtils.VEHICLE_CONTROL_TYPE_ON:
            case VehicleUtils.VEHICLE_CONTROL_TYPE_DOOR_LOCK:
                return 1;
            case VehicleUtils.VEHICLE_CONTROL_TYPE_OFF:
            case VehicleUtils.VEHICLE_CONTROL_TYPE_DOOR_UNLOCK:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * OTA progress persists per account across restarts, and clear() does not remove it.
     */
    public int getVehicleOtaProgress() {
        return TXSharedPreferencesUtils.getIntValue(getVehicleOtaCatchKey());
    }

    /**
     * Only pure electric or fuel cell counts; hybrids return false here and are covered by
     * isHybrid. TextUtils.equals treats null as unequal to each constant, so null returns false.
     */
    public boolean isEleCar(String powerType) {
        return TextUtils.equals(powerType, POWER_TYPE_PURE_ELECTRIC) || TextUtils.equals(powerType, POWER_TYPE_FUEL_CELL);
    }

    /**
     * The flag alone is not enough. Once a default vehicle exists in memory or in the account's
     * stored entry, this returns false even after setExperienceMode(true). The call may also
     * trigger the lazy load in getDefaultVehicle.
     */
    public boolean isExperienceMode() {
        return isExperienceMode && getDefaultVehicle() == null;
    }

    /**
     * LNG, CNG and NG count as gas, while GAS_ELECTRIC_HYBRID does not. Each call writes a debug
     * log line with the input.
     */
    public boolean isGasCar(String powerType) {
        LogUtils.d("BaseIovKernel isGasCar powerTypeEnum:" + powerType);
        return TextUtils.equals(powerType, POWER_TYPE_LNG) || TextUtils.equals(powerType, POWER_TYPE_CNG) || TextUtils.equals(powerType, POWER_TYPE_NG);
    }

    /**
     * Uses the same lazy load as getDefaultVehicle, so a logged-out user with nothing in memory
     * gets false.
     */
    public boolean isHasDefaultVehicle() {
        return getDefaultVehicle() != null;
    }

    /**
     * Both hybrid constants count. The sets checked by isEleCar, isGasCar, isHybrid and isOilCar
     * do not overlap, so a power type matches at most one of them.
     */
    public boolean isHybrid(String powerType) {
        return TextUtils.equals(powerType, POWER_TYPE_OIL_ELECTRIC_HYBRID) || TextUtils.equals(powerType, POWER_TYPE_GAS_ELECTRIC_HYBRID);
    }

    /**
     * Only DIESEL_OIL matches; no other liquid-fuel constant is defined among the power types.
     */
    public boolean isOilCar(String powerType) {
        return TextUtils.equals(powerType, POWER_TYPE_DIESEL_OIL);
    }

    /**
     * Removes only the cold-chain entry of the current account.
     */
    public void removeVehicleColdChainTemp() {
        TXSharedPreferencesUtils.remove(getVehicleColdChainTempKey());
    }

    /**
     * Sets the raw flag only; isExperienceMode() still reports false while a default vehicle
     * exists.
     */
    public void setExperienceMode(boolean isExperienceMode) {
        this.isExperienceMode = isExperienceMode;
    }

    public void setExperienceModeVehicleBean(VehicleBean experienceModeVehicleBean) {
        this.experienceModeVehicleBean = experienceModeVehicleBean;
    }

    /**
     * Writes through: memory is updated first, then the account's entry is replaced with the
     * vehicle's Gson JSON, or removed for null. A later cold start then reloads the same vehicle
     * in getDefaultVehicle.
     */
    public void setVehicle(VehicleBean vehicle) {
        VehicleUtils.vehicleBean = vehicle;
        // Passing null drops the default vehicle without touching experience mode or the control
        // entry, unlike clear().
        if (vehicleBean == null)
            TXSharedPreferencesUtils.remove(getCatchKey());
        else
            TXSharedPreferencesUtils.setValue(getCatchKey(), GsonHelper.jsonString(vehicleBean));
    }

    /**
     * Overwrites any previous value for this account.
     */
    public void setVehicleColdChainTemp(int temp) {
        TXSharedPreferencesUtils.setIntValue(getVehicleColdChainTempKey(), temp);
    }

    /**
     * 设置车辆控制ac
     */
    public void setVehicleControlAc(String ac) {
        // A null or empty ac removes the entry rather than storing an empty string, so
        // getVehicleControlAc then reads as if nothing had been saved.
        if (TextUtils.isEmpty(ac))
            TXSharedPreferencesUtils.remove(getVCCatchKey());
        else
            TXSharedPreferencesUtils.setValue(getVCCatchKey(), ac);
    }

    /**
     * Stored per account as given, with no range check on the value.
     */
    public void setVehicleOtaProgress(int otaProgress) {
        TXSharedPreferencesUtils.setIntValue(getVehicleOtaCatchKey(), otaProgress);
    }

    /**
     * False when there is no default vehicle; otherwise isHybrid is applied to the vehicle's
     * power-type string, so a null power type also gives false.
     */
    public boolean thisCarIsHybrid() {
        return getDefaultVehicle() != null && isHybrid(getDefaultVehicle().getPowerTypeEnum());
    }

    /**
     * Same pattern as thisCarIsHybrid, using isOilCar, so only a default vehicle whose power type
     * is DIESEL_OIL gives true.
     */
    public boolean thisCarIsOilCar() {
        return getDefaultVehicle() != null && isOilCar(getDefaultVehicle().getPowerTypeEnum());
    }

}
