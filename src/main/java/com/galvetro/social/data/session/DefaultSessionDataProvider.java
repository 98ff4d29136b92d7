/*
 * Stores the session token in shared preferences, with an empty string standing for no token.
 */
package com.galvetro.social.data.session;

import android.content.SharedPreferences;

import java.util.Date;

/**
 * Session data provider backed by shared preferences
 */
public class DefaultSessionDataProvider implements SessionDataProvider {

    private final SharedPreferences preferences;

    public DefaultSessionDataProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getToken() {
        return preferences.getString("jgmtoken","");
    }

    @Override
    public void saveToken(String token) {
        // Also records the save time in epoch milliseconds under a separate key; apply writes to
        // disk in the background.
        preferences.edit()
                .putString("jgmtoken",token)
                .putLong("jgmtokenstamp", new Date().getTime())
                .apply();
    }

    @Override
    public void clearToken() {
        // Blanks the token rather than removing it, and leaves the saved timestamp untouched.
        preferences.edit()
                .putString("jgmtoken","")
                .apply();
    }

    @Override
    public boolean hasToken() {
        return getToken().length() > 0;
    }
}
