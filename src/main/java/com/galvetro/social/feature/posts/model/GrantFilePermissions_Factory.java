package com.galvetro.social.feature.posts.model;

import dagger.internal.Factory;

/**
 * Stateless factory; the shared instance still builds a new GrantFilePermissions on every get().
 */
public final class GrantFilePermissions_Factory implements Factory<GrantFilePermissions> {
  private static final GrantFilePermissions_Factory INSTANCE = new GrantFilePermissions_Factory();

  @Override
  public final GrantFilePermissions get() {
    // GrantFilePermissions has no fields, so a new instance on every call behaves the same as a
    // shared one.
    return new GrantFilePermissions();
  }

  public static Factory<GrantFilePermissions> create() {
    return INSTANCE;
  }
}
