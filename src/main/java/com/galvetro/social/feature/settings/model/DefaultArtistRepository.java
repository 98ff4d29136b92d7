/*
 * Keeps the chosen default artist in SharedPreferences twice, as its uuid and as a Gson JSON copy,
 * and caches the deserialized artist in memory. Each store, logout or clear updates the
 * preferences and the in-memory field together, so later reads agree.
 */
package com.galvetro.social.feature.settings.model;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galvetro.social.feature.account.model.Artist;

public class DefaultArtistRepository {

    private final SharedPreferences preferences;
    private final Gson gson;
    /**
     * In-memory copy of the stored artist. Null means it has not been loaded yet or was cleared.
     */
    private Artist defaultPage;

    public DefaultArtistRepository(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public void storeDefaultArtist(Artist artist) {
        // A null artist leaves both the stored values and the cache untouched.
        if (artist == null) return;

        preferences.edit()
                .putString("default_artist", artist.getArtistUuid())
                .putString("default_artist_obj", gson.toJson(artist))
                .apply();

        defaultPage = artist;
    }

    public String getDefaultArtistUuid() {
        return preferences.getString("default_artist", null);
    }

    /**
     * Parses the JSON copy only on the first access after construction or a clear, and returns
     * null when nothing is stored.
     */
    public Artist getDefaultArtist() {
        if (defaultPage == null) {
            defaultPage = getStoredArtist();
        }
        return defaultPage;
    }

    public void logOut() {
        preferences.edit()
                .putString("jgmtoken", "")
                .remove("default_artist")
                .remove("default_artist_obj")
                .apply();

        defaultPage = null;
    }

    public void clearArtist() {
        preferences.edit()
                .remove("default_artist")
                .remove("default_artist_obj")
                .apply();

        defaultPage = null;
    }

    private Artist getStoredArtist() {
        // A missing key yields the empty default, which maps to null instead of being parsed.
        String json = preferences.getString("default_artist_obj", "");
        return json.equals("") ? null : gson.fromJson(json, Artist.class);
    }
}
