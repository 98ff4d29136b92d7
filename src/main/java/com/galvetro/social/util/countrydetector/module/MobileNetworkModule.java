/*
 * Reports the country of the mobile network the device is currently registered on, via
 * TelephonyManager.
 */
package com.galvetro.social.util.countrydetector.module;

import android.content.Context;
import android.telephony.TelephonyManager;

public class MobileNetworkModule implements ISO2LocalizationModule {
  private final Context context;

  public MobileNetworkModule(final Context context) {
    // Keeping only the application context stops this module from holding on to a shorter-lived
    // context passed in.
    this.context = context.getApplicationContext();
  }

  @Override
  public final String getIso2Code() {
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
        .getNetworkCountryIso();
  }
}
