/*
 * Stand-in for the JPush push SDK's notification message: the fields the app reads.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
}
