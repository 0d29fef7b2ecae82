// Stand-in for the JPush push SDK (not served): the common service an app declares for JPush.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
