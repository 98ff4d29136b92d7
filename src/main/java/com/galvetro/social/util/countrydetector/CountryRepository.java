/*
 * In-memory table of the supported markets keyed by lowercase two-letter code, plus a mutable
 * default that detection falls back to. That default starts as the us entry.
 */
package com.galvetro.social.util.countrydetector;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CountryRepository {
  public final Map<String, Country> countries = new HashMap<>();
  public Country defaultCountry;

  public CountryRepository() {
    // Keys must stay lowercase because CountryDetector lowercases every detected code before the
    // lookup, so a key added in uppercase would never match.
    countries.put("us", new Country("web.distributor.example", "http://help.distributor.example/app/answers/detail/a_id/1570",
        "http://www.distributor.example", Locale.US));
    countries.put("ca", new Country("web.ca.distributor.example", "http://help.distributor.example/app/answers/detail/a_id/1570",
        "http://ca.distributor.example", Locale.CANADA));
    countries.put("au", new Country("web.au.distributor.example", "http://help.distributor.example/app/answers/detail/a_id/1570",
        "http://www.au.distributor.example", new Locale("en", "AU")));
    countries.put("gb", new Country("web.uk.distributor.example", "http://uk.help.distributor.example/app/answers/detail/a_id/1571",
        "http://www.uk.distributor.example", Locale.UK));
    defaultCountry = countries.get("us");
  }

  public void setDefaultCountry(final Country country) {
    // Accepts any Country, including null or one that is not in countries. CountryDetector then
    // returns it as it is for unmatched codes.
    defaultCountry = country;
  }

  /**
   * Makes the listed country with this domain the default; an unlisted domain changes nothing.
   */
  public void setCountryByDomain(final String domain) {
    for (final Country country : countries.values()) {
      // domain.equals is called on each stored entry, so every stored Country needs a non-null
      // domain. A null argument simply matches nothing.
      if (country.domain.equals(domain)) {
        defaultCountry = country;
      }
    }
  }
}
