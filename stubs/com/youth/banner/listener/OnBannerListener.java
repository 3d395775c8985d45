// Stand-in for Banner (com.youth.banner 1.4.x): click callback with the page position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
