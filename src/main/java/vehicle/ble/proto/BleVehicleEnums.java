/*
 * Holds groups of byte protocol constants, each tagged with VckEnumAnno carrying a numeric code
 * string and a description. Helpers look constants up by reflection: describe and describeByValue
 * turn a received byte into its description, and parseCode turns it into its numeric code.
 * OpenPartFlag decodes a bitmask of parts left open into a message and a code list. Lookups
 * compare the boxed field value with the boxed byte, so only byte-typed constants can match.
 */
package vehicle.ble.proto;

import android.annotation.SuppressLint;

import com.lanrifen.vck.constants.VckEnumAnno;

import command.AnalyticsEvent;
import vck.sdk.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class BleVehicleEnums {

    /**
     * Vehicle states 0–9; parseCode maps them to codes 5200–5208, and DEFAULT maps to 9999.
     */
    public final static class VehicleState {
        /**
         * 默认值
         */
        @VckEnumAnno(value = "9999", desc = "默认值")
        public final static byte
                DEFAULT = 0
        ;

        /**
         * 车门已上锁
         */
        @VckEnumAnno(value = "5200", desc = "车门已上锁")
        public final static byte
                DOOR_LOCKED = 1
        ;

        /**
         * 天窗已关闭
         */
        @VckEnumAnno(value = "5201", desc = "天窗已关闭")
        public final static byte
                SUNROOF_CLOSED = 2
        ;

        /**
         * 天窗已打开
         */
        @VckEnumAnno(value = "5202", desc = "天窗已打开")
        public final static byte
                SUNROOF_OPENED = 3
        ;

        /**
         * 双闪灯已打开
         */
        @VckEnumAnno(value = "5203", desc = "双闪灯已打开")
        public final static byte
                HAZARD_ON = 4
        ;

        /**
         * 左前门车窗已关闭
         */
        @VckEnumAnno(value = "5204", desc = "左前门车窗已关闭")
        public final static byte
                LEFT_FRONT_WINDOW_CLOSED = 5
        ;

        /**
         * 四门车窗已关闭
         */
        @VckEnumAnno(value = "5205", desc = "四门车窗已关闭")
        public final static byte
                FOUR_WINDOWS_CLOSED = 6
        ;

        /**
         * 四门车窗已打开
         */
        @VckEnumAnno(value = "5206", desc = "四门车窗已打开")
        public final static byte
                FOUR_WINDOWS_OPENED = 7
        ;

        /**
         * 尾门已关闭
         */
        @VckEnumAnno(value = "5207", desc = "尾门已关闭")
        public final static byte
                TAILGATE_CLOSED = 8
        ;

        /**
         * 尾门已打开
         */
        @VckEnumAnno(value = "5208", desc = "尾门已打开")
        public final static byte
                TAILGATE_OPENED = 9
        ;
    }

    /**
     * 未关好的部位，flag 的每一位对应一个部位
     */
    public final static class OpenPartFlag {
        /**
         * Constant values are bit positions in the flag byte, not masks; e.g. WINDOW = 1 stands
         * for mask 0x02.
         */
        @VckEnumAnno(value = "0", desc = "后备箱")
        public final static byte
        REAR_BOX = 0
        ;

        @VckEnumAnno(value = "1", desc = "车窗")
        public final static byte
        WINDOW = 1
        ;

        @VckEnumAnno(value = "2", desc = "前舱盖")
        public final static byte
        FRONT_HOOD = 2
        ;

        @VckEnumAnno(value = "3", desc = "天窗")
        public final static byte
        SUNROOF = 3
        ;
        
        /**
         * Guards the reflective map filling in desc and code; while it is false, each call rescans
         * the fields.
         */
        public static boolean isInited = false;
        /**
         * Keyed by boxed bit position; SuppressLint silences Android lint's advice to use a
         * SparseArray for such keys.
         */
        @SuppressLint("UseSparseArrays")
		public static HashMap<Byte, String> DescMap = new HashMap<>();
        @SuppressLint("UseSparseArrays")
		public static HashMap<Byte, Integer> ValueMap = new HashMap<>();
        
        /**
         * Builds "<event name>成功" and, when any bit with a constant is set, appends
         * "，但<parts>未关好". Example: flag 0x05 sets bits 0 and 2, giving "...成功，但后备箱、前舱盖未关好". Set
         * bits 4–7 have no constant and are skipped.
         */
        public static String desc(final int contextId, final byte flag) {
        	StringBuffer sb = new StringBuffer("");
        	try {
        		if(!isInited) {
	        		// getDeclaredFields also returns isInited and the two maps, but only annotated
	        		// constants pass the null check below.
	        		final Field[] flds = OpenPartFlag.class.getDeclaredFields();
	        		for (Field fld : flds) {
						VckEnumAnno ano = fld.getAnnotation(VckEnumAnno.class);
						if (null != ano) {
							DescMap.put((byte)fld.get(OpenPartFlag.class), ano.desc());
						}
					}
        		}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
        	// The loop index is a byte so it boxes to Byte and matches the map keys; an int index
        	// would box to Integer and never hit.
        	for (byte i = 0; i < 8; i ++) {
        		// Shift binds tighter than &, so this isolates bit i; sign extension of a negative
        		// flag does not affect bits 0–7.
        		byte b = (byte)(flag >> i & 0x01);
        		if (b == 1 && DescMap.get(i) != null) {
					sb.append(DescMap.get(i) + "、");
				}
			}

			String tip = AnalyticsEvent.getName(contextId) + "成功";
			// substring drops the trailing "、" left after the last appended part.
			if (sb.length() > 0) {
				tip = tip + "，但" + sb.substring(0, sb.length() - 1) + "未关好";
			}
        	return tip;
		}
		
        /**
         * Returns the annotation value of each set bit, lowest bit first; e.g. flag 0x0A gives [1,
         * 3]. A set bit with no constant (4–7) adds null, and flag 0 gives an empty list.
         */
        public static ArrayList<Integer> code(final byte flag) {
			final ArrayList<Integer> rslt = new ArrayList<>();
        	try {
        		if(!isInited) {
	        		final Field[] flds = OpenPartFlag.class.getDeclaredFields();
	        		for (Field fld : flds) {
						VckEnumAnno ano = fld.getAnnotation(VckEnumAnno.class);
						if (null != ano) {
							// The value string is parsed into an Integer, so "2" becomes 2.
							ValueMap.put((byte)fld.get(OpenPartFlag.class), Integer.valueOf(ano.value()));
						}
					}
        		}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
        	for (byte i = 0; i < 8; i ++) {
        		byte b = (byte)(flag >> i & 0x01);
        		if (b == 1) {
					rslt.add(ValueMap.get(i));
				}
			}
			
			return rslt;
		}
    }

    /**
     * 车辆故障状态
     */
    public final static class ReadinessCode{

        /**
         * 默认值
         */
        @VckEnumAnno(value = "9999", desc = "默认值")
        public final static byte
                DEFAULT = 0
        ;

        /**
         * 蓄电池电压不正常
         */
        @VckEnumAnno(value = "5100", desc = "蓄电池电压不正常")
        public final static byte
                BATTERY_VOLTAGE_ABNORMAL = 1
        ;

        /**
         * 电源处于未退电状态
         */
        @VckEnumAnno(value = "5101", desc = "电源处于未退电状态")
        public final static byte
                POWER_NOT_OFF = 2
        ;

        /**
         * 车辆未设防
         */
        @VckEnumAnno(value = "5102", desc = "车辆未设防")
        public final static byte
                NOT_ARMED = 3
        ;

        /**
         * 车辆不处于远程状态
         */
        @VckEnumAnno(value = "5103", desc = "车辆不处于远程状态")
        public final static byte
                NOT_REMOTE = 4
        ;

        /**
         * 发动机未启动
         */
        @VckEnumAnno(value = "5104", desc = "发动机未启动")
        public final static byte
                ENGINE_NOT_STARTED = 5
        ;

        /**
         * 车门未关闭
         */
        @VckEnumAnno(value = "5105", desc = "车门未关闭")
        public final static byte
                DOOR_NOT_CLOSED = 6
        ;
    }

    /**
     * 操作结果状态码
     */
    public final static class ResultCode {
        /**
         * 成功
         */
        @VckEnumAnno(desc = "成功")
        public final static byte
                SUCCESS = (byte) 0xF3
        ;

        /**
         * 失败
         */
        @VckEnumAnno(desc = "失败")
        public final static byte
                FAILURE = 0X3F
        ;

        /**
         * 已接收指令
         */
        @VckEnumAnno(desc = "已接收指令")
        public final static byte
                COMMAND_RECEIVED = 0X5A
        ;

        /**
         * 将常量字段与注解描述相匹配，生成描述文字。此方法效率较低，注意合理使用。
         * @param code 结果码
         */
        public static String describe(final byte code) {
            // Linear reflective scan: the first annotated field whose value equals code wins, e.g.
            // 0x5A gives "已接收指令"; "" is returned when nothing matches.
            String desc = "";
            Field[] flds = ResultCode.class.getDeclaredFields();
            Class<?> clz = ResultCode.class;
            try {
                for (Field fld : flds) {
                    VckEnumAnno ano = fld.getAnnotation(VckEnumAnno.class);
                    if (null != ano) {
                        // fld.get boxes the byte constant to Byte and code autoboxes to Byte for
                        // equals, so the wrapper types line up.
                        if (fld.get(clz).equals(code)) {
                            desc = ano.desc();
                            break;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // A match breaks out before any further access, so an exception here leaves desc
                // as "", which is returned after logging.
                Logger.logException(clz, e);
            }
            return desc;
        }
    }

    /**
     * 开关状态
     */
    public final static class SwitchState{

        /**
         * 开
         */
        @VckEnumAnno(desc = "开")
        public final static byte OPEN = 0X01;

        /**
         * 关
         */
        @VckEnumAnno(desc = "关")
        public final static byte CLOSED = 0X00;
    }
    /**
     * 错误的状态码
     */
    public final static class ErrorCode {

        /**
         * 默认值
         */
        @VckEnumAnno(value = "9999", desc = "默认值")
        public final static byte
                DEFAULT = 0
        ;

        /**
         * 指令错误
         */
        @VckEnumAnno(value = "5106", desc = "指令错误")
        public final static byte
                COMMAND_ERROR = 1
        ;

        /**
         * 执行超时
         */
        @VckEnumAnno(value = "5107", desc = "执行超时")
        public final static byte
                EXECUTION_TIMEOUT = 2
        ;

        /**
         * 车辆总线通讯异常
         */
        @VckEnumAnno(value = "5108", desc = "车辆总线通讯异常")
        public final static byte
                BUS_COMM_ERROR = 3
        ;

        /**
         * 权限不满足
         */
        @VckEnumAnno(value = "5109", desc = "权限不满足")
        public final static byte
                PERMISSION_DENIED = 4
        ;

        /**
         * 认证失败
         */
        @VckEnumAnno(value = "5110", desc = "认证失败")
        public final static byte
                AUTH_FAILED = 5
        ;

        /**
         * 等待执行中断
         */
        @VckEnumAnno(value = "5112", desc = "等待执行中断")
        public final static byte
                WAIT_INTERRUPTED = 6
        ;

        /**
         * SDK认证失败
         */
        @VckEnumAnno(value = "5113", desc = "SDK认证失败")
        public final static byte
                SDK_AUTH_FAILED = 7
        ;

        /**
         * 操作频繁
         */
        @VckEnumAnno(value = "5111", desc = "操作频繁")
        public final static byte
                OPERATION_TOO_FREQUENT = 8
        ;

    }

    /**
     * 车窗、天窗、尾门操作状态
     */
    public final static class WindowStatus {
        /**
         * DEFAULT maps to 9999, the same number parseCode returns when nothing matches, so callers
         * cannot tell the two apart.
         */
        @VckEnumAnno(desc = "默认值", value = "9999")
        public final static byte
                DEFAULT = 0
        ;
        /**
         * 车窗正在关闭
         */
        @VckEnumAnno(desc = "车窗正在关闭，请注意安全")
        public final static byte
                WINDOW_CLOSING = 1
        ;

        /**
         * 车窗正在打开
         */
        @VckEnumAnno(desc = "车窗正在打开")
        public final static byte
                WINDOW_OPENING = 2
        ;
        /**
         * 天窗正在关闭
         */
        @VckEnumAnno(desc = "天窗正在关闭，请注意安全")
        public final static byte
                SUNROOF_CLOSING = 3
        ;

        /**
         * 天窗正在打开
         */
        @VckEnumAnno(desc = "天窗正在打开，请注意安全")
        public final static byte
                SUNROOF_OPENING = 4
        ;

        /**
         * 尾门正在关闭
         */
        @VckEnumAnno(desc = "尾门正在关闭，请注意安全")
        public final static byte
                TAILGATE_CLOSING = 5
        ;

        /**
         * 尾门正在打开
         */
        @VckEnumAnno(desc = "尾门正在打开，请注意安全")
        public final static byte
                TAILGATE_OPENING= 6
        ;


    }

    /**
     * 返回码
     */
    public final static class CommandResult {
        /**
         * 成功
         */
        @VckEnumAnno(desc = "成功")
        public static final byte SUCCESS = 0;

        /**
         * 成功但需提醒
         */
        @VckEnumAnno(desc = "成功但需提醒")
        public static final byte SUCCESS_WITH_WARNING = 1;

        /**
         * 条件不满足
         */
        @VckEnumAnno(desc = "条件不满足")
        public static final byte CONDITION_NOT_MET = 2;

        /**
         * 失败
         */
        @VckEnumAnno(desc = "失败")
        public static final byte FAILED = 3;

        /**
         * 已接收指令
         */
        @VckEnumAnno(desc = "已接收指令")
        public static final byte COMMAND_RECEIVED = 4;

        /**
         * 车辆状态已存在
         */
        @VckEnumAnno(desc = "车辆状态已存在")
        public static final byte VEHICLE_STATE_EXISTS = 5;

        /**
         * 正在执行中
         */
        @VckEnumAnno(desc = "正在执行中")
        public static final byte IN_PROGRESS = 6;

        /**
         * 将常量字段与注解描述相匹配，生成描述文字。此方法效率较低，注意合理使用。
         *
         * @param code 结果码
         */
        public static String describe(final byte code) {
            // Same lookup as ResultCode.describe over CommandResult's constants 0–6; e.g. 2 gives
            // "条件不满足", and unknown codes give "".
            String desc = "";
            Field[] flds = CommandResult.class.getDeclaredFields();
            Class<?> clz = CommandResult.class;
            try {
                for (Field fld : flds) {
                    VckEnumAnno ano = fld.getAnnotation(VckEnumAnno.class);
                    if (null != ano) {
                        if (fld.get(clz).equals(code)) {
                            desc = ano.desc();
                            break;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                Logger.logException(BleVehicleEnums.class, e);
            }
            return desc;
        }
    }

    /**
     * Generic form for any constants class: the first annotated field equal to value gives its
     * desc, else "". Fields of a type other than byte box to a different wrapper and never match.
     */
    public static String describeByValue(final byte value, final Class<?> clz) {
        String desc = "";
        Field[] flds = clz.getDeclaredFields();
        try {
            for (Field fld : flds) {
                VckEnumAnno ano = fld.getAnnotation(VckEnumAnno.class);
                if (null != ano) {
                    // Passing the Class object as the instance works because the fields are
                    // static, and Field.get ignores the argument for static fields.
                    if (fld.get(clz).equals(value)) {
                        desc = ano.desc();
                        break;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return desc;
    }

    /**
     * Joins the event name with the looked-up description, e.g. ErrorCode 2 gives
     * "<name>执行失败，执行超时"; an unmatched code leaves the message ending in "，".
     */
    public static String failureMessage(int contextId, byte retCode, Class<?> enumClz) {
    	String fail = describeByValue(retCode, enumClz);
    	String msg = AnalyticsEvent.getName(contextId) + "执行失败，";
        return msg + fail;
    }

    /**
     * Parses the annotation value of the first matching constant, e.g. parseCode(4,
     * ErrorCode.class) gives 5109; 9999 comes back when nothing matches or reflection fails.
     */
    public static int parseCode(byte retCode, Class<?> enumClz){
        int dft = 9999;
        try {
            Field[] flds = enumClz.getDeclaredFields();
            for (Field fld : flds) {
                VckEnumAnno ano =  fld.getAnnotation(VckEnumAnno.class);
                if (null != ano) {
                    if (fld.get(enumClz).equals(retCode)) {
                        String codeStr = ano.value();
                        return Integer.parseInt(codeStr);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            Logger.logException("BleVehicleEnums", e);
        }
        return dft;
    }
}
