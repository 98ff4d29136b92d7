/*
 * Reports the country of the device's default locale, which is an empty string when the locale has
 * no country.
 */
package com.galvetro.social.util.countrydetector.module;

import java.util.Locale;

public class PhoneSettingsModule implements ISO2LocalizationModule {
  @Override
  public final String getIso2Code() {
    return Locale.getDefault().getCountry();
  }
}
