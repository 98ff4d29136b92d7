package com.galvetro.social.data.error.exception;

import com.galvetro.social.data.model.ApiResponse;

/**
 * Turns a failed ApiResponse into the exception its code stands for.
 */
public class ExceptionFactory {
    public static final int CODE_INVALID_AUTH = 401;
    public static final int CODE_SUBSCRIPTION_EXPIRED = 402;
    public static final int CODE_TOKEN_EXPIRED = 498;

    /**
     * Any other code gives a plain exception carrying the server's message.
     */
    public static Exception create(ApiResponse<?> response) {
        // Only these three codes get their own type. Any other code gives a plain Exception, even
        // one that means success, so call this only for a failed response.
        switch (response.getCode()) {
            case CODE_INVALID_AUTH:
                return new APiInvalidAuthException(response.getMessage());
            case CODE_SUBSCRIPTION_EXPIRED:
                return new ApiSubscriptionExpiredException(response.getMessage());
            case CODE_TOKEN_EXPIRED:
                return new ApiTokenExpiredException(response.getMessage());
            default:
                return new Exception(response.getMessage());
        }
    }
}
