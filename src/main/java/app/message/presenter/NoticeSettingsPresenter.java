/*
 * Builds the notification-settings list for the view. A system-permission entry always comes
 * first, followed by the given settings. onReady passes an empty list, so the view receives only
 * that first entry.
 */
package app.message.presenter;

import app.ui.ReadyCallback;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.bean.message.NoticeSetBean;
import com.zaldevik.wit.iov.message.view.impl.NoticeSettingsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知设置 Presenter
 */
public class NoticeSettingsPresenter extends WitIovPresenter<NoticeSettingsView> implements ReadyCallback {

    public final List<NoticeSetBean> buildNoticeSettings(List<NoticeSetBean> apiSettings) {
        List<NoticeSetBean> settings = new ArrayList<>();
        // 第一项添加系统权限控制：检查系统通知权限状态
        boolean systemPushPermission = false;
        // Without a view or activity the permission reads as false rather than being looked up.
        if (mBaselovView != null && mBaselovView.getActivity() != null) {
            systemPushPermission = PermissionUtils.getInstance().areNotificationsEnabled(mBaselovView.getActivity());
        }
        settings.add(new NoticeSetBean("SYSTEM_PUSH_PERMISSION", "允许通知", systemPushPermission));
        
        // 添加传入的通知设置
        if (apiSettings != null) {
            // Null entries and entries typed SYSTEM_PUSH_PERMISSION are skipped, so the first
            // entry stays the only one of that type, and the rest keep their order. For example,
            // [null, A, SYSTEM_PUSH_PERMISSION, B] becomes [system, A, B].
            for (NoticeSetBean setting : apiSettings) {

                if (setting == null) {
                    continue;
                }
                // 检查设置类型是否与已有的SYSTEM_PUSH_PERMISSION冲突
                if ("SYSTEM_PUSH_PERMISSION".equals(setting.getType())) {
                    continue;
                }
                settings.add(setting);
            }
        }
        return settings;
    }

    @Override
    public void onReady() {
        // 空数据
        List<NoticeSetBean> apiSettings = new ArrayList<>();
        
        // 构建设置列表
        List<NoticeSetBean> settings = buildNoticeSettings(apiSettings);
        
        mBaselovView.updateSwitchButtonStatus(settings);
    }
}
