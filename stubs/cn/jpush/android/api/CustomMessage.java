/*
 * Stand-in for the JPush push SDK's custom (in-app) message: the fields the app reads.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String title;
    public String message;
    public String extra;
}
