/*
 * Builds a new ProductionAnalyticsClient from the module's application on every get() call, so
 * callers of this factory never share one instance. The static create() is the only way to obtain
 * the factory.
 */
package com.galvetro.social;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.analytics.ProductionAnalyticsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideAnalyticsClientFactory implements Factory<AnalyticsClient> {
  private final AndroidModule module;

  private AndroidModule_ProvideAnalyticsClientFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsClient get() {
    return Preconditions.checkNotNull(new ProductionAnalyticsClient(module.application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsClient> create(AndroidModule module) {
    return new AndroidModule_ProvideAnalyticsClientFactory(module);
  }
}
