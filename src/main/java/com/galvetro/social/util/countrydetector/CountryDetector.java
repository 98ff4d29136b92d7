/*
 * Turns the location sources' answers into one Country. On subscription each module is asked for a
 * code, and each non-null code is lowercased and paired with its priority. ChooseISO2Strategy then
 * picks a majority code, and CountryRepository maps that code to a Country. A missing majority, an
 * unknown code or an error falls back to the repository's default.
 */
package com.galvetro.social.util.countrydetector;

import android.util.Pair;

import com.galvetro.social.util.countrydetector.module.ISO2LocalizationModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

import timber.log.Timber;

public class CountryDetector {
  final CountryRepository repository;
  private final GalveTroLocation location;
  private final ChooseISO2Strategy strategy;

  public CountryDetector(final GalveTroLocation location, final ChooseISO2Strategy strategy,
                         final CountryRepository repository) {
    this.location = location;
    this.strategy = strategy;
    this.repository = repository;
  }

  public final Observable<Country> detectCountry() {
    // Deferring means the modules, including the blocking network lookup, run only on subscription
    // and on the subscriber's thread. cache() lets later subscribers to the same returned
    // Observable reuse the first run's list.
    return Observable.defer(() -> {
      final List<ISO2CodeResult> iso2CodeResults = new ArrayList<>();
      final Map<String, String> modulesResults = new HashMap<>();

      for (final Pair<ISO2LocalizationModule, Priority> objectModulePair : location.modules) {
        final String iso2Code = objectModulePair.first.getIso2Code();
        // Only null is skipped. An empty string, such as a SIM lookup without a SIM, is still
        // counted as a code of its own and adds to the total weight.
        if (iso2Code != null) {
          modulesResults.put(objectModulePair.first.getClass().getName(), iso2Code.toLowerCase(Locale.ROOT));

          final Priority priority = objectModulePair.second;
          iso2CodeResults.add(new ISO2CodeResult(iso2Code.toLowerCase(Locale.ROOT), priority));
        }
      }

      return Observable.just(iso2CodeResults);
    }).cache()
        .map(ChooseISO2Strategy::chooseIso2Code)
        .map(iso2 -> {
          Timber.d("ISO2: %s", iso2);
          // The earlier lowercasing lets codes match the repository's lowercase keys, so a locale
          // country US becomes us. The default is read at emission time, so setDefaultCountry
          // calls made before then take effect.
          if (iso2 != null && repository.countries.containsKey(iso2)) {
            return repository.countries.get(iso2);
          } else {
            return repository.defaultCountry;
          }
        })
        .defaultIfEmpty(repository.defaultCountry)
        .onErrorReturn(throwable -> repository.defaultCountry);
  }
}
