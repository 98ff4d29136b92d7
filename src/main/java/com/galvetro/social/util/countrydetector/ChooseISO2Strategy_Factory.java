/*
 * Dagger factory held as one shared instance, where each get() builds a new ChooseISO2Strategy
 * with no arguments.
 */
package com.galvetro.social.util.countrydetector;

import dagger.internal.Factory;

public final class ChooseISO2Strategy_Factory implements Factory<ChooseISO2Strategy> {
  private static final ChooseISO2Strategy_Factory INSTANCE = new ChooseISO2Strategy_Factory();

  @Override
  public final ChooseISO2Strategy get() {
    return new ChooseISO2Strategy();
  }

  public static Factory<ChooseISO2Strategy> create() {
    return INSTANCE;
  }
}
