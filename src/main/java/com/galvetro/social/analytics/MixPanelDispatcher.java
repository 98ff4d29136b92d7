/*
 * Tag Manager custom tag that hands each fired event map to the app's analytics client for
 * Mixpanel.
 */
package com.galvetro.social.analytics;

import com.google.android.gms.tagmanager.CustomTagProvider;
import com.galvetro.social.GalveTroApplication;

import java.util.Map;

public class MixPanelDispatcher implements CustomTagProvider {
    @Override
    public void execute(Map<String, Object> rawEvent) {
        GalveTroApplication.getAnalyticsClient().dispatchToMixpanel(rawEvent);
    }
}
