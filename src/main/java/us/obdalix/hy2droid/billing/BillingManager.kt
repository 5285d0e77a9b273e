/*
 * Joins the backend's subscription catalog with Google Play Billing and publishes the combined
 * result as a single BillingUiState flow. refreshSubscription loads plans and the account's
 * purchase context from the backend and indexes the plans by Play product id. It then calls
 * connect, which builds or reuses a BillingClient and, once that client is ready, queries product
 * details for those ids. The details response becomes sorted PlanItem entries and starts a
 * purchase query. Both restored purchases and new ones go to processPurchases, which has the
 * backend verify each purchased token and writes the entitlement back into the state.
 */
package us.obdalix.hy2droid.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.data.backend.BackendApiClient
import us.obdalix.hy2droid.data.backend.PurchaseContextResult
import us.obdalix.hy2droid.data.backend.StorePlanResult

/**
 * Acts as its own PurchasesUpdatedListener, so the client built in connect reports purchase
 * results to onPurchasesUpdated.
 */
class BillingManager(
    context: Context,
    private val backendApiClient: BackendApiClient = BackendApiClient(),
) : PurchasesUpdatedListener {
    /**
     * Only the application context is kept, so holding this manager does not keep a passed-in
     * Activity alive.
     */
    private val context = context.applicationContext
    /**
     * With a SupervisorJob, one failed verification coroutine does not cancel the scope for later
     * launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val uiState = MutableStateFlow(BillingUiState())
    /**
     * A linked map keeps the backend catalog order for the ids sent to Play, keyed by
     * googlePlayProductId.
     */
    private val plansByProductId = linkedMapOf<String, StorePlanResult>()

    /**
     * Built lazily by connect and set back to null by endConnection, so the next connect builds a
     * fresh client.
     */
    private var billingClient: BillingClient? = null
    /**
     * Both are set only by refreshSubscription; processPurchases needs the token and
     * launchPurchaseFlow needs the status, and each returns silently while its value is null.
     */
    private var accountToken: String? = null
    private var subscriptionStatus: PurchaseContextResult? = null

    fun getUiState(): StateFlow<BillingUiState> = uiState.asStateFlow()

    /**
     * If either backend fetch throws, the exception reaches the caller and the state keeps loading
     * true with the message cleared.
     */
    suspend fun refreshSubscription(accountToken: String) = withContext(Dispatchers.IO) {
        this@BillingManager.accountToken = accountToken
        uiState.update { it.copy(loading = true, message = null) }

        val plans = backendApiClient.fetchPlans()
        val status = backendApiClient.fetchPurchaseContext(accountToken)
        subscriptionStatus = status

        // Cleared before refilling so ids dropped from the catalog are no longer queried; plans
        // with a null or blank Play id are skipped because Play needs an id to look up.
        plansByProductId.clear()
        plans.plans
            // The Java catalog holds its StorePlanResult items in a raw List.
            .filterIsInstance<StorePlanResult>()
            .filter { !it.googlePlayProductId.isNullOrBlank() }
            .forEach { plan ->
                plansByProductId[plan.googlePlayProductId!!] = plan
            }

        // loading stays true only when there are ids to query, because the product details
        // response is what ends it.
        uiState.update {
            it.copy(
                available = plans.isStorePurchaseAllowed,
                verificationReady = status.isGooglePlayVerificationReady,
                loading = plansByProductId.isNotEmpty(),
                message = when {
                    // A disabled store takes precedence, so the verification warning appears only
                    // when store purchases are allowed.
                    !plans.isStorePurchaseAllowed -> context.getString(R.string.billing_enable_google_play_messaging)
                    !status.isGooglePlayVerificationReady -> context.getString(R.string.billing_enable_google_play_verification)
                    else -> null
                },
            )
        }

        connect()
    }

    /**
     * Reuses a client that is already ready and queries at once; otherwise it starts a connection
     * and queries only after setup reports OK.
     */
    fun connect() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }

        val client = billingClient ?: return
        if (client.isReady) {
            queryProductDetails()
            return
        }

        // On a failed setup, loading ends and Play's debug message is shown, with a string
        // resource used when that message is blank.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    uiState.update { it.copy(storeReady = true) }
                    queryProductDetails()
                } else {
                    uiState.update {
                        it.copy(
                            loading = false,
                            storeReady = false,
                            message = billingResult.debugMessage.ifBlank { context.getString(R.string.billing_unable_connect) },
                        )
                    }
                }
            }

            // Only marks the store as not ready; a new connection starts only when connect is
            // called again.
            override fun onBillingServiceDisconnected() {
                uiState.update { it.copy(storeReady = false) }
            }
        })
    }

    /**
     * Calling this with no client does nothing.
     */
    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Returns without any message if the store is unavailable, verification is not ready, planCode
     * is not among the loaded plans, or there is no purchase context or client, so the product
     * details must have loaded first.
     */
    fun launchPurchaseFlow(activity: Activity, planCode: String) {
        val state = uiState.value
        if (!state.available || !state.verificationReady) return

        val plan = state.plans.firstOrNull { it.code == planCode } ?: return
        val purchaseContext = subscriptionStatus ?: return
        val client = billingClient ?: return
        // The token comes from the product's first subscription offer and is set only when that
        // offer had one.
        val offerToken = plan.offerToken

        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(plan.productDetails)
            .also { params ->
                if (offerToken != null) {
                    params.setOfferToken(offerToken)
                }
            }
            .build()

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setObfuscatedAccountId(purchaseContext.googlePlayObfuscatedAccountId)
            .build()

        val result = client.launchBillingFlow(activity, flowParams)
        // An OK result only means the flow opened; the outcome arrives later in
        // onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            uiState.update { it.copy(message = result.debugMessage.ifBlank { context.getString(R.string.billing_unable_launch_purchase) }) }
        }
    }

    private fun queryProductDetails() {
        val client = billingClient ?: return
        val productIds = plansByProductId.keys.toList()
        // With no catalog ids, Play is not called and the plan list is emptied.
        if (productIds.isEmpty()) {
            uiState.update { it.copy(loading = false, plans = emptyList()) }
            return
        }

        // All ids go out in one request, each typed as a subscription.
        val queryRequest = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                },
            )
            .build()

        client.queryProductDetailsAsync(queryRequest) { billingResult, productDetailsList ->
            onProductDetailsResponse(billingResult, productDetailsList)
        }
    }

    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>,
    ) {
        // On failure, loading ends and the previously loaded plans are left as they were.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            uiState.update {
                it.copy(
                    loading = false,
                    message = billingResult.debugMessage.ifBlank { context.getString(R.string.billing_unable_load_prices) },
                )
            }
            return
        }

        // Details whose id is not in the map are dropped; only the first offer and its first
        // pricing phase are read, and formatPrice is the fallback when neither exists.
        val plans = productDetailsList.mapNotNull { details ->
            val plan = plansByProductId[details.productId] ?: return@mapNotNull null
            val offerDetails = details.subscriptionOfferDetails?.firstOrNull()
            val pricingPhase = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()

            PlanItem(
                code = plan.code,
                productId = details.productId,
                title = plan.displayName,
                durationLabel = when {
                    // For example, 200 days gives the six-month label, 365 gives annual and 30
                    // gives monthly.
                    plan.billingPeriodDays >= 365 -> context.getString(R.string.billing_duration_annual)
                    plan.billingPeriodDays >= 180 -> context.getString(R.string.billing_duration_six_months)
                    plan.billingPeriodDays >= 90 -> context.getString(R.string.billing_duration_quarterly)
                    else -> context.getString(R.string.billing_duration_monthly)
                },
                priceLabel = pricingPhase?.formattedPrice ?: formatPrice(plan),
                productDetails = details,
                offerToken = offerDetails?.offerToken,
            )
        }.sortedWith(compareBy(PlanItem::code))

        // Plans are sorted by code as strings. A non-empty list keeps the current message, such as
        // the verification warning set by refreshSubscription.
        uiState.update {
            it.copy(
                loading = false,
                plans = plans,
                message = if (plans.isEmpty()) context.getString(R.string.billing_no_plans) else it.message,
            )
        }

        // Purchases are checked only after a successful details load.
        queryPurchases()
    }

    /**
     * On a failed query only the message changes; processing and entitlement fields are left
     * alone.
     */
    fun queryPurchases() {
        val client = billingClient ?: return
        val request = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        client.queryPurchasesAsync(request) { billingResult, purchases ->
            onPurchasesResponse(billingResult, purchases)
        }
    }

    private fun onPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            uiState.update {
                it.copy(
                    message = billingResult.debugMessage.ifBlank { context.getString(R.string.billing_unable_refresh_purchases) },
                )
            }
            return
        }

        // Marked as a restore, so an empty list shows the no-active-purchases message.
        processPurchases(purchases, isRestore = true)
    }

    /**
     * A null list on OK is treated as empty, which for a new purchase changes nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases.orEmpty(), isRestore = false)
            BillingClient.BillingResponseCode.USER_CANCELED -> uiState.update { it.copy(isProcessing = false, message = context.getString(R.string.billing_purchase_cancelled)) }
            else -> uiState.update { it.copy(isProcessing = false, message = billingResult.debugMessage.ifBlank { context.getString(R.string.billing_purchase_failed) }) }
        }
    }

    /**
     * Without an account token, purchases are ignored.
     */
    private fun processPurchases(purchases: List<Purchase>, isRestore: Boolean) {
        val token = accountToken ?: return
        if (purchases.isEmpty()) {
            if (isRestore) {
                uiState.update { it.copy(message = context.getString(R.string.billing_no_active_purchases)) }
            }
            return
        }

        scope.launch {
            uiState.update { it.copy(isProcessing = true) }
            try {
                // Purchases are verified one at a time, and each overwrites the message and
                // entitlement fields, so the last handled purchase decides the final state.
                // Purchases in any other state leave the state unchanged.
                for (purchase in purchases) {
                    when (purchase.purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> {
                            val verification = backendApiClient.verifyGooglePurchase(
                                sessionToken = token,
                                purchaseToken = purchase.purchaseToken,
                                packageName = context.packageName,
                            )
                            uiState.update {
                                it.copy(
                                    message = when {
                                        // A rejected purchase shows the backend's note when it has
                                        // one.
                                        !verification.isAccepted -> verification.note ?: context.getString(R.string.billing_verification_failed)
                                        isRestore -> context.getString(R.string.billing_active_purchase_restored)
                                        verification.entitlementEndsAt != null -> context.getString(R.string.billing_account_entitled, verification.entitlementEndsAt)
                                        else -> context.getString(R.string.billing_account_entitled_default)
                                    },
                                    hasActiveSubscription = verification.isAccepted && (verification.entitlementStatus == "active" || verification.entitlementStatus == "grace"),
                                    activePlanCode = verification.productCode,
                                    entitlementEndsAt = verification.entitlementEndsAt,
                                )
                            }
                        }
                        Purchase.PurchaseState.PENDING -> {
                            uiState.update {
                                it.copy(
                                    message = context.getString(R.string.billing_pending),
                                )
                            }
                        }
                    }
                }
            } catch (error: Exception) {
                Log.e("GooglePlayBilling", "Google Play purchase verification failed", error)
                uiState.update { it.copy(message = error.message ?: context.getString(R.string.billing_purchase_verification_failed)) }
            } finally {
                uiState.update { it.copy(isProcessing = false) }
            }
        }
    }

    /**
     * Returns an empty string when the amount or the currency is missing. Otherwise it divides the
     * minor units by 100, so 499 with "EUR" gives "4.99 EUR".
     */
    private fun formatPrice(plan: StorePlanResult): String {
        val amountMinor = plan.amountMinor ?: return ""
        val currency = plan.currency ?: return ""
        return "${amountMinor / 100.0} $currency"
    }
}
