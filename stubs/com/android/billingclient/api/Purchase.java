// Stand-in for Play Billing's Purchase: an owned product, its token and whether it was
// acknowledged.
package com.android.billingclient.api;

public final class Purchase {

    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** Every purchase of the stand-in is paid. */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }
}
