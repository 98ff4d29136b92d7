package com.galvetro.social.util.countrydetector.module;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardModule implements ISO2LocalizationModule {
  private final Context context;

  public SimCardModule(final Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public final String getIso2Code() {
    // The literal "phone" is the value of Context.TELEPHONY_SERVICE. The result can be empty
    // without a SIM.
    return ((TelephonyManager) context.getSystemService("phone"))
        .getSimCountryIso();
  }
}
