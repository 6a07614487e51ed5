// Stand-in for Play Billing's ProductDetails: a subscription the stand-in's store sells, with one
// offer whose one pricing phase carries the price text of the store's catalogue.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final SubscriptionOfferDetails offer;

    ProductDetails(String productId, String offerToken, String formattedPrice) {
        this.productId = productId;
        this.offer = new SubscriptionOfferDetails(offerToken, formattedPrice);
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return Collections.singletonList(offer);
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(new PricingPhase(formattedPrice));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final PricingPhase phase;

        private PricingPhases(PricingPhase phase) {
            this.phase = phase;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(phase);
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        private PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
