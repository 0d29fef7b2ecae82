// Stand-in: the banner library's image loader (com.youth.banner, not served by any registry here).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever the caller listed: a URL, a resource id, ...) into a view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
