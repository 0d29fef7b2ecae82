// Stand-in for the "Panda" ad SDK (not served): no ad network here, so every request fails.
package com.lanmevik.media.interaction;

import android.app.Activity;
import android.content.Context;
import com.lanmevik.media.listener.PandaInterActionListener;

public class PandaInteractionManager {
  public PandaInteractionManager(Context context) {}

  public void loadInteractionAd(Activity activity, String adId, PandaInterActionListener listener) {
    listener.onFailed("no ad network available");
  }

  public void showInteractionAd(Activity activity) {}
}
