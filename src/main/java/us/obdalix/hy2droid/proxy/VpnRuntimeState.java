/*
 * Immutable snapshot of the tunnel's ConnectionState plus a free-text detail string. Equality and
 * hashing use both fields, so two states with the same connection state but different detail text
 * are distinct. The default-argument constructor fills in DISCONNECTED and an empty detail.
 */
package us.obdalix.hy2droid.proxy;

import kotlin.jvm.internal.Intrinsics;

public final class VpnRuntimeState {
    public static final int $stable = 0;

    // No flag set: the runtime state adds nothing to UiState.ALL_FLAGS.
    public static final int NONE = 0;

    public final ConnectionState tunnelState;

    public final String detail;

    public VpnRuntimeState(ConnectionState tunnelState, String detail) {
        Intrinsics.checkNotNullParameter(tunnelState, "tunnelState");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.tunnelState = tunnelState;
        this.detail = detail;
    }

    // Default-argument constructor: bit 0 selects DISCONNECTED, bit 1 an empty detail.
    public VpnRuntimeState(ConnectionState tunnelState, String detail, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the passed state but replaces detail with "", and mask 3
        // yields DISCONNECTED with "".
        this((mask & 1) != 0 ? ConnectionState.DISCONNECTED : tunnelState, (mask & 2) != 0 ? "" : detail);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnRuntimeState)) {
            return false;
        }
        VpnRuntimeState vpnRuntimeState = (VpnRuntimeState) obj;
        // The enum state is compared by identity and the detail by string value.
        if (this.tunnelState != vpnRuntimeState.tunnelState || !Intrinsics.areEqual(this.detail, vpnRuntimeState.detail)) {
            return false;
        }
        return true;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final ConnectionState getTunnelState() {
        return this.tunnelState;
    }

    @Override
    public int hashCode() {
        return (this.tunnelState.hashCode() * 31) + this.detail.hashCode();
    }

    @Override
    public String toString() {
        return "VpnRuntimeState(tunnelState=" + this.tunnelState + ", detail=" + this.detail + ')';
    }
}
