package config;

import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.entity.MsgSystemItemBean;

import java.util.Arrays;
import java.util.List;

/**
 * The message categories (the msgType keys MessageDetailsAdapter handles) and the names of the
 * product power types, indexed by ProductItemBean.getPowertype().
 */
public class MsgTypeConfig {

    public static final List<MsgSystemItemBean> MSG_TYPES = Arrays.asList(
            new MsgSystemItemBean("SYSTEM", "系统消息", R.drawable.msg_type_system),
            new MsgSystemItemBean("INFORM", "通知消息", R.drawable.msg_type_inform),
            new MsgSystemItemBean("MAINTAIN", "维保消息", R.drawable.msg_type_maintain),
            new MsgSystemItemBean("ALERT", "告警消息", R.drawable.msg_type_alert),
            new MsgSystemItemBean("FAULT", "故障消息", R.drawable.msg_type_fault));

    public static final String[] POWER_TYPES = {"", "纯电动", "混合动力", "燃油"};

    public static final String[] POWER_TYPE_NAMES = POWER_TYPES;
}
