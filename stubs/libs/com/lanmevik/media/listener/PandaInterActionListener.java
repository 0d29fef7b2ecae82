// Stand-in for the "Panda" ad SDK (not served): interstitial ad callbacks.
package com.lanmevik.media.listener;

public interface PandaInterActionListener {
  void onAdShow();
  void onAdClicked();
  void onRenderSuccess();
  void onFailed(String message);
  void onAdClosed();
}
