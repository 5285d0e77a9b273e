package us.obdalix.hy2droid.ui.activities

import us.obdalix.hy2droid.billing.BillingUiState
import us.obdalix.hy2droid.data.model.ConfigData
import us.obdalix.hy2droid.proxy.VpnRuntimeState

/**
 * The Kotlin forms MainViewModel and MainScreen use on the Java UiState: the all-defaults
 * constructor, copy with named arguments (each defaulting to the current value), and the derived
 * values the screen reads.
 */
fun UiState(): UiState = UiState(
    null, null, false, false, false, false, false, null, null, null, false, null, false, null,
    false, null, false, null, null, 524287, null,
)

fun UiState.copy(
    runtimeState: VpnRuntimeState = this.runtimeState,
    configData: ConfigData = this.configData,
    shouldShowConfigInvalidReminder: Boolean = this.shouldShowConfigInvalidReminder,
    autoModeEnabled: Boolean = this.autoModeEnabled,
    autoModePaused: Boolean = this.autoModePaused,
    directRuAccessEnabled: Boolean = this.directRuAccessEnabled,
    backendLinked: Boolean = this.backendLinked,
    backendUserId: String = this.backendUserId,
    backendStatusReason: String? = this.backendStatusReason,
    entitlementStatus: String? = this.entitlementStatus,
    entitlementIsTrial: Boolean = this.entitlementIsTrial,
    entitlementEndsAt: String? = this.entitlementEndsAt,
    isGooglePlay: Boolean = this.isGooglePlay,
    storeBilling: BillingUiState = this.storeBilling,
    cabinetOpening: Boolean = this.cabinetOpening,
    cabinetMessage: String? = this.cabinetMessage,
    accountAuthLoading: Boolean = this.accountAuthLoading,
    accountAuthMessage: String? = this.accountAuthMessage,
    activeTransport: String = this.activeTransport,
): UiState = copy(
    runtimeState, configData, shouldShowConfigInvalidReminder, autoModeEnabled, autoModePaused,
    directRuAccessEnabled, backendLinked, backendUserId, backendStatusReason, entitlementStatus,
    entitlementIsTrial, entitlementEndsAt, isGooglePlay, storeBilling, cabinetOpening, cabinetMessage,
    accountAuthLoading, accountAuthMessage, activeTransport,
)

fun UiState.hasActiveAccess(): Boolean = UiStateKt.isActiveOrGrace(this)

fun UiState.isTunnelActive(): Boolean = UiStateKt.isConnected(this)

/** Auto mode waits to connect while it is on and the user has not paused it. */
val UiState.autoConnectPending: Boolean
    get() = autoModeEnabled && !autoModePaused

/** The entitlement's end date, else its status, else an empty string. */
val UiState.accessLabel: String
    get() = entitlementEndsAt ?: entitlementStatus ?: ""
