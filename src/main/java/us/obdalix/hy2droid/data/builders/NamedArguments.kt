package us.obdalix.hy2droid.data.builders

import us.obdalix.hy2droid.data.VpnPreferenceSnapshot
import us.obdalix.hy2droid.data.backend.BackendBootstrapState
import us.obdalix.hy2droid.data.backend.GooglePurchaseVerificationResult
import us.obdalix.hy2droid.data.backend.PasswordAuthResult
import us.obdalix.hy2droid.data.backend.PromoRedeemResult
import us.obdalix.hy2droid.data.backend.PurchaseContextResult
import us.obdalix.hy2droid.data.backend.StoreCatalogResult
import us.obdalix.hy2droid.data.backend.StorePlanResult
import us.obdalix.hy2droid.data.backend.VpnBootstrapResult
import us.obdalix.hy2droid.data.model.ConfigData

/*
 * Kotlin callers build the Java data classes with named arguments, which Java constructors do not
 * take. Each function below has the name and the parameter names those callers use and hands the
 * values on to the Java constructor in its order. They live in their own package because a
 * function in the class's own package may not share a constructor's signature; callers import
 * them by name.
 */

fun PurchaseContext(
    userId: String,
    googlePlayObfuscatedAccountId: String,
    appStoreAppAccountToken: String,
    googlePlayVerificationReady: Boolean,
    appStoreVerificationReady: Boolean,
): PurchaseContextResult = PurchaseContextResult(
    userId, googlePlayObfuscatedAccountId, appStoreAppAccountToken,
    googlePlayVerificationReady, appStoreVerificationReady,
)

fun PlanCatalog(storePurchaseAllowed: Boolean, plans: List<StorePlanResult>): StoreCatalogResult =
    StoreCatalogResult(storePurchaseAllowed, plans)

fun Plan(
    code: String,
    displayName: String,
    billingPeriodDays: Int,
    googlePlayProductId: String?,
    appStoreProductId: String?,
    amountMinor: Int?,
    currency: String?,
): StorePlanResult = StorePlanResult(
    code, displayName, billingPeriodDays, googlePlayProductId, appStoreProductId, amountMinor, currency,
)

fun VpnBootstrapResult(
    allowed: Boolean,
    reason: String?,
    manualUri: String?,
    bandwidthLimitMbps: Int?,
    entitlementStatus: String?,
    entitlementIsTrial: Boolean,
    entitlementEndsAt: String?,
    transport: String?,
    amneziaWgConfig: String?,
): VpnBootstrapResult = VpnBootstrapResult(
    allowed, reason, manualUri, bandwidthLimitMbps, entitlementStatus,
    entitlementIsTrial, entitlementEndsAt, transport, amneziaWgConfig,
)

fun PasswordAuthResult(
    sessionToken: String,
    sessionExpiresAt: String,
    userId: String,
    email: String?,
): PasswordAuthResult = PasswordAuthResult(sessionToken, sessionExpiresAt, userId, email)

fun PromoRedeemResult(
    accepted: Boolean,
    message: String?,
    entitlementStatus: String?,
    entitlementEndsAt: String?,
): PromoRedeemResult = PromoRedeemResult(accepted, message, entitlementStatus, entitlementEndsAt)

fun GooglePurchaseVerificationResult(
    accepted: Boolean,
    status: String?,
    note: String?,
    productCode: String?,
    entitlementStatus: String?,
    entitlementEndsAt: String?,
): GooglePurchaseVerificationResult = GooglePurchaseVerificationResult(
    accepted, status, note, productCode, entitlementStatus, entitlementEndsAt,
)

/**
 * isAllowed is the Java class's synced, isTrial its entitlementIsTrial and trialEndsAt its
 * entitlementEndsAt. amneziaWgConfig defaults to null, as in the Java class's defaults constructor.
 */
fun BackendBootstrapState(
    isAllowed: Boolean,
    sessionToken: String,
    userId: String,
    config: ConfigData?,
    reason: String?,
    entitlementStatus: String?,
    isTrial: Boolean,
    trialEndsAt: String?,
    transport: String,
    amneziaWgConfig: String? = null,
): BackendBootstrapState = BackendBootstrapState(
    isAllowed, sessionToken, userId, config, reason, entitlementStatus,
    isTrial, trialEndsAt, transport, amneziaWgConfig,
)

fun VpnPreferenceSnapshot(
    isVpnConfigReady: Boolean,
    vpnConfigPath: String,
    isAutoModeEnabled: Boolean,
    isAutoModePaused: Boolean,
    isDirectRuAccessEnabled: Boolean,
    backendSessionToken: String,
    backendSessionExpiresAt: String,
    backendUserId: String,
    vpnTransport: String,
    awgConfigContent: String,
): VpnPreferenceSnapshot = VpnPreferenceSnapshot(
    isVpnConfigReady, vpnConfigPath, isAutoModeEnabled, isAutoModePaused, isDirectRuAccessEnabled,
    backendSessionToken, backendSessionExpiresAt, backendUserId, vpnTransport, awgConfigContent,
)
