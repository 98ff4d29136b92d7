/*
 * Integer weight of a code source, created only through parse, which throws NumberFormatException
 * on text that is not an integer.
 */
package com.galvetro.social.util.countrydetector;

public class Priority {

  public static Priority parse(String val) {
    final int value = Integer.parseInt(val);
    return new Priority(value);
  }

  public final int value;

  private Priority(final int value) {
    this.value = value;
  }
}
