/*
 * Runs CountryDetector, with the default CountryRepository and a ChooseISO2Strategy, over a
 * GalveTroLocation whose four modules are swapped for lambdas. Each lambda gives a fixed code, a
 * null or a throw. Each run blocks until it gets the single country emitted.
 */
package com.galvetro.social.util.countrydetector;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.galvetro.social.util.countrydetector.module.ISO2LocalizationModule;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {
  private final CountryRepository repository = new CountryRepository();

  private Country detect(ISO2LocalizationModule sim, ISO2LocalizationModule locale,
      ISO2LocalizationModule network, ISO2LocalizationModule ip) {
    GalveTroLocation location =
        new GalveTroLocation(RuntimeEnvironment.getApplication(), new LocationPriorities());
    // Each new pair keeps the second value of the pair it replaces, so the priorities stay as
    // LocationPriorities sets them and only the code source changes. Which module each lambda
    // replaces depends on its place in the list: index 0 is sim, then locale, network and ip.
    location.modules = Arrays.asList(
        Pair.create(sim, location.modules.get(0).second),
        Pair.create(locale, location.modules.get(1).second),
        Pair.create(network, location.modules.get(2).second),
        Pair.create(ip, location.modules.get(3).second));
    // single() waits on the observable and fails the test unless exactly one country is emitted.
    return new CountryDetector(location, new ChooseISO2Strategy(), repository)
        .detectCountry().toBlocking().single();
  }

  @Test public void theWeightedVoteOfTheModulesPicksTheCountry() {
    // The SIM and the network outweigh the locale and the IP lookup; codes count in any case.
    assertEquals(Locale.UK, detect(() -> "GB", () -> "US", () -> "gb", () -> null).locale);
  }

  /**
   * Four matching fr codes still give the default country. For the second call, the throwing
   * network module, the ca code, or both lead to the default.
   */
  @Test public void anUnlistedCodeOrAFailingModuleFallsBackToTheDefaultCountry() {
    assertEquals(repository.defaultCountry, detect(() -> "fr", () -> "fr", () -> "fr", () -> "fr"));
    assertEquals(repository.defaultCountry, detect(() -> "ca", () -> "ca", () -> {
      throw new IllegalStateException("no telephony");
    }, () -> "ca"));
  }
}
