package com.galvetro.social.feature.login.model;

/**
 * Credentials sent in the body of the login request.
 */
public class LoginData {
    /**
     * Both are final and kept exactly as given, untrimmed and unchecked.
     */
    public final String email;
    public final String password;

    public LoginData(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
