/*
 * Holds one ranked market row with its rank, units sold and market name. The values are fixed by
 * the constructor and have no setters.
 */
package com.galvetro.social.feature.trends.model;

public class TopMarket {
  private int rank;
  private int unitsSold;
  private String market;

  public TopMarket(
      int rank,
      int unitsSold,
      String market) {
    this.rank = rank;
    this.unitsSold = unitsSold;
    this.market = market;
  }

  public int getRank() {
    return rank;
  }

  public int getUnitsSold() {
    return unitsSold;
  }

  public String getMarket() {
    return market;
  }
}
