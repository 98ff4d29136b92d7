/*
 * Reports the country of the SIM card's provider through TelephonyManager.
 */
package com.galvetro.social.util.countrydetector.module;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardModule implements ISO2LocalizationModule {
  private final Context context;

  public SimCardModule(final Context context) {
    // Storing the application context keeps this module from holding on to a caller's
    // shorter-lived context.
    this.context = context.getApplicationContext();
  }

  @Override
  public final String getIso2Code() {
    // The result can be empty without a SIM.
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
        .getSimCountryIso();
  }
}
