/*
 * Extends the date-paged request with a sale type string and passes the dates, page size and page
 * to the superclass unchanged.
 */
package com.galvetro.social.feature.trends.model;

import com.galvetro.social.data.model.DatePagedRequest;

public class TrendsRequest extends DatePagedRequest {
  private String saleType;

  public TrendsRequest(String saleType, String startDate, String endDate, int pageSize, int page) {
    super(startDate, endDate, pageSize, page);
    this.saleType = saleType;
  }
}
