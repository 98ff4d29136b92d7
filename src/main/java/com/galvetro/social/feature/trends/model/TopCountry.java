/*
 * Holds one ranked country row with its rank, units sold and country name. All three are set once
 * in the constructor and have no setters.
 */
package com.galvetro.social.feature.trends.model;

public class TopCountry {
  private int rank;
  private int unitsSold;
  private String country;

  public TopCountry(
      int rank,
      int unitsSold,
      String country) {
    this.rank = rank;
    this.unitsSold = unitsSold;
    this.country = country;
  }

  public int getRank() {
    return rank;
  }

  public int getUnitsSold() {
    return unitsSold;
  }

  public String getCountry() {
    return country;
  }
}
