/*
 * Holds the main screen's state and routes the user's connect, disconnect, sign-in and promo
 * actions to the matching tunnel, backend or preference store. A backend bootstrap runs on
 * creation and again after sign-in or an accepted promo code. It fills sessionToken, transport and
 * awgConfig, which then decide which tunnel connect and disconnect drive and whose runtime state
 * reaches the UI. Tunnel state, saved preferences and billing state arrive as flows that are each
 * merged into one UiState, which the screen reads through observeUiState.
 */
package us.obdalix.hy2droid.ui.activities

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import us.obdalix.hy2droid.App
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.billing.BillingManager
import us.obdalix.hy2droid.data.VpnPreferences
import us.obdalix.hy2droid.data.backend.BackendApiClient
import us.obdalix.hy2droid.data.backend.BackendBootstrap
import us.obdalix.hy2droid.data.repository.SingleSaveConfigRepository
import us.obdalix.hy2droid.proxy.AwgTunnelManager
import us.obdalix.hy2droid.proxy.Hysteria2VpnService

class MainViewModel : ViewModel() {
    /**
     * The only mutable UI state; every change goes through update with copy, so writers from
     * different coroutines never overwrite each other's fields.
     */
    private val uiState = MutableStateFlow(UiState())
    private val configRepository = SingleSaveConfigRepository()
    private val authBackend = BackendBootstrap()
    private val promoBackend = BackendApiClient()
    /**
     * Fails construction if the application context has not been set yet.
     */
    private val appContext = requireNotNull(App.appContext)
    private val billingEnabled = false
    /**
     * With billingEnabled false this is null, and every billingManager?. call below does nothing.
     */
    private val billingManager = if (billingEnabled) {
        BillingManager(appContext)
    } else {
        null
    }
    private var sessionToken: String? = null
    /**
     * Defaults to hysteria2, so connect before the first bootstrap finishes starts the Hysteria2
     * service.
     */
    private var transport: String? = "hysteria2"
    private var awgConfig: String? = null

    init {
        viewModelScope.launch {
            // Called with false, so the billing refresh inside bootstrap is skipped on startup.
            bootstrap(billingEnabled)
        }
        viewModelScope.launch {
            // `transport` is checked on each emission, so after a transport change runtimeState
            // only follows the new tunnel once that tunnel emits again. Each collector follows the
            // tunnel that connect starts.
            Hysteria2VpnService.state.collectLatest { runtimeState ->
                if (transport != "amneziawg" || awgConfig.isNullOrBlank()) {
                    uiState.update { current -> current.copy(runtimeState = runtimeState) }
                }
            }
        }
        viewModelScope.launch {
            AwgTunnelManager.state.collectLatest { runtimeState ->
                if (transport == "amneziawg" && !awgConfig.isNullOrBlank()) {
                    uiState.update { it.copy(runtimeState = runtimeState) }
                }
            }
        }
        viewModelScope.launch {
            // Keeps the three preference flags in sync with storage; disconnect reads
            // autoModeEnabled from here instead of querying storage.
            VpnPreferences.getConfigFlow(appContext).collectLatest { preferencesConfig ->
                uiState.update { current ->
                    current.copy(
                        autoModeEnabled = preferencesConfig.isAutoModeEnabled,
                        autoModePaused = preferencesConfig.isAutoModePaused,
                        directRuAccessEnabled = preferencesConfig.isDirectRuAccessEnabled,
                    )
                }
            }
        }
        if (billingManager != null) {
            viewModelScope.launch {
                billingManager.getUiState().collectLatest { state ->
                    val shouldRefresh =
                        state.hasActiveSubscription && !uiState.value.storeBilling.hasActiveSubscription
                    uiState.update { current -> current.copy(storeBilling = state) }
                    if (shouldRefresh) {
                        bootstrap(force = false)
                    }
                }
            }
        }
    }

    fun observeUiState(): StateFlow<UiState> = uiState.asStateFlow()

    /**
     * Only clears the reminder flag; nothing sets it again here.
     */
    fun dismissNotice() {
        uiState.update { it.copy(shouldShowConfigInvalidReminder = false) }
    }

    fun redeemPromoCode(code: String) {
        // sessionToken is set by a successful bootstrap. Before that, redemption is silently
        // ignored.
        val token = sessionToken ?: return
        viewModelScope.launch {
            // Sets loading and clears the previous message so the screen shows a fresh result.
            uiState.update { current ->
                current.copy(accountAuthLoading = true, accountAuthMessage = null)
            }
            runCatching { promoBackend.redeemPromoCode(token, code) }
                .onSuccess { result ->
                    uiState.update { current ->
                        current.copy(
                            accountAuthLoading = false,
                            accountAuthMessage = if (result.isAccepted) {
                                appContext.getString(R.string.promo_redeem_success)
                            } else {
                                // A rejection with no backend message falls back to the generic
                                // failure string.
                                result.message ?: appContext.getString(R.string.promo_redeem_failed)
                            },
                        )
                    }
                    if (result.isAccepted) {
                        // An accepted code may change entitlement, so the backend state is
                        // reloaded; force stays false, so no billing refresh happens.
                        bootstrap(force = false)
                    }
                }
                .onFailure { error ->
                    Log.e("MainActivityVM", "Promo code redemption failed", error)
                    uiState.update { current ->
                        current.copy(
                            accountAuthLoading = false,
                            accountAuthMessage = error.message
                                ?: appContext.getString(R.string.promo_redeem_error),
                        )
                    }
                }
        }
    }

    /**
     * Pulls account, entitlement, transport and config from the backend, falling back to saved
     * preferences if that call throws. Errors from the backend call are caught and logged, but an
     * exception from loadConfig at the end still reaches the caller.
     */
    suspend fun bootstrap(force: Boolean) {
        var shouldLoadConfig = true
        runCatching {
            authBackend.syncBootstrap(appContext)
        }.onSuccess { bootstrap ->
            Log.i(
                "MainActivityVM",
                "Backend bootstrap linked=${bootstrap.isSynced} user=${bootstrap.userId} transport=${bootstrap.transport} reason=${bootstrap.reason}",
            )
            // These three fields drive connect, disconnect and both state collectors, so they are
            // replaced together from the same result.
            sessionToken = bootstrap.sessionToken
            transport = bootstrap.transport
            awgConfig = bootstrap.amneziaWgConfig
            // Only authenticate passes force as true, which is when the new session token must be
            // pushed to billing.
            if (force && billingManager != null) {
                // runCatching here takes the model as its receiver, so billingManager is read
                // through that receiver and the null check above does not carry over.
                runCatching {
                    billingManager?.refreshSubscription(bootstrap.sessionToken)
                }.onFailure { error ->
                    Log.e("MainActivityVM", "Google Play billing sync failed", error)
                }
            }
            // The local config is only needed when the backend supplied no usable one
            shouldLoadConfig = !bootstrap.isSynced || (
                bootstrap.transport != "amneziawg" &&
                    bootstrap.config == null
                )
            uiState.update { current ->
                current.copy(
                    backendLinked = bootstrap.isSynced,
                    backendUserId = bootstrap.userId,
                    backendStatusReason = bootstrap.reason,
                    configData = bootstrap.config ?: current.configData,
                    entitlementStatus = bootstrap.entitlementStatus,
                    entitlementIsTrial = bootstrap.isEntitlementTrial,
                    entitlementEndsAt = bootstrap.entitlementEndsAt,
                    activeTransport = bootstrap.transport,
                )
            }
        }.onFailure { throwable ->
            Log.e("MainActivityVM", "Backend bootstrap failed", throwable)
            // The saved transport and AmneziaWG config stand in for the backend's values so
            // connect still picks a tunnel.
            val fallbackConfig = VpnPreferences.readConfig(appContext)
            transport = fallbackConfig.transport
            // A blank saved config becomes null, so connect and disconnect take the Hysteria2
            // path.
            awgConfig = fallbackConfig.awgConfigContent.takeIf { it.isNotBlank() }
            uiState.update { current ->
                current.copy(
                    backendLinked = false,
                    backendStatusReason = throwable.message,
                    activeTransport = fallbackConfig.transport,
                )
            }
        }
        if (shouldLoadConfig) {
            // Overwrites any configData set above with the locally stored config.
            val config = configRepository.loadConfig()
            uiState.update { current -> current.copy(configData = config) }
        }
    }

    fun restoreGooglePlayPurchases() {
        billingManager?.queryPurchases()
    }

    fun setAutoModeEnabled(context: Context, enabled: Boolean) {
        viewModelScope.launch {
            val appContext = context.applicationContext
            VpnPreferences.setAutoModeEnabled(appContext, enabled)
            if (enabled) {
                // Turning auto mode on also turns direct access on; turning it off leaves that
                // flag as it was.
                VpnPreferences.setDirectRuAccessEnabled(appContext, true)
            }
        }
    }

    fun setSmartModeEnabled(context: Context, enabled: Boolean) {
        viewModelScope.launch {
            VpnPreferences.setDirectRuAccessEnabled(context.applicationContext, enabled)
        }
    }

    fun purchasePlan(activity: Activity, planCode: String) {
        billingManager?.launchPurchaseFlow(activity, planCode)
    }

    fun connect(context: Context) {
        viewModelScope.launch {
            // Launched without waiting, so the tunnel may start before the pause flag is cleared
            // in storage.
            VpnPreferences.setAutoModePaused(context.applicationContext, false)
        }
        // Example: transport amneziawg with a blank awgConfig fails this check and starts
        // Hysteria2 instead.
        if (transport == "amneziawg" && !awgConfig.isNullOrBlank()) {
            // The other tunnel is stopped first so that only one of the two runs at a time.
            Hysteria2VpnService.stopService(context.applicationContext)
            // awgConfig is non-null here because of the check above.
            AwgTunnelManager.startTunnel(context.applicationContext, awgConfig!!)
        } else {
            AwgTunnelManager.disconnect()
            Hysteria2VpnService.startService(context.applicationContext)
        }
    }

    fun disconnect(context: Context) {
        viewModelScope.launch {
            val appContext = context.applicationContext
            // The pause is recorded only while auto mode is on, and connect clears it again.
            if (uiState.value.autoModeEnabled) {
                VpnPreferences.setAutoModePaused(appContext, true)
            }
        }
        // Only the tunnel that connect starts for the current transport is stopped.
        if (transport == "amneziawg" && !awgConfig.isNullOrBlank()) {
            AwgTunnelManager.disconnect()
        } else {
            Hysteria2VpnService.stopService(context.applicationContext)
        }
    }

    /**
     * onSuccess runs only after login or registration and the forced bootstrap that follows have
     * both returned without throwing.
     */
    fun authenticate(mode: AuthMode, email: String, password: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            uiState.update { current ->
                current.copy(accountAuthLoading = true, accountAuthMessage = null)
            }
            runCatching {
                when (mode) {
                    AuthMode.LOGIN -> authBackend.loginWithPassword(appContext, email, password)
                    AuthMode.REGISTER -> authBackend.registerWithPassword(appContext, email, password)
                }
                // A backend failure inside bootstrap is caught there and does not reach onFailure
                // below; only errors from login, registration or loading the local config do.
                bootstrap(force = true)
            }.onSuccess {
                uiState.update { current ->
                    current.copy(
                        accountAuthLoading = false,
                        accountAuthMessage = appContext.getString(
                            when (mode) {
                                AuthMode.LOGIN -> R.string.account_auth_logged_in
                                AuthMode.REGISTER -> R.string.account_auth_registered
                            },
                        ),
                    )
                }
                // Invoked after the success message is stored, so the caller sees the updated
                // state.
                onSuccess()
            }.onFailure { throwable ->
                Log.e("MainActivityVM", "Account auth failed", throwable)
                uiState.update { current ->
                    current.copy(
                        accountAuthLoading = false,
                        accountAuthMessage = throwable.message
                            ?: appContext.getString(R.string.account_auth_failed),
                    )
                }
            }
        }
    }

    override fun onCleared() {
        // The billing connection is ended before the base class clears the model.
        billingManager?.endConnection()
        super.onCleared()
    }

    companion object
}
