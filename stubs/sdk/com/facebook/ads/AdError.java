/*
 * Stand-in for Facebook Audience Network's AdError (not the real SDK): why a load failed.
 */
package com.facebook.ads;

public class AdError {
    static final AdError NO_PLACEMENT = new AdError(1002, "No placement id");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
