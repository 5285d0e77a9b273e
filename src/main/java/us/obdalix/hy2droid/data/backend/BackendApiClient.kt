/*
 * Wraps a JSON-over-HTTP backend for anonymous and password sign-in, purchase context and
 * verification, the plan list, promo redemption and VPN bootstrap. Each public suspend method
 * builds an optional JSON body and passes it to sendRequest along with a method, a path and an
 * optional bearer token. It then unwraps the reply's "data" object into a result type. sendRequest
 * switches to the IO dispatcher, opens one HttpURLConnection per call and turns any non-2xx status
 * into an exception. The session token returned by the sign-in calls is what callers pass back as
 * the bearer token for the other calls, and baseUrl is the only state the class holds.
 */
package us.obdalix.hy2droid.data.backend

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import us.obdalix.hy2droid.data.builders.GooglePurchaseVerificationResult
import us.obdalix.hy2droid.data.builders.PasswordAuthResult
import us.obdalix.hy2droid.data.builders.Plan
import us.obdalix.hy2droid.data.builders.PlanCatalog
import us.obdalix.hy2droid.data.builders.PromoRedeemResult
import us.obdalix.hy2droid.data.builders.PurchaseContext
import us.obdalix.hy2droid.data.builders.VpnBootstrapResult
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class BackendApiClient(
    // The system property BASE_URL_PROPERTY, read when the client is built, points runs and tests
    // at another server (one on this machine); without it the given URL is used.
    private val baseUrl: String = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.backend.example/api",
) {
    /**
     * Sends no Authorization header. Because getString throws JSONException when a key is missing,
     * a reply without any of the three session fields fails the call instead of yielding a partial
     * session.
     */
    suspend fun createAnonymousSession(appVersion: String): AnonymousSession {
        Log.i(TAG, "Bootstrapping anonymous session against $baseUrl for version=$appVersion")
        val body = JSONObject()
            .put("platform", "android")
            .put("appVersion", appVersion)
        val data = sendRequest(
            method = "POST",
            path = "/auth/anonymous/bootstrap",
            body = body,
        ).getJSONObject("data")
        return AnonymousSession(
            sessionToken = data.getString("sessionToken"),
            sessionExpiresAt = data.getString("sessionExpiresAt"),
            userId = data.getString("userId"),
        )
    }

    /**
     * The three id strings are required, while both readiness flags fall back to false when the
     * backend omits them.
     */
    suspend fun fetchPurchaseContext(sessionToken: String): PurchaseContext {
        val data = sendRequest(
            method = "GET",
            path = "/purchase/context",
            bearerToken = sessionToken,
        ).getJSONObject("data")
        return PurchaseContext(
            userId = data.getString("userId"),
            googlePlayObfuscatedAccountId = data.getString("googlePlayObfuscatedAccountId"),
            appStoreAppAccountToken = data.getString("appStoreAppAccountToken"),
            googlePlayVerificationReady = data.optBoolean("googlePlayVerificationReady", false),
            appStoreVerificationReady = data.optBoolean("appStoreVerificationReady", false),
        )
    }

    /**
     * Needs no session token, and the platform and channel filters are fixed in the query string.
     */
    suspend fun fetchPlans(): PlanCatalog {
        val data = sendRequest(
            method = "GET",
            path = "/plans?platform=android&distributionChannel=google_play",
        ).getJSONObject("data")
        val policy = data.getJSONObject("policy")
        val plansJson = data.getJSONArray("plans")
        val storePurchaseAllowed = policy.optBoolean("storePurchaseAllowed", false)
        val plans = buildList {
            for (index in 0 until plansJson.length()) {
                val plan = plansJson.getJSONObject(index)
                // When displayPrice is absent, both amountMinor and currency end up null. When it
                // is present but lacks those keys, optInt gives 0 and optString gives "", so
                // callers cannot rely on null alone to mean "no price".
                val displayPrice = plan.optJSONObject("displayPrice")
                add(
                    Plan(
                        code = plan.getString("code"),
                        displayName = plan.getString("displayName"),
                        billingPeriodDays = plan.getInt("billingPeriodDays"),
                        googlePlayProductId = plan.optString("googlePlayProductId").ifBlank { null },
                        appStoreProductId = plan.optString("appStoreProductId").ifBlank { null },
                        amountMinor = displayPrice?.optInt("amountMinor"),
                        currency = displayPrice?.optString("currency"),
                    ),
                )
            }
        }
        return PlanCatalog(
            storePurchaseAllowed = storePurchaseAllowed,
            plans = plans,
        )
    }

    suspend fun fetchVpnBootstrap(sessionToken: String): VpnBootstrapResult {
        Log.i(TAG, "Fetching VPN bootstrap from $baseUrl")
        val data = sendRequest(
            method = "GET",
            path = "/vpn/bootstrap",
            bearerToken = sessionToken,
        ).getJSONObject("data")
        // With no entitlement object, status and endsAt become null and the trial flag becomes
        // false.
        val entitlement = data.optJSONObject("entitlement")
        return VpnBootstrapResult(
            allowed = data.optBoolean("allowed", false),
            reason = if (data.isNull("reason")) null else data.getString("reason"),
            manualUri = if (data.isNull("manualUri")) null else data.getString("manualUri"),
            bandwidthLimitMbps = if (data.isNull("bandwidthLimitMbps")) null else data.getInt("bandwidthLimitMbps"),
            entitlementStatus = entitlement?.optString("status")?.ifBlank { null },
            entitlementIsTrial = entitlement?.optBoolean("isTrial", false) ?: false,
            entitlementEndsAt = entitlement?.optString("endsAt")?.ifBlank { null },
            transport = data.optString("transport").ifBlank { null },
            amneziaWgConfig = data.optString("amneziaWgConfig").ifBlank { null },
        )
    }

    /**
     * A null sessionToken sends the login with no Authorization header, while a non-null one is
     * sent as the bearer token. The reply carries a new session token and expiry that the caller
     * should use from then on.
     */
    suspend fun loginWithPassword(
        email: String,
        password: String,
        appVersion: String,
        sessionToken: String?,
    ): PasswordAuthResult {
        val body = JSONObject()
            .put("email", email)
            .put("password", password)
            .put("platform", "android")
            .put("appVersion", appVersion)
        val data = sendRequest(
            method = "POST",
            path = "/auth/password/login",
            body = body,
            bearerToken = sessionToken,
        ).getJSONObject("data")
        return PasswordAuthResult(
            sessionToken = data.getString("sessionToken"),
            sessionExpiresAt = data.getString("sessionExpiresAt"),
            userId = data.getString("userId"),
            email = data.optString("email").ifBlank { null },
        )
    }

    /**
     * accepted defaults to false, so a reply without that key reads as a rejected code.
     */
    suspend fun redeemPromoCode(
        sessionToken: String,
        code: String,
    ): PromoRedeemResult {
        val body = JSONObject().put("code", code)
        val data = sendRequest(
            method = "POST",
            path = "/promo/redeem",
            body = body,
            bearerToken = sessionToken,
        ).getJSONObject("data")
        return PromoRedeemResult(
            accepted = data.optBoolean("accepted", false),
            message = if (data.isNull("message")) null else data.getString("message"),
            entitlementStatus = if (data.isNull("entitlementStatus")) null else data.getString("entitlementStatus"),
            entitlementEndsAt = if (data.isNull("entitlementEndsAt")) null else data.getString("entitlementEndsAt"),
        )
    }

    /**
     * Same request body and result shape as loginWithPassword; only the path differs.
     */
    suspend fun registerWithPassword(
        email: String,
        password: String,
        appVersion: String,
        sessionToken: String?,
    ): PasswordAuthResult {
        val body = JSONObject()
            .put("email", email)
            .put("password", password)
            .put("platform", "android")
            .put("appVersion", appVersion)
        val data = sendRequest(
            method = "POST",
            path = "/auth/password/register",
            body = body,
            bearerToken = sessionToken,
        ).getJSONObject("data")
        return PasswordAuthResult(
            sessionToken = data.getString("sessionToken"),
            sessionExpiresAt = data.getString("sessionExpiresAt"),
            userId = data.getString("userId"),
            email = data.optString("email").ifBlank { null },
        )
    }

    suspend fun verifyGooglePurchase(
        sessionToken: String,
        purchaseToken: String,
        packageName: String,
    ): GooglePurchaseVerificationResult {
        // The token and package name are nested under "payload" rather than placed at the top
        // level of the body.
        val body = JSONObject().put(
            "payload",
            JSONObject()
                .put("purchaseToken", purchaseToken)
                .put("packageName", packageName),
        )
        val data = sendRequest(
            method = "POST",
            path = "/purchase/verify/google",
            body = body,
            bearerToken = sessionToken,
        ).getJSONObject("data")
        return GooglePurchaseVerificationResult(
            accepted = data.optBoolean("accepted", false),
            status = if (data.isNull("status")) null else data.getString("status"),
            note = if (data.isNull("note")) null else data.getString("note"),
            productCode = if (data.isNull("productCode")) null else data.getString("productCode"),
            entitlementStatus = if (data.isNull("entitlementStatus")) null else data.getString("entitlementStatus"),
            entitlementEndsAt = if (data.isNull("entitlementEndsAt")) null else data.getString("entitlementEndsAt"),
        )
    }

    /**
     * Returns the whole parsed reply object, and callers pick "data" out of it. Network,
     * HTTP-status and JSON failures all surface to the caller as exceptions.
     */
    private suspend fun sendRequest(
        method: String,
        path: String,
        body: JSONObject? = null,
        bearerToken: String? = null,
    ): JSONObject = withContext(Dispatchers.IO) {
        // Trailing slashes on the base are dropped so that every path, which starts with "/",
        // joins with a single slash. For example, a base ending in "/api/" plus "/plans" gives
        // ".../api/plans".
        val target = baseUrl.trimEnd('/') + path
        val connection = (URL(target).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            // Both waits are capped at 10 000 ms. A timeout raises an IOException that passes
            // through the catch below.
            connectTimeout = 10_000
            readTimeout = 10_000
            setRequestProperty("Accept", "application/json")
            bearerToken?.let { setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                // Output is enabled only when there is a body, so bodiless GET requests never open
                // an output stream.
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
            }
        }

        try {
            if (body != null) {
                // The body must be written before responseCode is read, because reading the status
                // sends the request. use closes the writer, which flushes it first.
                OutputStreamWriter(connection.outputStream, Charsets.UTF_8).use { writer ->
                    writer.write(body.toString())
                }
            }

            val statusCode = connection.responseCode
            // errorStream can be null when an error reply has no body. The safe calls and orEmpty
            // turn that case into "" so the status can still be reported.
            val response = (if (statusCode in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader(Charsets.UTF_8)
                ?.use { it.readText() }
                .orEmpty()

            if (statusCode !in 200..299) {
                Log.e(TAG, "Backend request failed: $method $target -> HTTP $statusCode: $response")
                // The message carries both the status and the raw reply body, for example "HTTP
                // 401: {...}".
                throw IllegalStateException("Backend request failed with HTTP $statusCode: $response")
            }

            Log.i(TAG, "Backend request succeeded: $method $target -> HTTP $statusCode")
            // Throws JSONException when the body is not a JSON object, including an empty 2xx
            // reply, where response is "".
            JSONObject(response)
        } catch (error: Exception) {
            // The same exception is rethrown after logging, so callers see the original
            // IllegalStateException, IOException or JSONException rather than a wrapped one.
            Log.e(TAG, "Backend request crashed: $method $target", error)
            throw error
        } finally {
            // Runs on both success and failure, so each call releases its connection.
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "BackendApiClient"
        /**
         * Public so that a run or test can set this property before constructing the client, since
         * the default argument reads it only at construction.
         */
        const val BASE_URL_PROPERTY = "hy2droid.backend.url"
    }
}
