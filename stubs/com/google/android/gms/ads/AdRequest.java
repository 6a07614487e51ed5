// Stand-in for the AdMob SDK's AdRequest: a request carries nothing, as the stand-in serves no ads.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
