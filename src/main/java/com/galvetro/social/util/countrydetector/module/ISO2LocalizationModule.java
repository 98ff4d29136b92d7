/*
 * One country-code source, where CountryDetector skips a null result.
 */
package com.galvetro.social.util.countrydetector.module;

public interface ISO2LocalizationModule {
  String getIso2Code();
}
