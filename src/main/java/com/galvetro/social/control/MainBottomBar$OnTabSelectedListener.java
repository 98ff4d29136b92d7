package com.galvetro.social.control;

/**
 * Receives the chosen tab from both taps and selectTab.
 */
public interface MainBottomBar$OnTabSelectedListener {
    void onTabSelected(MainBottomBar.Tab tab);
}
