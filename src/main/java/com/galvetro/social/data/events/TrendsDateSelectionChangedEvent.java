/*
 * Immutable event with the same shape as the plain date selection event, carrying a page id and
 * the trends range's start and end as unparsed strings; subscribers tell the two apart by class.
 */
package com.galvetro.social.data.events;

/**
 * Sent when the trends date range of a page has changed.
 */
public class TrendsDateSelectionChangedEvent implements RxBusEvent {
    private final int pageId;
    private final String startDate;
    private final String endDate;

    public TrendsDateSelectionChangedEvent(int pageId, String startDate, String endDate) {
        this.pageId = pageId;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public int getPageId() {
        return pageId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
