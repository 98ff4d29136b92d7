package com.galvetro.social.feature.trends.model;

/**
 * The quantity of one day of a trend, keyed by its date (yyyy-MM-dd).
 */
public class DailyTrends {
  private String date;
  private int quantity;

  /**
   * Both values are fixed at construction, and there are no setters.
   */
  public DailyTrends(String date, int quantity) {
    this.date = date;
    this.quantity = quantity;
  }

  public String getDate() {
    return date;
  }

  public int getQuantity() {
    return quantity;
  }
}
