/*
 * Holds a VPN bootstrap answer: an allowed flag, an optional reason and manual URI, an optional
 * bandwidth limit in Mbps, entitlement status, trial flag and end time, a transport name and
 * amneziaWg config text. The constructor checks nothing, so every reference may be null, and
 * equals, hashCode and toString each handle null field by field. Its entitlement, transport and
 * amneziaWgConfig fields share names with BackendBootstrapState, but here transport carries no
 * non-null rule.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;

public final class VpnBootstrapResult {
    public final boolean allowed;
    public final String reason;
    public final String manualUri;
    /**
     * The field is boxed so the limit can be absent. null and 0 are different in equals but both
     * add 0 to the hash.
     */
    public final Integer bandwidthLimitMbps;
    public final String entitlementStatus;
    public final boolean entitlementIsTrial;
    public final String entitlementEndsAt;
    /**
     * Unlike BackendBootstrapState.transport, this field may be null and has no default.
     */
    public final String transport;
    public final String amneziaWgConfig;

    public final boolean isAllowed() {
        return allowed;
    }

    public final String getAmneziaWgConfig() {
        return amneziaWgConfig;
    }

    public final Integer getBandwidthLimitMbps() {
        return bandwidthLimitMbps;
    }

    public final String getEntitlementEndsAt() {
        return entitlementEndsAt;
    }

    public final boolean isEntitlementTrial() {
        return entitlementIsTrial;
    }

    public final String getEntitlementStatus() {
        return entitlementStatus;
    }

    public final String getManualUri() {
        return manualUri;
    }

    public final String getReason() {
        return reason;
    }

    public final String getTransport() {
        return transport;
    }

    /**
     * All nine values are stored as given, with no Intrinsics checks.
     */
    public VpnBootstrapResult(boolean allowed, String reason, String manualUri, Integer bandwidthLimitMbps, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, String transport, String amneziaWgConfig) {
        this.allowed = allowed;
        this.reason = reason;
        this.manualUri = manualUri;
        this.bandwidthLimitMbps = bandwidthLimitMbps;
        this.entitlementStatus = entitlementStatus;
        this.entitlementIsTrial = entitlementIsTrial;
        this.entitlementEndsAt = entitlementEndsAt;
        this.transport = transport;
        this.amneziaWgConfig = amneziaWgConfig;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnBootstrapResult)) {
            return false;
        }
        VpnBootstrapResult vpnBootstrapResult = (VpnBootstrapResult) obj;
        if (this.allowed != vpnBootstrapResult.allowed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, vpnBootstrapResult.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manualUri, vpnBootstrapResult.manualUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bandwidthLimitMbps, vpnBootstrapResult.bandwidthLimitMbps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementStatus, vpnBootstrapResult.entitlementStatus)) {
            return false;
        }
        if (this.entitlementIsTrial != vpnBootstrapResult.entitlementIsTrial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementEndsAt, vpnBootstrapResult.entitlementEndsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transport, vpnBootstrapResult.transport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amneziaWgConfig, vpnBootstrapResult.amneziaWgConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // allowed seeds the fold, and entitlementIsTrial is added in the same step as
        // entitlementStatus. For example, allowed true with every reference null and
        // entitlementIsTrial false gives 31^8. That value overflows int and wraps to -1807454463.
        int result = (this.allowed ? 1 : 0) * 31;
        String reasonValue = this.reason;
        result = (result + (reasonValue == null ? 0 : reasonValue.hashCode())) * 31;
        String manualUriValue = this.manualUri;
        result = (result + (manualUriValue == null ? 0 : manualUriValue.hashCode())) * 31;
        Integer bandwidthValue = this.bandwidthLimitMbps;
        result = (result + (bandwidthValue == null ? 0 : bandwidthValue.hashCode())) * 31;
        String statusValue = this.entitlementStatus;
        result = (((result + (statusValue == null ? 0 : statusValue.hashCode())) * 31) + (this.entitlementIsTrial ? 1 : 0)) * 31;
        String endsAtValue = this.entitlementEndsAt;
        result = (result + (endsAtValue == null ? 0 : endsAtValue.hashCode())) * 31;
        String transportValue = this.transport;
        // transport may be null here, so it goes through the same null test as the other
        // references.
        result = (result + (transportValue == null ? 0 : transportValue.hashCode())) * 31;
        String wgConfigValue = this.amneziaWgConfig;
        return result + (wgConfigValue != null ? wgConfigValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all nine fields, the manual URI and config text included, as stored.
        return "VpnBootstrapResult(allowed=" + this.allowed + ", reason=" + this.reason + ", manualUri=" + this.manualUri + ", bandwidthLimitMbps=" + this.bandwidthLimitMbps + ", entitlementStatus=" + this.entitlementStatus + ", entitlementIsTrial=" + this.entitlementIsTrial + ", entitlementEndsAt=" + this.entitlementEndsAt + ", transport=" + this.transport + ", amneziaWgConfig=" + this.amneziaWgConfig + ")";
    }
}
