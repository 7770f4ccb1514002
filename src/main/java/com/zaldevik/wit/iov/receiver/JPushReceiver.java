/*
 * Receives callbacks from the JPush SDK and calls the superclass handler first in each one. Custom
 * messages, notification arrivals and device registration are only logged. Tapping a notification
 * starts MainActivity.
 */
package com.zaldevik.wit.iov.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.activity.MainActivity;

public class JPushReceiver extends JPushMessageReceiver {


  public static final String TAG = "JPush_Receiver";

  @Override
  public void onMessage(Context context, CustomMessage customMessage) {
    super.onMessage(context, customMessage);
    // 收到自定义消息
    LogUtils.d(TAG, "收到普通消息：标题=" + customMessage.title + "，内容=" + customMessage.message + "，附加字段=" + customMessage.extra);
  }

  @Override
  public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    super.onNotifyMessageArrived(context, notificationMessage);
    // 收到通知栏消息
    LogUtils.d(TAG, "通知栏消息到达：标题=" + notificationMessage.notificationTitle + "，内容=" + notificationMessage.notificationContent);
  }

  @Override
  public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    super.onNotifyMessageOpened(context, notificationMessage);
    // 用户点击通知栏消息，进行页面跳转
    LogUtils.d(TAG, "用户点击了通知栏消息");
    Intent intent = new Intent(context, MainActivity.class);
    // The receiver's context is not an Activity, so Android needs NEW_TASK to start an activity
    // from it. setFlags replaces any flags already on the intent rather than adding to them.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  public void onRegister(Context context, String registrationId) {
    super.onRegister(context, registrationId);
    // 设备注册成功，获取Registration ID
    LogUtils.d(TAG, "设备注册成功，Registration ID=" + registrationId);
  }
}
