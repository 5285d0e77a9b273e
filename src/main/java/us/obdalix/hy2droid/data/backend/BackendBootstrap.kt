/*
 * Gets a backend session and turns the server's VPN bootstrap answer into stored tunnel settings.
 * The session token, expiry and user id live in VpnPreferences. Session creation, login and
 * registration each overwrite them, while ensureSession reuses whatever token is stored.
 * syncBootstrap ties these together: it ensures a session, fetches the bootstrap, then either
 * clears the saved config or saves a new config and transport choice. It returns a
 * BackendBootstrapState describing the outcome.
 */
package us.obdalix.hy2droid.data.backend

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import us.obdalix.hy2droid.data.VpnPreferences
import us.obdalix.hy2droid.data.builders.BackendBootstrapState
import us.obdalix.hy2droid.data.datasource.MasterConfigStore
import us.obdalix.hy2droid.data.model.ConfigData

/**
 * Each default argument builds a fresh client and store per instance, so tests or callers can
 * inject their own.
 */
class BackendBootstrap(
    private val backendApiClient: BackendApiClient = BackendApiClient(),
    private val hysteriaConfigDataSource: MasterConfigStore = MasterConfigStore(),
) {
    fun getAppVersion(context: Context): String {
        // API 33 and later need the PackageInfoFlags overload; older releases only have the
        // int-flag overload, which is deprecated on newer ones.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }
        // Falls back to "1.0.0" when the package declares no version name, so the backend always
        // receives a value.
        return packageInfo.versionName ?: "1.0.0"
    }

    /**
     * Always calls the backend, even when a token is already stored, and replaces the stored
     * session with the new one.
     */
    suspend fun createSession(context: Context): AnonymousSession {
        val session = backendApiClient.createAnonymousSession(getAppVersion(context))
        Log.i("BackendBootstrap", "Created backend session for user=${session.userId}")

        VpnPreferences.saveSession(context, session.token, session.expiresAt, session.userId)
        return session
    }

    suspend fun ensureSession(context: Context): AnonymousSession {
        val config = VpnPreferences.readConfig(context)

        // Only the token's presence is checked; the stored expiry and user id are passed through
        // unchanged without comparing the expiry to the clock.
        if (config.backendSessionToken.isNotBlank()) {
            Log.i("BackendBootstrap", "Reusing stored backend session for user=${config.backendUserId}")
            return AnonymousSession(
                token = config.backendSessionToken,
                expiresAt = config.backendSessionExpiresAt,
                userId = config.backendUserId,
            )
        }

        Log.i("BackendBootstrap", "No backend session in storage, creating one")
        return createSession(context)
    }

    suspend fun loginWithPassword(context: Context, email: String, password: String): PasswordAuthResult = withContext(Dispatchers.IO) {
        val appVersion = getAppVersion(context)
        val currentConfig = VpnPreferences.readConfig(context)
        // A blank stored token becomes null, so the client is called without a guest token rather
        // than with an empty one.
        val guestToken = currentConfig.backendSessionToken.ifBlank { null }
        val authResult = backendApiClient.loginWithPassword(email, password, appVersion, guestToken)
        VpnPreferences.saveSession(context, authResult.sessionToken, authResult.sessionExpiresAt, authResult.userId)
        authResult
    }

    suspend fun registerWithPassword(context: Context, email: String, password: String): PasswordAuthResult = withContext(Dispatchers.IO) {
        val appVersion = getAppVersion(context)
        val currentConfig = VpnPreferences.readConfig(context)
        val guestToken = currentConfig.backendSessionToken.ifBlank { null }
        val authResult = backendApiClient.registerWithPassword(email, password, appVersion, guestToken)
        VpnPreferences.saveSession(context, authResult.sessionToken, authResult.sessionExpiresAt, authResult.userId)
        authResult
    }

    /**
     * The whole sync, including preference and store writes, runs on the IO dispatcher.
     */
    suspend fun syncBootstrap(context: Context): BackendBootstrapState = withContext(Dispatchers.IO) {
        Log.i("BackendBootstrap", "Starting backend bootstrap sync")
        var session = ensureSession(context)

        val vpnBootstrap = try {
            backendApiClient.fetchVpnBootstrap(session.token)
        } catch (e: IllegalStateException) {
            Log.w("BackendBootstrap", "Stored backend session failed, creating a new anonymous session")
            session = createSession(context)
            backendApiClient.fetchVpnBootstrap(session.token)
        }

        // A missing transport defaults to "hysteria2".
        val transport = vpnBootstrap.transport ?: "hysteria2"
        val amnezia = vpnBootstrap.amneziaWgConfig

        // A denial clears any saved tunnel config so a stale one cannot be used. The reason falls
        // back to "bootstrap_denied".
        if (!vpnBootstrap.isAllowed) {
            Log.w("BackendBootstrap", "VPN bootstrap denied: ${vpnBootstrap.reason ?: "unknown"}")
            hysteriaConfigDataSource.clearConfig()
            return@withContext BackendBootstrapState(
                isAllowed = false,
                sessionToken = session.token,
                userId = session.userId,
                config = null,
                reason = vpnBootstrap.reason ?: "bootstrap_denied",
                entitlementStatus = vpnBootstrap.entitlementStatus,
                isTrial = vpnBootstrap.isEntitlementTrial,
                trialEndsAt = vpnBootstrap.entitlementEndsAt,
                transport = transport,
                amneziaWgConfig = amnezia,
            )
        }

        // Both conditions are required. For example, transport "amneziawg" with a null or blank
        // config falls into the else branch, which then needs a manualUri. That branch saves
        // "hysteria2" as the transport but still reports the original "amneziawg" string in the
        // returned state.
        if (transport == "amneziawg" && !amnezia.isNullOrBlank()) {
            Log.i("BackendBootstrap", "Using AmneziaWG transport for user=${session.userId}")
            VpnPreferences.saveVpnTransport(context, "amneziawg", amnezia)
            val manualUri = vpnBootstrap.manualUri
            // The manual config is optional here. It is saved when present, but a previously saved
            // config is left in place when it is absent.
            val manual = if (!manualUri.isNullOrBlank()) {
                ConfigData.fromManualUri(
                    name = "Example Tunnel",
                    manualUri = manualUri,
                    bandwidthLimitMbps = vpnBootstrap.bandwidthLimitMbps,
                ).also {
                    hysteriaConfigDataSource.saveConfig(it)
                }
            } else null
            BackendBootstrapState(
                isAllowed = true,
                sessionToken = session.token,
                userId = session.userId,
                config = manual,
                reason = null,
                entitlementStatus = vpnBootstrap.entitlementStatus,
                isTrial = vpnBootstrap.isEntitlementTrial,
                trialEndsAt = vpnBootstrap.entitlementEndsAt,
                transport = "amneziawg",
                amneziaWgConfig = amnezia,
            )
        } else {
            val manualUri = vpnBootstrap.manualUri
            // Without a URI, this path clears the saved config and reports isAllowed false with
            // reason "no_config", even though the bootstrap itself allowed access.
            if (manualUri.isNullOrBlank()) {
                Log.w("BackendBootstrap", "VPN bootstrap has no manualUri")
                hysteriaConfigDataSource.clearConfig()
                return@withContext BackendBootstrapState(
                    isAllowed = false,
                    sessionToken = session.token,
                    userId = session.userId,
                    config = null,
                    reason = vpnBootstrap.reason ?: "no_config",
                    entitlementStatus = vpnBootstrap.entitlementStatus,
                    isTrial = vpnBootstrap.isEntitlementTrial,
                    trialEndsAt = vpnBootstrap.entitlementEndsAt,
                    transport = transport,
                )
            }

            val config = ConfigData.fromManualUri(
                name = "Example Tunnel",
                manualUri = manualUri,
                bandwidthLimitMbps = vpnBootstrap.bandwidthLimitMbps,
            )

            // The config is saved before the transport flag. The empty string clears any AmneziaWG
            // config kept alongside the transport.
            hysteriaConfigDataSource.saveConfig(config)
            VpnPreferences.saveVpnTransport(context, "hysteria2", "")
            Log.i("BackendBootstrap", "Backend bootstrap sync completed for user=${session.userId} transport=$transport")
            BackendBootstrapState(
                isAllowed = true,
                sessionToken = session.token,
                userId = session.userId,
                config = config,
                reason = null,
                entitlementStatus = vpnBootstrap.entitlementStatus,
                isTrial = vpnBootstrap.isEntitlementTrial,
                trialEndsAt = vpnBootstrap.entitlementEndsAt,
                transport = transport,
            )
        }
    }

    companion object {
        @JvmField
        val dataSourceId: Int = MasterConfigStore.DEFAULT_FLAG
    }
}
