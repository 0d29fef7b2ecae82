// Stand-in for the "Panda" ad SDK (not served): feed ad callbacks.
package com.lanmevik.media.listener;

import android.view.View;

public interface PandaFlowListener {
  void onAdExposed();
  void onAdClicked();
  void onAdRenderSuccess();
  void onAdLoaded(View adView);
  void onAdClose();
  void onAdError(String message);
}
