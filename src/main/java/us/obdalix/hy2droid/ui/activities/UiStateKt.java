/*
 * Derives two yes-or-no answers from a UiState snapshot: whether the user counts as paying or in
 * grace, and whether the tunnel is in any state other than disconnected.
 */
package us.obdalix.hy2droid.ui.activities;

import kotlin.jvm.internal.Intrinsics;

import us.obdalix.hy2droid.proxy.ConnectionState;

public abstract class UiStateKt {
    /**
     * True with an active store subscription; otherwise only a non-trial entitlement whose status
     * is exactly "active" or "grace" counts. Example: a trial marked "active" without a
     * subscription gives false.
     */
    public static final boolean isActiveOrGrace(UiState uiState) {
        Intrinsics.checkNotNullParameter(uiState, "<this>");
        return uiState.getStoreBilling().getHasActiveSubscription() || (!uiState.getEntitlementIsTrial() && (Intrinsics.areEqual(uiState.getEntitlementStatus(), "active") || Intrinsics.areEqual(uiState.getEntitlementStatus(), "grace")));
    }

    public static final boolean isConnected(UiState uiState) {
        Intrinsics.checkNotNullParameter(uiState, "<this>");
        // Every tunnel state except DISCONNECTED counts as connected.
        return uiState.getRuntimeState().getTunnelState() != ConnectionState.DISCONNECTED;
    }
}
