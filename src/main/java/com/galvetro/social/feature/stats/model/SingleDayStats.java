/*
 * Groups the per-provider counts for one date and answers lookups by SocialNetworkType. The lookup
 * map and the two flags are not filled by the constructor; they are built lazily on the first call
 * to hasAnyFollowersDelta, hasNewPlays or getForSocialNetwork, and each of these three calls
 * triggers that build if it has not happened yet. Besides one entry per provider, the map holds a
 * SocialNetworkType.ALL entry that sums every provider's counts.
 */
package com.galvetro.social.feature.stats.model;

import com.galvetro.social.data.model.SocialNetworkType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleDayStats {

    private Map<SocialNetworkType, SingleDayProviderStats> providerStatsMap;

    private String date;

    private List<SingleDayProviderStats> counts;

    private boolean hasAnyFollowersDelta;

    private boolean hasNewPlays;

    public SingleDayStats(String date, List<SingleDayProviderStats> counts) {
        this.date = date;
        this.counts = counts;
    }

    public String getDate() {
        return date;
    }

    public List<SingleDayProviderStats> getCounts() {
        return counts;
    }

    public boolean hasAnyFollowersDelta() {
        fillProviderMapIfNeeded();
        return hasAnyFollowersDelta;
    }

    public boolean hasNewPlays() {
        fillProviderMapIfNeeded();
        return hasNewPlays;
    }

    public SingleDayProviderStats getForSocialNetwork(SocialNetworkType socialNetworkType) {
        fillProviderMapIfNeeded();
        return providerStatsMap.get(socialNetworkType);
    }

    /**
     * The build runs once: after the map exists, later changes to the counts list are not
     * reflected in the lookups, the ALL totals or the flags.
     */
    private void fillProviderMapIfNeeded() {
        if(providerStatsMap == null) {
            providerStatsMap = new HashMap<>(7);
            int totalFollowers = 0;
            int totalPlays = 0;
            int newFollowers = 0;
            int lostFollowers = 0;
            int newPlays = 0;
            for(SingleDayProviderStats singleDayProviderStats : counts) {
                totalFollowers += singleDayProviderStats.getTotalFollowers();
                totalPlays += singleDayProviderStats.getTotalPlays();
                newFollowers += singleDayProviderStats.getNewFollowers();
                lostFollowers += singleDayProviderStats.getLostFollowers();
                // The flag looks at each provider's raw counts, not its net change, so 5 new and 5
                // lost followers set it even though the delta is 0.
                if (singleDayProviderStats.getNewFollowers() != 0 ||
                        singleDayProviderStats.getLostFollowers() != 0) {
                    hasAnyFollowersDelta = true;
                }
                newPlays += singleDayProviderStats.getNewPlays();
               if (singleDayProviderStats.getNewPlays() != 0) {
                   hasNewPlays = true;
               }
                // Keys come from SocialNetworkType.fromName, so if two entries resolve to the same
                // type, the later one replaces the earlier in the map, though both still count
                // toward the ALL totals.
                providerStatsMap.put(SocialNetworkType.fromName(singleDayProviderStats.getProvider()), singleDayProviderStats);
            }
            // Put after the loop, so it replaces any provider entry that resolved to ALL; for
            // example, providers with 100 and 50 total followers give an ALL entry with 150.
            providerStatsMap.put(SocialNetworkType.ALL, new SingleDayProviderStats("all", totalFollowers, newFollowers, lostFollowers, totalPlays, newPlays));
        }
    }
}
