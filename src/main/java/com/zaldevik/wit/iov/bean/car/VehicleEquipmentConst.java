/*
 * String ids for vehicle equipment items, from "1" to "7". Because they are Strings, compare them
 * with equals, not ==.
 */
package com.zaldevik.wit.iov.bean.car;

/**
 * 配置对应Id常量
 */
public final class VehicleEquipmentConst {

    /**
     * Private constructor, so the class is never instantiated and only serves as a holder for the
     * constants.
     */
    private VehicleEquipmentConst() {}

    /**
     * 电动尾门
     */
    public static final String ELECTRIC_TAILGATE = "1";

    /**
     * 换电箱
     */
    public static final String SWAP_BOX = "2";

    /**
     * 主动安全
     */
    public static final String ACTIVE_SAFETY = "3";

    /**
     * RFID
     */
    public static final String RFID_READER = "4";


    /**
     * 冷机
     */
    public static final String COLD_MACHINE = "5";

    /**
     * 温度监测
     */
    public static final String TEMPERATURE_MONITOR = "6";

    /**
     * 自动制动系统（AEBS）
     */
    public static final String AEBS = "7";

}
