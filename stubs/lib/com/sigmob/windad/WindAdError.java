package com.sigmob.windad;

/** Stand-in for the Sigmob rewarded-video SDK (ad service, not served): an ad error. */
public class WindAdError {

    private final String message;

    public WindAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
