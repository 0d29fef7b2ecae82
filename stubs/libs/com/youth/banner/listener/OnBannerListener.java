// Stand-in: the banner library's click callback (com.youth.banner, not served by any registry here).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
