// Stand-in for the ad SDK's splash ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnError(boolean isLoad, String mes, int refresh);

    void OnShow(boolean isShow);

    void OnClick();

    void skipNextPager();
}
