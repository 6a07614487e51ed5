// Stand-in for Play Billing's BillingClient, answering as a device whose store has nothing to sell
// and on which nothing was bought: setup succeeds, product details are an empty list, purchases an
// empty list, and launchBillingFlow answers ITEM_UNAVAILABLE. Answers arrive on the main thread.
// Only a test's own call to setOwnedSubscriptionsForTest marks subscriptions owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    /** The subscriptions the test set as owned; empty unless a test set them. */
    private static final List<Purchase> ownedSubscriptions = new ArrayList<>();

    private boolean ready;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: marks a subscription owned for each product id given; none clears them. */
    public static synchronized void setOwnedSubscriptionsForTest(String... productIds) {
        ownedSubscriptions.clear();
        for (String productId : productIds) {
            ownedSubscriptions.add(new Purchase("test-token-" + productId));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(ok());
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        post(() -> listener.onProductDetailsResponse(ok(), Collections.emptyList()));
    }

    /** Nothing is for sale, so no flow starts. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = ProductType.SUBS.equals(params.productType)
                    ? new ArrayList<>(ownedSubscriptions) : new ArrayList<>();
        }
        post(() -> listener.onQueryPurchasesResponse(ok(), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        BillingResult result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found.");
        synchronized (BillingClient.class) {
            for (Purchase purchase : ownedSubscriptions) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                    result = ok();
                }
            }
        }
        BillingResult answer = result;
        post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface BillingResponseCode {
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    public static final class Builder {

        private Builder() {
        }

        /** No purchase ever completes on this store, so the listener is never called. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
