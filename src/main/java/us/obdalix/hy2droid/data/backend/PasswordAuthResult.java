package us.obdalix.hy2droid.data.backend;

import r2.n_2;

/**
 * Session data from a password sign-in. email is the only field that may be null. The other three
 * go through n_2.e and are hashed without a null test.
 */
public final class PasswordAuthResult {
    public final String sessionToken;
    public final String sessionExpiresAt;
    public final String userId;
    public final String email;

    /**
     * email has no getter and is read through the public field.
     */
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
        n_2.e(sessionToken, "sessionToken");
        n_2.e(sessionExpiresAt, "sessionExpiresAt");
        n_2.e(userId, "userId");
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
        if (!n_2.a(this.sessionToken, passwordAuthResult.sessionToken)) {
            return false;
        }
        if (!n_2.a(this.sessionExpiresAt, passwordAuthResult.sessionExpiresAt)) {
            return false;
        }
        if (!n_2.a(this.userId, passwordAuthResult.userId)) {
            return false;
        }
        if (!n_2.a(this.email, passwordAuthResult.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The three required fields are hashed first, then email, with 0 standing for null.
        int result = ((((this.sessionToken.hashCode() * 31) + this.sessionExpiresAt.hashCode()) * 31) + this.userId.hashCode()) * 31;
        String emailValue = this.email;
        return result + (emailValue == null ? 0 : emailValue.hashCode());
    }

    @Override
    public String toString() {
        return "PasswordAuthResult(sessionToken=" + this.sessionToken + ", sessionExpiresAt=" + this.sessionExpiresAt + ", userId=" + this.userId + ", email=" + this.email + ")";
    }
}
