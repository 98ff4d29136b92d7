package com.galvetro.social.data.error;

import dagger.internal.Factory;

/**
 * Stateless factory; create() always returns the same instance, but get() builds a new handler on
 * every call.
 */
public final class DefaultApiErrorsHandler_Factory implements Factory<DefaultApiErrorsHandler> {
  private static final DefaultApiErrorsHandler_Factory INSTANCE = new DefaultApiErrorsHandler_Factory();

  @Override
  public final DefaultApiErrorsHandler get() {
    // A new handler on each call. A displayer set on one handler is not seen by another unless the
    // caller scopes it.
    return new DefaultApiErrorsHandler();
  }

  public static Factory<DefaultApiErrorsHandler> create() {
    return INSTANCE;
  }
}
