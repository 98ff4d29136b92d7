/*
 * Immutable event carrying a page id and the start and end of a newly selected date range; the
 * dates are kept as strings exactly as given, with no parsing or checks.
 */
package com.galvetro.social.data.events;

/**
 * Sent when the selected date range of a page has changed.
 */
public class DateSelectionChangedEvent implements RxBusEvent {
    private final int pageId;
    private final String startDate;
    private final String endDate;

    public DateSelectionChangedEvent(int pageId, String startDate, String endDate) {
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
