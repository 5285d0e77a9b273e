/*
 * Bundles the session returned by a password sign-in with the user id and an optional email,
 * compared and hashed field by field in declaration order.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session data from a password sign-in. email is the only field that may be null. The other three
 * go through Intrinsics.checkNotNullParameter and are hashed without a null test.
 */
public final class PasswordAuthResult {
    public final String sessionToken;
    public final String sessionExpiresAt;
    public final String userId;
    /**
     * email has no getter, so it can only be read through the public field.
     */
    public final String email;

    public final String getSessionExpiresAt() {
        return sessionExpiresAt;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final String getUserId() {
        return userId;
    }

    public PasswordAuthResult(String sessionToken, String sessionExpiresAt, String userId, String email) {
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        Intrinsics.checkNotNullParameter(sessionExpiresAt, "sessionExpiresAt");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.sessionToken = sessionToken;
        this.sessionExpiresAt = sessionExpiresAt;
        this.userId = userId;
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasswordAuthResult)) {
            return false;
        }
        PasswordAuthResult passwordAuthResult = (PasswordAuthResult) obj;
        if (!Intrinsics.areEqual(this.sessionToken, passwordAuthResult.sessionToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionExpiresAt, passwordAuthResult.sessionExpiresAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, passwordAuthResult.userId)) {
            return false;
        }
        // email is compared with Intrinsics.areEqual, so two results that both have a null email
        // count as equal.
        if (!Intrinsics.areEqual(this.email, passwordAuthResult.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The three non-null fields feed the fold first with no null tests. email comes last and
        // adds its hash directly, or 0 when null.
        int result = ((((this.sessionToken.hashCode() * 31) + this.sessionExpiresAt.hashCode()) * 31) + this.userId.hashCode()) * 31;
        String emailValue = this.email;
        return result + (emailValue == null ? 0 : emailValue.hashCode());
    }

    @Override
    public String toString() {
        // The session token and email are printed as stored.
        return "PasswordAuthResult(sessionToken=" + this.sessionToken + ", sessionExpiresAt=" + this.sessionExpiresAt + ", userId=" + this.userId + ", email=" + this.email + ")";
    }
}
