package com.galvetro.social.feature.posts.model;

/**
 * Thrown when there is an error validating the image data.
 */
public class ValidateImageException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it; the message describes the validation failure.
     */
    public ValidateImageException(String message) {
        super(message);
    }
}
