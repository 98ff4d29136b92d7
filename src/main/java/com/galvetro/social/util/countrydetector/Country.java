/*
 * One market's domain, help and home URLs and locale, with equality resting on the domain alone.
 */
package com.galvetro.social.util.countrydetector;

import java.util.Locale;

public class Country {
  public String domain;
  public String helpUrl;
  public final String homeUrl;
  public final Locale locale;

  public Country(final String domain, final String helpUrl, final String homeUrl, final Locale locale) {
    this.domain = domain;
    this.helpUrl = helpUrl;
    this.homeUrl = homeUrl;
    this.locale = locale;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Country)) return false;

    Country country = (Country) o;

    // Both equals and hashCode read only domain, so URL or locale differences are ignored. Because
    // domain is not final, changing it while the object sits in a hash-based collection would
    // leave the object unfindable there.
    return domain != null ? domain.equals(country.domain) : country.domain == null;
  }

  @Override
  public int hashCode() {
    return domain != null ? domain.hashCode() : 0;
  }
}
