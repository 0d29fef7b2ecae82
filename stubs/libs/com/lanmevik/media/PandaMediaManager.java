// Stand-in for the "Panda" ad SDK (not served): keeps its settings; serves no ads.
package com.lanmevik.media;

import android.content.Context;

public class PandaMediaManager {
  private static final PandaMediaManager INSTANCE = new PandaMediaManager();
  static String blackNum;
  String appId;

  public static PandaMediaManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context, String appId) {
    this.appId = appId;
  }

  /** The user number that no ads are shown to. */
  public static void setBlackNum(String number) {
    blackNum = number;
  }
}
