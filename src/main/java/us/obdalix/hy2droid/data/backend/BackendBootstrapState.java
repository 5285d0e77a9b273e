/*
 * Carries the result of a backend bootstrap step: a synced flag, the session token and user id, an
 * optional ConfigData, an optional reason, entitlement status, trial flag and end time, a
 * transport name and optional amneziaWg config text. The main constructor stores all ten values
 * after null checks on three of them. A second constructor takes a bit mask and a
 * DefaultConstructorMarker, puts defaults into the chosen trailing arguments, then delegates to
 * the first. equals, hashCode and toString cover all ten fields.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;
import us.obdalix.hy2droid.data.model.ConfigData;

public final class BackendBootstrapState {
    /**
     * Publishes ConfigData.CONFIG_VERSION under this class, so both names give the same number.
     */
    public static final int CONFIG_VERSION = ConfigData.CONFIG_VERSION;
    public final boolean synced;
    public final String sessionToken;
    public final String userId;
    /**
     * config, reason, the three entitlement references and amneziaWgConfig may be null, and equals
     * and hashCode handle null for each of them.
     */
    public final ConfigData config;
    public final String reason;
    public final String entitlementStatus;
    public final boolean entitlementIsTrial;
    public final String entitlementEndsAt;
    /**
     * Never null. When the mask constructor has bit 256 set, this field holds "hysteria2" whatever
     * argument was passed.
     */
    public final String transport;
    public final String amneziaWgConfig;

    public final String getAmneziaWgConfig() {
        return amneziaWgConfig;
    }

    public final ConfigData getConfig() {
        return config;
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

    public final String getReason() {
        return reason;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final boolean isSynced() {
        return synced;
    }

    public final String getTransport() {
        return transport;
    }

    public final String getUserId() {
        return userId;
    }

    public BackendBootstrapState(boolean synced, String sessionToken, String userId, ConfigData config, String reason, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, String transport, String amneziaWgConfig) {
        // Only these three go through Intrinsics.checkNotNullParameter. hashCode dereferences them with no null test, so they
        // must stay non-null.
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(transport, "transport");
        this.synced = synced;
        this.sessionToken = sessionToken;
        this.userId = userId;
        this.config = config;
        this.reason = reason;
        this.entitlementStatus = entitlementStatus;
        this.entitlementIsTrial = entitlementIsTrial;
        this.entitlementEndsAt = entitlementEndsAt;
        this.transport = transport;
        this.amneziaWgConfig = amneziaWgConfig;
    }

    // Bits of defaultsMask select which trailing arguments fall back to their defaults.
    public BackendBootstrapState(boolean synced, String sessionToken, String userId, ConfigData config, String reason, String entitlementStatus, boolean entitlementIsTrial, String entitlementEndsAt, String transport, String amneziaWgConfig, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 8 through 512 map in order to config, reason, entitlementStatus,
        // entitlementIsTrial, entitlementEndsAt, transport and amneziaWgConfig. No bit replaces
        // synced, sessionToken or userId, so those three always pass through and still face the
        // null checks. For example, mask 8 | 256 = 264 gives config null and transport
        // "hysteria2", and every other argument keeps its passed value. The marker argument is
        // never read.
        this(synced, sessionToken, userId, (defaultsMask & 8) != 0 ? null : config, (defaultsMask & 16) != 0 ? null : reason, (defaultsMask & 32) != 0 ? null : entitlementStatus, (defaultsMask & 64) != 0 ? false : entitlementIsTrial, (defaultsMask & 128) != 0 ? null : entitlementEndsAt, (defaultsMask & 256) != 0 ? "hysteria2" : transport, (defaultsMask & 512) != 0 ? null : amneziaWgConfig);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackendBootstrapState)) {
            return false;
        }
        BackendBootstrapState backendBootstrapState = (BackendBootstrapState) obj;
        // Checks follow field order: booleans with != and references through Intrinsics.areEqual.
        if (this.synced != backendBootstrapState.synced) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionToken, backendBootstrapState.sessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, backendBootstrapState.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.config, backendBootstrapState.config)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, backendBootstrapState.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementStatus, backendBootstrapState.entitlementStatus)) {
            return false;
        }
        if (this.entitlementIsTrial != backendBootstrapState.entitlementIsTrial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementEndsAt, backendBootstrapState.entitlementEndsAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transport, backendBootstrapState.transport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amneziaWgConfig, backendBootstrapState.amneziaWgConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold, in field order. sessionToken, userId and transport are
        // hashed directly, and each nullable field adds 0 when null.
        int result = (((((this.synced ? 1 : 0) * 31) + this.sessionToken.hashCode()) * 31) + this.userId.hashCode()) * 31;
        ConfigData configData = this.config;
        // A null config adds 0, and so does a config whose own hashCode is 0, so the two share a
        // hash while equals still tells them apart.
        result = (result + (configData == null ? 0 : configData.hashCode())) * 31;
        String reasonValue = this.reason;
        result = (result + (reasonValue == null ? 0 : reasonValue.hashCode())) * 31;
        String statusValue = this.entitlementStatus;
        // entitlementIsTrial is folded right after entitlementStatus, matching its place in the
        // field list and in equals.
        result = (((result + (statusValue == null ? 0 : statusValue.hashCode())) * 31) + (this.entitlementIsTrial ? 1 : 0)) * 31;
        String endsAtValue = this.entitlementEndsAt;
        result = (((result + (endsAtValue == null ? 0 : endsAtValue.hashCode())) * 31) + this.transport.hashCode()) * 31;
        String wgConfigValue = this.amneziaWgConfig;
        return result + (wgConfigValue != null ? wgConfigValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // config is printed through its own toString, or as "null" when absent. The session token
        // is printed as stored.
        return "BackendBootstrapState(synced=" + this.synced + ", sessionToken=" + this.sessionToken + ", userId=" + this.userId + ", config=" + this.config + ", reason=" + this.reason + ", entitlementStatus=" + this.entitlementStatus + ", entitlementIsTrial=" + this.entitlementIsTrial + ", entitlementEndsAt=" + this.entitlementEndsAt + ", transport=" + this.transport + ", amneziaWgConfig=" + this.amneziaWgConfig + ")";
    }
}
