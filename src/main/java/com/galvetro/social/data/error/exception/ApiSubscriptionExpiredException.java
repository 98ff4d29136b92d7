package com.galvetro.social.data.error.exception;

/**
 * The account's subscription has expired (code 402).
 */
public class ApiSubscriptionExpiredException extends Exception {
    /**
     * The message is the server's text, as ExceptionFactory passes it.
     */
    public ApiSubscriptionExpiredException(String message) {
        super(message);
    }
}
