/*
 * Holds the parameters for one page of an artist's history posts: artist uuid, start and end dates
 * as strings, page number and page size. Values are stored as given and only read back through the
 * getters.
 */
package com.galvetro.social.feature.history.model;

public class GetHistoryPostsRequest {
    private String artistUuid;
    private String startDate;
    private String endDate;
    private int pageNum;
    private int pageSize;

    public GetHistoryPostsRequest(String artistUuid, String startDate, String endDate, int pageNum, int pageSize) {
        this.artistUuid = artistUuid;
        this.startDate = startDate;
        this.endDate = endDate;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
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

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }
}
