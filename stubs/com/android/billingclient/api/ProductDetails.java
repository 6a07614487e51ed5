// Stand-in for Play Billing's ProductDetails: a product the store sells. The stand-in's store
// sells nothing, so none is ever created.
package com.android.billingclient.api;

import java.util.List;

public abstract class ProductDetails {

    public abstract String getProductId();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class SubscriptionOfferDetails {
        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {
        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {
        public abstract String getFormattedPrice();
    }
}
