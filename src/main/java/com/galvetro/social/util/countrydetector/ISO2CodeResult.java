/*
 * One source's country code together with the weight that ChooseISO2Strategy sums for it.
 */
package com.galvetro.social.util.countrydetector;

public class ISO2CodeResult {
  public final Priority priority;
  public final String iso2Code;

  public ISO2CodeResult(final String iso2Code, final Priority priority) {
    this.priority = priority;
    this.iso2Code = iso2Code;
  }
}
