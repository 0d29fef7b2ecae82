// Stand-in for the UMeng share SDK (not served): a share thumbnail (resource id or image URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
  public enum CompressStyle { SCALE, QUALITY }

  public CompressStyle compressStyle = CompressStyle.SCALE;
  final Object source;

  public UMImage(Context context, int resId) {
    this.source = resId;
  }

  public UMImage(Context context, String url) {
    this.source = url;
  }
}
