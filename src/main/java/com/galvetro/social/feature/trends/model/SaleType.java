/*
 * Defines the two sale types and the string each one is sent and matched by.
 */
package com.galvetro.social.feature.trends.model;

public enum SaleType {
  STREAMS("streams"),
  DOWNLOADS("downloads");

  private final String name;

  SaleType(String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }

  /**
   * The literals are compared with equals, so null or any other string, such as "download", yields
   * DOWNLOADS.
   */
  public static SaleType fromName(String name) {
    if (STREAMS.getName().equals(name) || "streaming".equals(name)) {
      return STREAMS;
    } else {
      return DOWNLOADS;
    }
  }
}
