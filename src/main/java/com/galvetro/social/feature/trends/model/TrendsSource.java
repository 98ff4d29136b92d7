/*
 * Pairs a raw sale type string with its source names. getType parses the string through
 * SaleType.fromName on each call.
 */
package com.galvetro.social.feature.trends.model;

import java.util.List;

public class TrendsSource {
  private String type;
  private List<String> sources;

  public SaleType getType() {
    return SaleType.fromName(type);
  }

  public List<String> getSources() {
    return sources;
  }
}
