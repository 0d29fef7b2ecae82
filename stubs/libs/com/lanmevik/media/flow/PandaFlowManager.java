// Stand-in for the "Panda" ad SDK (not served): no ad network here, so every request fails.
package com.lanmevik.media.flow;

import android.app.Activity;
import android.content.Context;
import com.lanmevik.media.listener.PandaFlowListener;

public class PandaFlowManager {
  public PandaFlowManager(Context context) {}

  public void requestFlowAd(Activity activity, String adId, int widthDp, int heightDp, PandaFlowListener listener) {
    listener.onAdError("no ad network available");
  }
}
