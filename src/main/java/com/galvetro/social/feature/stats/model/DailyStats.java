package com.galvetro.social.feature.stats.model;

import com.galvetro.social.data.model.SocialNetworkType;
import com.galvetro.social.util.DateHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.base.AbstractInstant;

/**
 * A day-ordered list of per-day stats; setBoundaries must run before any getter that reads the
 * last day, since lastDayStats is null until then.
 */
public class DailyStats extends ArrayList<SingleDayStats> {

    private SingleDayStats lastDayStats;
    private boolean hasAnyFollowersDelta;
    private boolean hasNewPlays;

    public SingleDayStats getLastDayStats() {
        return lastDayStats;
    }

    public String getStartDate() {
        // An empty list has only the day that setBoundaries made for it, so that day is the start.
        return isEmpty() ? getLastDayStats().getDate() : get(0).getDate();
    }

    public String getEndDate() {
        //noinspection ConstantConditions
        return getLastDayStats().getDate();
    }

    public boolean hasAnyFollowersDelta() {
        return hasAnyFollowersDelta;
    }

    public boolean hasNewPlays() {
        return hasNewPlays;
    }

    public int getTotalFollowersForSocialNetwork(SocialNetworkType socialNetworkType) {
        //noinspection ConstantConditions
        return getLastDayStats().getForSocialNetwork(socialNetworkType).getTotalFollowers();
    }

    /**
     * Sums newFollowers minus lostFollowers over every day, so over three days of +5, -2 and 0 it
     * returns 3.
     */
    public int getDeltaFollowersForSocialNetwork(SocialNetworkType socialNetworkType) {
        int result = 0;
        for (int i = 0; i < size(); i++) {
            SingleDayStats singleDayStats = get(i);
            // A day from before the network was connected has no entry for it and adds nothing.
            if (singleDayStats.getForSocialNetwork(socialNetworkType) != null) {
                result += singleDayStats.getForSocialNetwork(socialNetworkType).getFollowersDelta();
            }
        }
        return result;
    }

    public int getNewFollowersForSocialNetwork(SocialNetworkType socialNetworkType) {
        int result = 0;
        for (int i = 0; i < size(); i++) {
            SingleDayStats singleDayStats = get(i);
            // A day from before the network was connected has no entry for it and adds nothing.
            if (singleDayStats.getForSocialNetwork(socialNetworkType) != null) {
                result += singleDayStats.getForSocialNetwork(socialNetworkType).getNewFollowers();
            }
        }
        return result;
    }

    public int getLostFollowersForSocialNetwork(SocialNetworkType socialNetworkType) {
        int result = 0;
        for (int i = 0; i < size(); i++) {
            SingleDayStats singleDayStats = get(i);
            // A day from before the network was connected has no entry for it and adds nothing.
            if (singleDayStats.getForSocialNetwork(socialNetworkType) != null) {
                result += singleDayStats.getForSocialNetwork(socialNetworkType).getLostFollowers();
            }
        }
        return result;
    }

    public int getTotalPlaysForSocialNetwork(SocialNetworkType socialNetworkType) {
        // A network with no entry on the last day counts as zero plays instead of failing on a
        // null entry.
        if (getLastDayStats().getForSocialNetwork(
                socialNetworkType) == null) {
            return 0;
        }
        return getLastDayStats().getForSocialNetwork(socialNetworkType).getTotalPlays();
    }

    public int getNewPlaysForSocialNetwork(SocialNetworkType socialNetworkType) {
        int result = 0;
        // A network with no entry on the last day has no plays; earlier days without it are
        // skipped inside the loop.
        if (getLastDayStats().getForSocialNetwork(
                socialNetworkType) == null) {
            return 0;
        }

        for (int i = 0; i < size(); i++) {
            SingleDayStats singleDayStats = get(i);
            // A day from before the network was connected has no entry for it and adds nothing.
            if (singleDayStats.getForSocialNetwork(socialNetworkType) != null) {
                result += singleDayStats.getForSocialNetwork(socialNetworkType).getNewPlays();
            }
        }
        return result;
    }

    public void setBoundaries(String date, Set<SocialNetworkType> connectedSocialNetworks) {
        // fallback for empty data
        DateTime endDate = DateHelper.parseDate(date);
        // With no days, a synthetic all-zero day dated at the given end date stands in, so
        // last-day getters still work.
        if (isEmpty()) {
            lastDayStats = new SingleDayStats(date, createEmptyStats(connectedSocialNetworks));
            hasAnyFollowersDelta = false;
            hasNewPlays = false;
            return;
        }

        AbstractInstant lastDate = DateHelper.parseDate(get(size() - 1).getDate());
        long endMillis = DateTimeUtils.getInstantMillis(endDate);
        // If the newest entry falls after the requested end date, the one before it counts as the
        // last day, unless it is the only entry.
        if (lastDate.getMillis() > endMillis && size() > 1) {
            lastDayStats = get(size() - 2);
        } else {
            lastDayStats = get(size() - 1);
        }

        // The flags are only ever set to true here, so running this again on the same list never
        // clears them.
        for (int i = 0; i < size(); i++) {
            if (get(i).hasAnyFollowersDelta()) {
                hasAnyFollowersDelta = true;
            }
            if (get(i).hasNewPlays()) {
                hasNewPlays = true;
            }
            // Both flags can only be set, so the scan stops once both are known.
            if (hasAnyFollowersDelta && hasNewPlays) {
                return;
            }
        }
    }

    private List<SingleDayProviderStats> createEmptyStats(Set<SocialNetworkType> connectedSocialNetworks) {
        List<SingleDayProviderStats> result = new ArrayList<>();
        if (connectedSocialNetworks != null) {
            for (SocialNetworkType socialNetworkType : connectedSocialNetworks) {
                // One zero row per connected network keeps per-network lookups working on the
                // empty fallback; a null set yields no rows.
                result.add(new SingleDayProviderStats(socialNetworkType.getName(), 0, 0, 0, 0, 0));
            }
        }
        return result;
    }
}
