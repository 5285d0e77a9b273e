package us.obdalix.hy2droid.ui.activities;

import r2.n_2;

import us.obdalix.hy2droid.proxy.ConnectionState;

public abstract class UiStateKt {
    /**
     * An active store subscription is enough on its own. Otherwise the entitlement must be
     * non-trial with status exactly "active" or "grace".
     */
    public static final boolean isActiveOrGrace(UiState uiState) {
        n_2.e(uiState, "<this>");
        return uiState.getStoreBilling().getHasActiveSubscription() || (!uiState.getEntitlementIsTrial() && (n_2.a(uiState.getEntitlementStatus(), "active") || n_2.a(uiState.getEntitlementStatus(), "grace")));
    }

    public static final boolean isConnected(UiState uiState) {
        n_2.e(uiState, "<this>");
        // Every tunnel state except DISCONNECTED counts as connected.
        return uiState.getRuntimeState().getTunnelState() != ConnectionState.DISCONNECTED;
    }
}
