/*
 * Carries an artist UUID and a start and end date as plain strings, set once in the constructor
 * and exposed through getters, without any parsing or validation.
 */
package com.galvetro.social.feature.stats.model;

public class StatsRequest {
    private String artistUuid;
    private String startDate;
    private String endDate;

    public StatsRequest(String artistUuid, String startDate, String endDate) {
        this.artistUuid = artistUuid;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getArtistUuid() {
        return artistUuid;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
