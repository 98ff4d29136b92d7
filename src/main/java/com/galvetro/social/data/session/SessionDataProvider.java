package com.galvetro.social.data.session;

/**
 * Provides access to a "user session".
 */
public interface SessionDataProvider {
    /**
     * A session with no token is expected to report an empty value, not null, in the default
     * implementation.
     */
    String getToken();
    void saveToken(String token);
    void clearToken();
    boolean hasToken();
}
