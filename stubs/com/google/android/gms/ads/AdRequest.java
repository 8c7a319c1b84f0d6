// Stand-in for Google Mobile Ads' AdRequest: no registry here serves the SDK, and ads come from an ad service.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Takes no options, unlike the SDK's builder.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
