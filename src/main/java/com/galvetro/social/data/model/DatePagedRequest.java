package com.galvetro.social.data.model;

/**
 * Request for one page of results between two dates, as its subclasses send it.
 */
public class DatePagedRequest {
  private String startDate;
  private String endDate;
  private int pageSize;
  private int page;

  /**
   * Values are stored unchecked: dates stay text and the page number has no bounds.
   */
  public DatePagedRequest(String startDate, String endDate, int pageSize, int page) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.pageSize = pageSize;
    this.page = page;
  }
}
