/*
 * Carries one immutable snapshot of everything the main screen shows: tunnel runtime state,
 * config, auto mode, backend link, entitlement, store billing, account cabinet and active
 * transport. Nothing changes an instance after construction; a new state is made through copy,
 * with the static copy taking a bit mask that says which fields to keep from the old snapshot. The
 * masked constructor fills in defaults for fields left out. equals, hashCode and toString cover
 * all nineteen fields, so two snapshots with equal field values compare equal.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import us.obdalix.hy2droid.billing.BillingUiState;
import us.obdalix.hy2droid.data.model.ConfigData;
import us.obdalix.hy2droid.proxy.VpnRuntimeState;

public final class UiState {
    /**
     * The Message and Reason strings, entitlementStatus and entitlementEndsAt may be null;
     * runtimeState, configData, backendUserId, storeBilling and activeTransport are checked
     * non-null when built.
     */
    public final boolean accountAuthLoading;
    public final String accountAuthMessage;
    public final String activeTransport;
    public final boolean autoModeEnabled;
    public final boolean autoModePaused;
    public final boolean backendLinked;
    public final String backendStatusReason;
    public final String backendUserId;
    public final boolean cabinetOpening;
    public final String cabinetMessage;
    public final ConfigData configData;
    /**
     * Defaults to true in the masked constructor, like autoModeEnabled; every other boolean
     * defaults to false.
     */
    public final boolean directRuAccessEnabled;
    public final String entitlementEndsAt;
    public final boolean entitlementIsTrial;
    public final String entitlementStatus;
    public final boolean isGooglePlay;
    public final VpnRuntimeState runtimeState;
    public final boolean shouldShowConfigInvalidReminder;
    public final BillingUiState storeBilling;
    public static final int ALL_FLAGS = VpnRuntimeState.NONE | ConfigData.FIELD_COUNT | us.obdalix.hy2droid.billing.BillingUiState.FIELD_COUNT;

    /**
     * Each of the five object fields that must be non-null is checked before any field is set, so
     * a null there throws and no instance is built.
     */
    public UiState(VpnRuntimeState vpnRuntimeState, ConfigData configData, boolean shouldShowConfigInvalidReminder, boolean autoModeEnabled, boolean autoModePaused, boolean directRuAccessEnabled, boolean backendLinked, String backendUserId, String backendStatusReason, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, boolean isGooglePlay, BillingUiState billingUiState, boolean cabinetOpening, String cabinetMessage, boolean accountAuthLoading, String accountAuthMessage, String activeTransport) {
        Intrinsics.checkNotNullParameter(vpnRuntimeState, "runtimeState");
        Intrinsics.checkNotNullParameter(configData, "configData");
        Intrinsics.checkNotNullParameter(backendUserId, "backendUserId");
        Intrinsics.checkNotNullParameter(billingUiState, "storeBilling");
        Intrinsics.checkNotNullParameter(activeTransport, "activeTransport");
        this.runtimeState = vpnRuntimeState;
        this.configData = configData;
        this.shouldShowConfigInvalidReminder = shouldShowConfigInvalidReminder;
        this.autoModeEnabled = autoModeEnabled;
        this.autoModePaused = autoModePaused;
        this.directRuAccessEnabled = directRuAccessEnabled;
        this.backendLinked = backendLinked;
        this.backendUserId = backendUserId;
        this.backendStatusReason = backendStatusReason;
        this.entitlementStatus = entitlementStatus;
        this.entitlementIsTrial = entitlementIsTrial;
        this.entitlementEndsAt = entitlementEndsAt;
        this.isGooglePlay = isGooglePlay;
        this.storeBilling = billingUiState;
        this.cabinetOpening = cabinetOpening;
        this.cabinetMessage = cabinetMessage;
        this.accountAuthLoading = accountAuthLoading;
        this.accountAuthMessage = accountAuthMessage;
        this.activeTransport = activeTransport;
    }

    /**
     * Bit i of mask, counted from 0 in constructor order, means argument i was not supplied and is
     * replaced by its default. Example: mask 8192 | 262144 keeps the passed values for everything
     * except storeBilling, which becomes a fresh default billing state, and activeTransport, which
     * becomes "hysteria2". The marker argument is ignored.
     */
    public /* synthetic */ UiState(VpnRuntimeState vpnRuntimeState, ConfigData configData, boolean shouldShowConfigInvalidReminder, boolean autoModeEnabled, boolean autoModePaused, boolean directRuAccessEnabled, boolean backendLinked, String backendUserId, String backendStatusReason, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, boolean isGooglePlay, BillingUiState billingUiState, boolean cabinetOpening, String cabinetMessage, boolean accountAuthLoading, String accountAuthMessage, String activeTransport, int mask, DefaultConstructorMarker marker) {
        // Defaults, in order: a new runtime state, an empty ConfigData, false, true, false, true,
        // false, the empty string for backendUserId, null for the status and entitlement strings,
        // false for the remaining booleans, null for both message strings, and "hysteria2" as
        // transport.
        this((mask & 1) != 0 ? new VpnRuntimeState(null, null, 3, null) : vpnRuntimeState, (mask & 2) != 0 ? new ConfigData() : configData, (mask & 4) != 0 ? false : shouldShowConfigInvalidReminder, (mask & 8) != 0 ? true : autoModeEnabled, (mask & 16) != 0 ? false : autoModePaused, (mask & 32) != 0 ? true : directRuAccessEnabled, (mask & 64) != 0 ? false : backendLinked, (mask & 128) != 0 ? "" : backendUserId, (mask & 256) != 0 ? null : backendStatusReason, (mask & 512) != 0 ? null : entitlementStatus, (mask & 1024) != 0 ? false : entitlementIsTrial, (mask & 2048) != 0 ? null : entitlementEndsAt, (mask & 4096) != 0 ? false : isGooglePlay, (mask & 8192) != 0 ? new BillingUiState(false, false, false, false, null, null, false, false, null, null, 1023, null) : billingUiState, (mask & 16384) != 0 ? false : cabinetOpening, (mask & 32768) != 0 ? null : cabinetMessage, (mask & 65536) != 0 ? false : accountAuthLoading, (mask & 131072) != 0 ? null : accountAuthMessage, (mask & 262144) != 0 ? "hysteria2" : activeTransport);
    }

    /**
     * A set bit here means keep the receiver's current value, and a clear bit means use the passed
     * argument; the trailing obj is ignored. Example: to change only activeTransport, set bits 0
     * to 17 (mask 262143) and pass the new transport, so the other eighteen fields are copied from
     * uiState.
     */
    public static final UiState copy(UiState uiState, VpnRuntimeState vpnRuntimeState, ConfigData configData, boolean shouldShowConfigInvalidReminder, boolean autoModeEnabled, boolean autoModePaused, boolean directRuAccessEnabled, boolean backendLinked, String backendUserId, String backendStatusReason, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, boolean isGooglePlay, BillingUiState billingUiState, boolean cabinetOpening, String cabinetMessage, boolean accountAuthLoading, String accountAuthMessage, String activeTransport, int mask, Object obj) {
        // Delegates to the instance copy, so the five non-null checks run again on the merged
        // values.
        return uiState.copy((mask & 1) != 0 ? uiState.runtimeState : vpnRuntimeState, (mask & 2) != 0 ? uiState.configData : configData, (mask & 4) != 0 ? uiState.shouldShowConfigInvalidReminder : shouldShowConfigInvalidReminder, (mask & 8) != 0 ? uiState.autoModeEnabled : autoModeEnabled, (mask & 16) != 0 ? uiState.autoModePaused : autoModePaused, (mask & 32) != 0 ? uiState.directRuAccessEnabled : directRuAccessEnabled, (mask & 64) != 0 ? uiState.backendLinked : backendLinked, (mask & 128) != 0 ? uiState.backendUserId : backendUserId, (mask & 256) != 0 ? uiState.backendStatusReason : backendStatusReason, (mask & 512) != 0 ? uiState.entitlementStatus : entitlementStatus, (mask & 1024) != 0 ? uiState.entitlementIsTrial : entitlementIsTrial, (mask & 2048) != 0 ? uiState.entitlementEndsAt : entitlementEndsAt, (mask & 4096) != 0 ? uiState.isGooglePlay : isGooglePlay, (mask & 8192) != 0 ? uiState.storeBilling : billingUiState, (mask & 16384) != 0 ? uiState.cabinetOpening : cabinetOpening, (32768 & mask) != 0 ? uiState.cabinetMessage : cabinetMessage, (65536 & mask) != 0 ? uiState.accountAuthLoading : accountAuthLoading, (131072 & mask) != 0 ? uiState.accountAuthMessage : accountAuthMessage, (mask & 262144) != 0 ? uiState.activeTransport : activeTransport);
    }

    /**
     * Passes the same five fields to Intrinsics.checkNotNullParameter as the constructor does, then builds a new instance.
     * The receiver itself is never modified.
     */
    public final UiState copy(VpnRuntimeState vpnRuntimeState, ConfigData configData, boolean shouldShowConfigInvalidReminder, boolean autoModeEnabled, boolean autoModePaused, boolean directRuAccessEnabled, boolean backendLinked, String backendUserId, String backendStatusReason, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, boolean isGooglePlay, BillingUiState billingUiState, boolean cabinetOpening, String cabinetMessage, boolean accountAuthLoading, String accountAuthMessage, String activeTransport) {
        Intrinsics.checkNotNullParameter(vpnRuntimeState, "runtimeState");
        Intrinsics.checkNotNullParameter(configData, "configData");
        Intrinsics.checkNotNullParameter(backendUserId, "backendUserId");
        Intrinsics.checkNotNullParameter(billingUiState, "storeBilling");
        Intrinsics.checkNotNullParameter(activeTransport, "activeTransport");
        return new UiState(vpnRuntimeState, configData, shouldShowConfigInvalidReminder, autoModeEnabled, autoModePaused, directRuAccessEnabled, backendLinked, backendUserId, backendStatusReason, entitlementStatus, entitlementIsTrial, entitlementEndsAt, isGooglePlay, billingUiState, cabinetOpening, cabinetMessage, accountAuthLoading, accountAuthMessage, activeTransport);
    }

    /**
     * Only some fields have getters here; backendLinked, backendUserId, backendStatusReason,
     * cabinetOpening, cabinetMessage and activeTransport are read through their public fields.
     */
    public final boolean getAccountAuthLoading() {
        return this.accountAuthLoading;
    }

    public final String getAccountAuthMessage() {
        return this.accountAuthMessage;
    }

    public final boolean getAutoModeEnabled() {
        return this.autoModeEnabled;
    }

    public final boolean getAutoModePaused() {
        return this.autoModePaused;
    }

    public final ConfigData getConfigData() {
        return this.configData;
    }

    public final boolean getDirectRuAccessEnabled() {
        return this.directRuAccessEnabled;
    }

    public final String getEntitlementEndsAt() {
        return this.entitlementEndsAt;
    }

    public final boolean getEntitlementIsTrial() {
        return this.entitlementIsTrial;
    }

    public final String getEntitlementStatus() {
        return this.entitlementStatus;
    }

    public final VpnRuntimeState getRuntimeState() {
        return this.runtimeState;
    }

    public final boolean getShouldShowConfigInvalidReminder() {
        return this.shouldShowConfigInvalidReminder;
    }

    public final BillingUiState getStoreBilling() {
        return this.storeBilling;
    }

    public final boolean isGooglePlay() {
        return this.isGooglePlay;
    }

    /**
     * Compares every field; Intrinsics.areEqual treats two nulls as equal, so the nullable strings
     * compare safely.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        // The first differing field stops the evaluation and the method returns false.
        if (!Intrinsics.areEqual(this.runtimeState, uiState.runtimeState) || !Intrinsics.areEqual(this.configData, uiState.configData) || this.shouldShowConfigInvalidReminder != uiState.shouldShowConfigInvalidReminder || this.autoModeEnabled != uiState.autoModeEnabled || this.autoModePaused != uiState.autoModePaused || this.directRuAccessEnabled != uiState.directRuAccessEnabled || this.backendLinked != uiState.backendLinked || !Intrinsics.areEqual(this.backendUserId, uiState.backendUserId) || !Intrinsics.areEqual(this.backendStatusReason, uiState.backendStatusReason) || !Intrinsics.areEqual(this.entitlementStatus, uiState.entitlementStatus) || this.entitlementIsTrial != uiState.entitlementIsTrial || !Intrinsics.areEqual(this.entitlementEndsAt, uiState.entitlementEndsAt) || this.isGooglePlay != uiState.isGooglePlay || !Intrinsics.areEqual(this.storeBilling, uiState.storeBilling) || this.cabinetOpening != uiState.cabinetOpening || !Intrinsics.areEqual(this.cabinetMessage, uiState.cabinetMessage) || this.accountAuthLoading != uiState.accountAuthLoading || !Intrinsics.areEqual(this.accountAuthMessage, uiState.accountAuthMessage) || !Intrinsics.areEqual(this.activeTransport, uiState.activeTransport)) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields in constructor order with the usual multiply-by-31 step, using 1 or 0 for
     * booleans and 0 for a null string, so states that equals calls equal always hash the same.
     */
    public int hashCode() {
        int hashCode = ((((this.runtimeState.hashCode() * 31) + this.configData.hashCode()) * 31) + (this.shouldShowConfigInvalidReminder ? 1 : 0)) * 31;
        // Starts at 1 and is cleared further down when accountAuthLoading is false, giving the
        // same 1 or 0 as the other booleans.
        int loadingHash = 1;
        int autoModeEnabledHash = (hashCode + (this.autoModeEnabled ? 1 : 0)) * 31;
        int autoModePausedHash = (autoModeEnabledHash + (this.autoModePaused ? 1 : 0)) * 31;
        int directRuAccessHash = (autoModePausedHash + (this.directRuAccessEnabled ? 1 : 0)) * 31;
        int backendUserIdHash = (((directRuAccessHash + (this.backendLinked ? 1 : 0)) * 31) + this.backendUserId.hashCode()) * 31;
        String backendStatusReason = this.backendStatusReason;
        // Stays 0 unless accountAuthMessage is non-null, matching the null-as-zero rule for the
        // other strings.
        int messageHash = 0;
        // Example: with backendStatusReason null and a running value of 5, this step yields (5 +
        // 0) * 31 = 155.
        int backendStatusReasonHash = (backendUserIdHash + (backendStatusReason == null ? 0 : backendStatusReason.hashCode())) * 31;
        String entitlementStatus = this.entitlementStatus;
        int entitlementStatusHash = (backendStatusReasonHash + (entitlementStatus == null ? 0 : entitlementStatus.hashCode())) * 31;
        int entitlementIsTrialHash = (entitlementStatusHash + (this.entitlementIsTrial ? 1 : 0)) * 31;
        String entitlementEndsAt = this.entitlementEndsAt;
        int entitlementEndsAtHash = (entitlementIsTrialHash + (entitlementEndsAt == null ? 0 : entitlementEndsAt.hashCode())) * 31;
        int storeBillingHash = (((entitlementEndsAtHash + (this.isGooglePlay ? 1 : 0)) * 31) + this.storeBilling.hashCode()) * 31;
        int cabinetOpeningHash = (storeBillingHash + (this.cabinetOpening ? 1 : 0)) * 31;
        String cabinetMessage = this.cabinetMessage;
        int cabinetMessageHash = (cabinetOpeningHash + (cabinetMessage == null ? 0 : cabinetMessage.hashCode())) * 31;
        if (!this.accountAuthLoading) {
            loadingHash = 0;
        }
        int accountAuthLoadingHash = (cabinetMessageHash + loadingHash) * 31;
        String accountAuthMessage = this.accountAuthMessage;
        if (accountAuthMessage != null) {
            messageHash = accountAuthMessage.hashCode();
        }
        // The last field, activeTransport, is added without a further multiply, so it sits in the
        // lowest position of the polynomial.
        return ((accountAuthLoadingHash + messageHash) * 31) + this.activeTransport.hashCode();
    }

    /**
     * Prints all nineteen fields in constructor order, so the output includes backendUserId and
     * any messages as they stand.
     */
    public String toString() {
        return "UiState(runtimeState=" + this.runtimeState + ", configData=" + this.configData + ", shouldShowConfigInvalidReminder=" + this.shouldShowConfigInvalidReminder + ", autoModeEnabled=" + this.autoModeEnabled + ", autoModePaused=" + this.autoModePaused + ", directRuAccessEnabled=" + this.directRuAccessEnabled + ", backendLinked=" + this.backendLinked + ", backendUserId=" + this.backendUserId + ", backendStatusReason=" + this.backendStatusReason + ", entitlementStatus=" + this.entitlementStatus + ", entitlementIsTrial=" + this.entitlementIsTrial + ", entitlementEndsAt=" + this.entitlementEndsAt + ", isGooglePlay=" + this.isGooglePlay + ", storeBilling=" + this.storeBilling + ", cabinetOpening=" + this.cabinetOpening + ", cabinetMessage=" + this.cabinetMessage + ", accountAuthLoading=" + this.accountAuthLoading + ", accountAuthMessage=" + this.accountAuthMessage + ", activeTransport=" + this.activeTransport + ')';
    }
}
