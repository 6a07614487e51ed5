// Stand-in for the AdMob SDK's InitializationStatus: the stand-in has no ad networks to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
