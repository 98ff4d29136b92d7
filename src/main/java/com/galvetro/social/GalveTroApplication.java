package com.galvetro.social;

import android.app.Application;

import com.galvetro.social.analytics.AnalyticsClient;
import com.galvetro.social.data.DataModule;

/**
 * Builds the app's component once at start, from the three modules, and hands it to the screens
 * that inject themselves and to code that only needs the analytics client.
 */
public class GalveTroApplication extends Application {
  /**
   * Null until onCreate runs. Every accessor below reads this field.
   */
  private static AppComponent appComponent;

  @Override public void onCreate() {
    super.onCreate();
    DaggerAppComponent.Builder builder = DaggerAppComponent.newBuilder();
    builder.androidModule = new AndroidModule(this);
    builder.galveTroModule = new GalveTroModule();
    builder.dataModule = new DataModule();
    // The component is built once per process here. Anything that injects before this line gets no
    // component.
    appComponent = new DaggerAppComponent(builder, (byte) 0);
  }

  public static AppComponent getAppComponent() {
    return appComponent;
  }

  public static AnalyticsClient getAnalyticsClient() {
    // Calling this before onCreate throws a NullPointerException, because appComponent is still
    // null then.
    return appComponent.getAnalyticsClient();
  }
}
