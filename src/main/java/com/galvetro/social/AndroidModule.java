/*
 * Holds the application instance that each provider factory reads from.
 */
package com.galvetro.social;

public class AndroidModule {
  final GalveTroApplication application;

  public AndroidModule(GalveTroApplication application) {
    this.application = application;
  }
}
