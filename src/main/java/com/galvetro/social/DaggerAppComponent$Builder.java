package com.galvetro.social;

import com.galvetro.social.data.DataModule;

/**
 * Holds the module instances read by DaggerAppComponent.initialize(). Any field left null is
 * passed as null to the module factories.
 */
public final class DaggerAppComponent$Builder {
    DataModule dataModule;

    GalveTroModule galveTroModule;

    AndroidModule androidModule;

    /**
     * The byte parameter is ignored. It only exposes the private no-arg constructor to
     * DaggerAppComponent.newBuilder().
     */
    DaggerAppComponent$Builder(byte unused) {
        this();
    }

    private DaggerAppComponent$Builder() {
    }
}
