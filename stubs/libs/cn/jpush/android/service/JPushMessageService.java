// Stand-in for the JPush push SDK (not served): the callbacks an app's push service overrides.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
  public void onAliasOperatorResult(Context context, JPushMessage message) {}

  public void onTagOperatorResult(Context context, JPushMessage message) {}

  public void onConnected(Context context, boolean isConnected) {}

  public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
