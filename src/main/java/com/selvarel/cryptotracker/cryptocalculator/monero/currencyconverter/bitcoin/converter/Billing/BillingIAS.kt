package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SharedPrefUtils

/**
 * Play Billing for the three subscription plans. A plan key is an index into productIds: 0 monthly,
 * 1 weekly, 2 yearly; plan n's price text is stored through PrefUtil under "key<n>". Premium is
 * set only from the subscriptions the store reports owned.
 */
object BillingIAS {

    private const val TAG = "BillingIAS"
    private val productIds = listOf("monthly_sub", "weekly_sub", "yearly_sub")
    private var billingClient: BillingClient? = null

    /**
     * Starts the store's purchase flow for the plan. A new subscription is taken up by the next
     * verifySubPurchase, which the paywall runs when it resumes.
     */
    fun launchPurchaseFlow(planKey: Int, activity: Activity) {
        connect(activity) { client ->
            if (client == null) {
                Toast.makeText(activity, "The store is not available", Toast.LENGTH_SHORT).show()
                return@connect
            }
            queryPlans(client, activity) { plans ->
                val plan = plans.firstOrNull { it.productId == productIds[planKey] }
                val offerToken = plan?.subscriptionOfferDetails?.firstOrNull()?.offerToken
                if (plan == null || offerToken == null) {
                    Log.e(TAG, "launchPurchaseFlow: plan $planKey is not offered")
                    Toast.makeText(activity, "This plan is not available", Toast.LENGTH_SHORT).show()
                    return@queryPlans
                }
                val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(plan)
                    .setOfferToken(offerToken)
                    .build()
                val result = client.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
                )
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "launchPurchaseFlow: ${result.responseCode} ${result.debugMessage}")
                }
            }
        }
    }

    /**
     * Stores premium true when the store reports an owned subscription, false when it reports none,
     * and acknowledges owned ones not yet acknowledged. When the store can't answer, the stored
     * state is kept. callback runs on the main thread in every case.
     */
    fun verifySubPurchase(activity: Activity, callback: () -> Unit) {
        val context = activity.applicationContext
        connect(context) { client ->
            if (client == null) {
                Handler(Looper.getMainLooper()).post(callback)
                return@connect
            }
            // Refreshes the stored prices for the paywall's next showing.
            queryPlans(client, context) { }
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            client.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val owned = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    owned.filter { !it.isAcknowledged }.forEach { acknowledge(client, it) }
                    SharedPrefUtils.setPremium(context, owned.isNotEmpty())
                } else {
                    Log.e(TAG, "verifySubPurchase: ${result.responseCode} ${result.debugMessage}")
                }
                Handler(Looper.getMainLooper()).post(callback)
            }
        }
    }

    /** Hands onReady the connected client, or null when the store could not be set up. */
    private fun connect(context: Context, onReady: (BillingClient?) -> Unit) {
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener { result, _ -> Log.d(TAG, "onPurchasesUpdated: ${result.responseCode}") }
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            onReady(client)
            return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onReady(client)
                } else {
                    Log.e(TAG, "onBillingSetupFinished: ${billingResult.debugMessage}")
                    onReady(null)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    /** Looks up the plans and stores the price text of each one the store offers. */
    private fun queryPlans(client: BillingClient, context: Context, onResult: (List<ProductDetails>) -> Unit) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        client.queryProductDetailsAsync(params) { result, plans ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "queryPlans: ${result.responseCode} ${result.debugMessage}")
                onResult(emptyList())
                return@queryProductDetailsAsync
            }
            for (plan in plans) {
                // The last pricing phase is the recurring price, after any trial or intro phase.
                val price = plan.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice ?: continue
                PrefUtil(context).setString("key" + productIds.indexOf(plan.productId), price)
            }
            onResult(plans)
        }
    }

    private fun acknowledge(client: BillingClient, purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        client.acknowledgePurchase(params) { result ->
            Log.d(TAG, "acknowledgePurchase: ${result.responseCode}")
        }
    }
}
