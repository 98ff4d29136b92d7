/*
 * Checks how chooseIso2Code picks one ISO2 code from results that each carry a code and a parsed
 * priority, and when it gives null instead.
 */
package com.galvetro.social.util.countrydetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ChooseISO2StrategyTest {

  private static ISO2CodeResult vote(String code, String priority) {
    return new ISO2CodeResult(code, Priority.parse(priority));
  }

  /**
   * The priority 2 vote for us would only tie the vote for gb, so the added priority 1 vote for us
   * decides.
   */
  @Test public void aCodeHoldingMoreThanHalfOfTheWeightWins() {
    assertEquals("us", ChooseISO2Strategy.chooseIso2Code(
        Arrays.asList(vote("us", "2"), vote("gb", "2"), vote("us", "1"))));
  }

  /**
   * Two equal votes for different codes tie, and an empty list has no votes, so both cases give
   * null.
   */
  @Test public void noCodeIsChosenWithoutAStrictMajority() {
    assertNull(ChooseISO2Strategy.chooseIso2Code(Arrays.asList(vote("us", "2"), vote("gb", "2"))));
    assertNull(ChooseISO2Strategy.chooseIso2Code(Collections.emptyList()));
  }
}
