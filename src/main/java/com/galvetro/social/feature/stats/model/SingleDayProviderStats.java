/*
 * Holds one provider's follower and play counts for a single day; every field is set once in the
 * constructor and only read afterwards, and getFollowersDelta derives the net follower change from
 * two of them.
 */
package com.galvetro.social.feature.stats.model;

public class SingleDayProviderStats {

    private String provider;

    private int totalFollowers;

    private int newFollowers;

    private int lostFollowers;

    private int totalPlays;

    private int newPlays;

    public SingleDayProviderStats(String provider, int totalFollowers, int newFollowers, int lostFollowers, int totalPlays, int newPlays) {
        this.provider = provider;
        this.totalFollowers = totalFollowers;
        this.newFollowers = newFollowers;
        this.lostFollowers = lostFollowers;
        this.totalPlays = totalPlays;
        this.newPlays = newPlays;
    }

    public String getProvider() {
        return provider;
    }

    public int getTotalFollowers() {
        return totalFollowers;
    }

    public int getNewFollowers() {
        return newFollowers;
    }

    public int getLostFollowers() {
        return lostFollowers;
    }

    public int getTotalPlays() {
        return totalPlays;
    }

    public int getNewPlays() {
        return newPlays;
    }

    /**
     * Net change, which can be negative: 12 new and 5 lost gives 7, while 3 new and 8 lost gives
     * -5.
     */
    public int getFollowersDelta() {
        return newFollowers - lostFollowers;
    }
}
