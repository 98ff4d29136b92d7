/*
 * Picks one country code from the per-source guesses by adding up each code's priority weights and
 * demanding a strict majority of the combined weight. CountryDetector calls the static method
 * through a method reference, and no state is kept between calls.
 */
package com.galvetro.social.util.countrydetector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseISO2Strategy {

  // Sums the priorities per code and returns the top code only if it holds more than half of the total.
  public static String chooseIso2Code(final List<ISO2CodeResult> list) {
    final Map<String, Float> iso2CodePriorities = new HashMap<>();
    float maxGroupPriority = 0;
    float summaryPriority = 0;

    for (final ISO2CodeResult iso2CodeResult : list) {
      final String iso2Code = iso2CodeResult.iso2Code;
      final float value =
          iso2CodePriorities.containsKey(iso2Code) ? iso2CodePriorities.get(iso2Code)
              : 0;
      iso2CodePriorities.put(iso2Code, value + iso2CodeResult.priority.value);
      summaryPriority = summaryPriority + iso2CodeResult.priority.value;
    }

    String code = null;

    for (final String iso2Code : iso2CodePriorities.keySet()) {
      final float value = iso2CodePriorities.get(iso2Code);
      if (value > maxGroupPriority) {
        code = iso2Code;
        maxGroupPriority = value;
      }
    }

    // Example: us 3, us 2 and ca 4 give us 5, ca 4 and a total of 9, and since 5 > 4.5 the result
    // is us. An empty list gives 0 > 0, which is false, so the result is null.
    return maxGroupPriority > (summaryPriority * .5f) ? code : null;
  }
}
