package com.galvetro.social.data.error.exception;

/**
 * The login was refused: wrong email or password (code 401).
 */
public class APiInvalidAuthException extends Exception {
    /**
     * The message is the server's text, as ExceptionFactory passes it.
     */
    public APiInvalidAuthException(String message) {
        super(message);
    }
}
