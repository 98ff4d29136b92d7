/*
 * Holds the ordered country-code sources, each paired with the weight it carries in the vote: SIM
 * card, device locale, mobile network, then the IP lookup service.
 */
package com.galvetro.social.util.countrydetector;

import android.app.Application;
import android.util.Pair;

import com.galvetro.social.util.countrydetector.module.IPApiComModule;
import com.galvetro.social.util.countrydetector.module.ISO2LocalizationModule;
import com.galvetro.social.util.countrydetector.module.MobileNetworkModule;
import com.galvetro.social.util.countrydetector.module.PhoneSettingsModule;
import com.galvetro.social.util.countrydetector.module.SimCardModule;

import java.util.ArrayList;
import java.util.List;

public class GalveTroLocation {
  /**
   * Package-private so that CountryDetector can iterate it directly.
   */
  List<Pair<ISO2LocalizationModule, Priority>> modules = new ArrayList<>();

  public GalveTroLocation(final Application context, final LocationPriorities default_priorities) {
    // Positions 0 to 3 of the supplied priorities map to these sources in this order. The list
    // therefore needs at least four entries, or get throws IndexOutOfBoundsException. Reordering
    // the adds changes which weight each source receives.
    modules.add(Pair.create(new SimCardModule(context), default_priorities.priorities.get(0)));
    modules.add(Pair.create(new PhoneSettingsModule(), default_priorities.priorities.get(1)));
    modules.add(Pair.create(new MobileNetworkModule(context), default_priorities.priorities.get(2)));
    modules.add(Pair.create(new IPApiComModule(), default_priorities.priorities.get(3)));
  }
}
