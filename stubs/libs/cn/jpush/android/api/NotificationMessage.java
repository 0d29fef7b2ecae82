// Stand-in for the JPush push SDK (not served): a notification the user opened.
package cn.jpush.android.api;

public class NotificationMessage {
  public String notificationTitle;
  public String notificationContent;
  public String notificationExtras;
}
