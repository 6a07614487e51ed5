// Stand-in for Play Billing's BillingClient, answering as a device whose store sells the
// subscriptions of its CATALOGUE and on which nothing was bought: setup succeeds, product details
// list each asked-for subscription of the catalogue with one offer at the catalogue's price,
// purchases are an empty list, and launchBillingFlow for an offered product answers as a user who
// backs out of the purchase sheet (USER_CANCELED, also heard by the builder's purchases listener,
// with no purchase); any other product answers ITEM_UNAVAILABLE. Answers arrive on the main thread.
// Only a test's own call to setOwnedSubscriptionsForTest marks subscriptions owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    /** The store's subscriptions: product id to price text. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("monthly_sub", "$4.99");
        CATALOGUE.put("weekly_sub", "$1.99");
        CATALOGUE.put("yearly_sub", "$29.99");
    }

    /** The subscriptions the test set as owned; empty unless a test set them. */
    private static final List<Purchase> ownedSubscriptions = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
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
        List<ProductDetails> offered = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ProductType.SUBS.equals(product.productType) && CATALOGUE.containsKey(product.productId)) {
                offered.add(new ProductDetails(product.productId, offerToken(product.productId),
                        CATALOGUE.get(product.productId)));
            }
        }
        post(() -> listener.onProductDetailsResponse(ok(), offered));
    }

    /** The user backs out of the purchase sheet of an offered product, so nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean offered = !params.productDetailsParamsList.isEmpty();
        List<String> productIds = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            String productId = product.productDetails.getProductId();
            offered &= CATALOGUE.containsKey(productId) && offerToken(productId).equals(product.offerToken);
            productIds.add(productId);
        }
        if (!offered) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Item is not available for purchase.");
        }
        BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED,
                "User canceled the purchase of " + String.join(", ", productIds) + ".");
        post(() -> purchasesListener.onPurchasesUpdated(cancelled, null));
        return cancelled;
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

    private static String offerToken(String productId) {
        return "offer-" + productId;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /** Hears the end of each purchase flow; on this store, always USER_CANCELED. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
