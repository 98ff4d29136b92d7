/*
 * Checks how DailyStats sums provider figures over a range of days: a network that shows up
 * partway counts only from its first day, and a range with no days collapses to its end date with
 * zero totals.
 */
package com.galvetro.social.feature.stats.model;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.galvetro.social.data.model.SocialNetworkType;

import java.util.EnumSet;

import org.junit.Test;

public class DailyStatsTest {
  @Test public void aNetworkConnectedDuringTheRangeCountsFromItsFirstDay() {
    DailyStats stats = new DailyStats();
    // Going by the assertions, the third, fourth and sixth arguments are new followers, lost
    // followers and new plays.
    stats.add(new SingleDayStats("2024-05-01", asList(new SingleDayProviderStats("twitter", 100, 3, 1, 0, 0))));
    stats.add(new SingleDayStats("2024-05-02", asList(new SingleDayProviderStats("twitter", 102, 2, 0, 0, 0),
        new SingleDayProviderStats("youtube", 50, 4, 1, 900, 30))));
    stats.setBoundaries("2024-05-02", EnumSet.of(SocialNetworkType.TWITTER, SocialNetworkType.YOUTUBE));

    // YouTube appears only on the second day, so its figures are that day's: 30 plays, 4 new, 1
    // lost, delta 4 - 1 = 3.
    assertEquals(30, stats.getNewPlaysForSocialNetwork(SocialNetworkType.YOUTUBE));
    assertEquals(4, stats.getNewFollowersForSocialNetwork(SocialNetworkType.YOUTUBE));
    assertEquals(1, stats.getLostFollowersForSocialNetwork(SocialNetworkType.YOUTUBE));
    assertEquals(3, stats.getDeltaFollowersForSocialNetwork(SocialNetworkType.YOUTUBE));
    // Twitter spans both days: (3 - 1) + (2 - 0) = 4.
    assertEquals(4, stats.getDeltaFollowersForSocialNetwork(SocialNetworkType.TWITTER));
  }

  @Test public void aRangeWithNoDaysStartsAndEndsOnItsEndDate() {
    DailyStats stats = new DailyStats();
    // No days were added, so start and end both fall on the end date and every total is zero.
    stats.setBoundaries("2024-05-02", EnumSet.of(SocialNetworkType.TWITTER));

    assertEquals("2024-05-02", stats.getStartDate());
    assertEquals("2024-05-02", stats.getEndDate());
    assertEquals(0, stats.getTotalFollowersForSocialNetwork(SocialNetworkType.TWITTER));
  }
}
