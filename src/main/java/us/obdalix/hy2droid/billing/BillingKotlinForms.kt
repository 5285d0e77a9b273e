package us.obdalix.hy2droid.billing

import com.android.billingclient.api.ProductDetails

/**
 * The Kotlin forms BillingManager calls on the Java state classes: copy with named arguments,
 * each defaulting to the current value, and PlanItem by its labels.
 */
fun BillingUiState.copy(
    available: Boolean = this.available,
    loading: Boolean = this.loading,
    storeReady: Boolean = this.storeReady,
    verificationReady: Boolean = this.verificationReady,
    plans: List<PlanItem> = this.plans,
    message: String? = this.message,
    isProcessing: Boolean = this.isProcessing,
    hasActiveSubscription: Boolean = this.hasActiveSubscription,
    activePlanCode: String? = this.activePlanCode,
    entitlementEndsAt: String? = this.entitlementEndsAt,
): BillingUiState = copy(
    available, loading, storeReady, verificationReady, plans, message, isProcessing,
    hasActiveSubscription, activePlanCode, entitlementEndsAt,
)

// productDetails comes last, so this signature differs from the Java constructor's; callers name
// every argument.
fun PlanItem(
    code: String,
    productId: String,
    title: String,
    durationLabel: String,
    priceLabel: String,
    offerToken: String?,
    productDetails: ProductDetails,
): PlanItem = PlanItem(code, productId, title, durationLabel, priceLabel, productDetails, offerToken)
