// Stand-in for com.ms.banner.listener.OnPageChangeListener (banner library): told which banner page shows.
package com.ms.banner.listener;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
