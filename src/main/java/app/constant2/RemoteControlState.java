package app.constant2;

/**
 * 远程操作状态机状态常量
 */
public class RemoteControlState {

    /**
     * 等待车辆被唤醒 "WAKING_UP"
     */
    public static final String STATE_WAKING_UP  = "WAKING_UP";
    /**
     * 车辆端已接收到指令 "RECEIVED"
     */
    public static final String STATE_RECEIVED   = "RECEIVED";
    /**
     * 车辆正在处理指令 "PROCESSING"
     */
    public static final String STATE_PROCESSING = "PROCESSING";
    /**
     * 执行失败 "FAILED"
     */
    public static final String STATE_FAILED     = "FAILED";
    /**
     * 执行成功 "SUCCEED"
     */
    public static final String STATE_SUCCEED    = "SUCCEED";
    /**
     * 超时 "TIMEOUT"
     */
    public static final String STATE_TIMEOUT    = "TIMEOUT";

}
