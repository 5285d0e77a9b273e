/*
 * Holds one immutable set of VPN preference values: a ready flag, a config path, auto-mode and
 * direct access switches, backend session details, a transport name and AWG config text. Callers
 * build it in one constructor call and read it through the public final fields or the getters.
 * equals, hashCode and toString all run over the same ten fields in declaration order, so two
 * snapshots with matching values compare equal and hash alike.
 */
package us.obdalix.hy2droid.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set once in the constructor, and there are no setters, so changing a
 * preference means building a new snapshot.
 */
public final class VpnPreferenceSnapshot {
    /**
     * The field is public and also returned by isVpnConfigReady, so both ways of reading it give
     * the same value.
     */
    public final boolean vpnConfigReady;
    public final String configPath;
    public final boolean autoModeEnabled;
    public final boolean autoModePaused;
    public final boolean directRuAccessEnabled;
    /**
     * The three backend session Strings are non-null like every other String here, so the
     * constructor rejects null and an absent session still has to be passed as some String.
     */
    public final String backendSessionToken;
    public final String backendSessionExpiresAt;
    public final String backendUserId;
    public final String transport;
    public final String awgConfigContent;

    public final boolean isAutoModeEnabled() {
        return autoModeEnabled;
    }

    public final boolean isAutoModePaused() {
        return autoModePaused;
    }

    public final String getAwgConfigContent() {
        return awgConfigContent;
    }

    public final String getBackendSessionExpiresAt() {
        return backendSessionExpiresAt;
    }

    public final String getBackendSessionToken() {
        return backendSessionToken;
    }

    public final String getBackendUserId() {
        return backendUserId;
    }

    public final String getConfigPath() {
        return configPath;
    }

    public final boolean isDirectRuAccessEnabled() {
        return directRuAccessEnabled;
    }

    public final String getTransport() {
        return transport;
    }

    public final boolean isVpnConfigReady() {
        return vpnConfigReady;
    }

    public VpnPreferenceSnapshot(boolean vpnConfigReady, String configPath, boolean autoModeEnabled, boolean autoModePaused, boolean directRuAccessEnabled, String backendSessionToken, String backendSessionExpiresAt, String backendUserId, String transport, String awgConfigContent) {
        // Every String argument goes through Intrinsics.checkNotNullParameter under its own name before any field is set.
        // hashCode later calls hashCode on each of them with no null test, so none of them may be
        // null.
        Intrinsics.checkNotNullParameter(configPath, "configPath");
        Intrinsics.checkNotNullParameter(backendSessionToken, "backendSessionToken");
        Intrinsics.checkNotNullParameter(backendSessionExpiresAt, "backendSessionExpiresAt");
        Intrinsics.checkNotNullParameter(backendUserId, "backendUserId");
        Intrinsics.checkNotNullParameter(transport, "transport");
        Intrinsics.checkNotNullParameter(awgConfigContent, "awgConfigContent");
        this.vpnConfigReady = vpnConfigReady;
        this.configPath = configPath;
        this.autoModeEnabled = autoModeEnabled;
        this.autoModePaused = autoModePaused;
        this.directRuAccessEnabled = directRuAccessEnabled;
        this.backendSessionToken = backendSessionToken;
        this.backendSessionExpiresAt = backendSessionExpiresAt;
        this.backendUserId = backendUserId;
        this.transport = transport;
        this.awgConfigContent = awgConfigContent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VpnPreferenceSnapshot)) {
            return false;
        }
        VpnPreferenceSnapshot vpnPreferenceSnapshot = (VpnPreferenceSnapshot) obj;
        // Fields are checked in declaration order: booleans with != and the Strings through Intrinsics.areEqual.
        // The first difference ends the comparison.
        if (this.vpnConfigReady != vpnPreferenceSnapshot.vpnConfigReady) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configPath, vpnPreferenceSnapshot.configPath)) {
            return false;
        }
        if (this.autoModeEnabled != vpnPreferenceSnapshot.autoModeEnabled) {
            return false;
        }
        if (this.autoModePaused != vpnPreferenceSnapshot.autoModePaused) {
            return false;
        }
        if (this.directRuAccessEnabled != vpnPreferenceSnapshot.directRuAccessEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backendSessionToken, vpnPreferenceSnapshot.backendSessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backendSessionExpiresAt, vpnPreferenceSnapshot.backendSessionExpiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backendUserId, vpnPreferenceSnapshot.backendUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transport, vpnPreferenceSnapshot.transport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.awgConfigContent, vpnPreferenceSnapshot.awgConfigContent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = result * 31 + next, counting true as 1
        // and false as 0, and int overflow wraps silently. With ten fields, vpnConfigReady ends up
        // weighted by 31^9 and awgConfigContent by 1, so moving a value from one field to another
        // usually changes the hash.
        int result = (((this.vpnConfigReady ? 1 : 0) * 31) + this.configPath.hashCode()) * 31;
        result = (result + (this.autoModeEnabled ? 1 : 0)) * 31;
        result = (result + (this.autoModePaused ? 1 : 0)) * 31;
        // The fold carries on through directRuAccessEnabled and the four remaining Strings, each
        // hashed directly since none can be null.
        result = (((((((((result + (this.directRuAccessEnabled ? 1 : 0)) * 31) + this.backendSessionToken.hashCode()) * 31) + this.backendSessionExpiresAt.hashCode()) * 31) + this.backendUserId.hashCode()) * 31) + this.transport.hashCode()) * 31;
        return result + this.awgConfigContent.hashCode();
    }

    @Override
    public String toString() {
        // Labels match field names except the first, which prints as isVpnConfigReady. Every
        // value, the session token and config text included, is printed as stored.
        return "VpnPreferenceSnapshot(isVpnConfigReady=" + this.vpnConfigReady + ", configPath=" + this.configPath + ", autoModeEnabled=" + this.autoModeEnabled + ", autoModePaused=" + this.autoModePaused + ", directRuAccessEnabled=" + this.directRuAccessEnabled + ", backendSessionToken=" + this.backendSessionToken + ", backendSessionExpiresAt=" + this.backendSessionExpiresAt + ", backendUserId=" + this.backendUserId + ", transport=" + this.transport + ", awgConfigContent=" + this.awgConfigContent + ")";
    }
}
