// Stand-in for the AdMob SDK's LoadAdError: the error every load of the stand-in answers with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
