package com.galvetro.social.data.error.exception;

/**
 * The session token is missing, unknown or expired (code 498).
 */
public class ApiTokenExpiredException extends Exception {
    /**
     * The message is the server's text, as ExceptionFactory passes it.
     */
    public ApiTokenExpiredException(String message) {
        super(message);
    }
}
