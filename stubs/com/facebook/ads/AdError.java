// Stand-in for the Meta Audience Network SDK (com.facebook.ads): not the real library.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
