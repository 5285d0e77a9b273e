/*
 * Holds purchase context for one user: the user id, a Google Play account identifier, an App Store
 * account token and two ready flags, one per store. All three Strings are checked non-null in the
 * constructor, which lets hashCode hash them with no null tests. equals compares the five fields
 * in declaration order.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseContextResult {
    public final String userId;
    public final String googlePlayObfuscatedAccountId;
    /**
     * appStoreAppAccountToken and appStoreVerificationReady have no getters and are read through
     * the public fields.
     */
    public final String appStoreAppAccountToken;
    public final boolean googlePlayVerificationReady;
    public final boolean appStoreVerificationReady;

    public final String getGooglePlayObfuscatedAccountId() {
        return googlePlayObfuscatedAccountId;
    }

    public final boolean isGooglePlayVerificationReady() {
        return googlePlayVerificationReady;
    }

    public PurchaseContextResult(String userId, String googlePlayObfuscatedAccountId, String appStoreAppAccountToken, boolean googlePlayVerificationReady, boolean appStoreVerificationReady) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(googlePlayObfuscatedAccountId, "googlePlayObfuscatedAccountId");
        Intrinsics.checkNotNullParameter(appStoreAppAccountToken, "appStoreAppAccountToken");
        this.userId = userId;
        this.googlePlayObfuscatedAccountId = googlePlayObfuscatedAccountId;
        this.appStoreAppAccountToken = appStoreAppAccountToken;
        this.googlePlayVerificationReady = googlePlayVerificationReady;
        this.appStoreVerificationReady = appStoreVerificationReady;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseContextResult)) {
            return false;
        }
        PurchaseContextResult purchaseContextResult = (PurchaseContextResult) obj;
        if (!Intrinsics.areEqual(this.userId, purchaseContextResult.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googlePlayObfuscatedAccountId, purchaseContextResult.googlePlayObfuscatedAccountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appStoreAppAccountToken, purchaseContextResult.appStoreAppAccountToken)) {
            return false;
        }
        if (this.googlePlayVerificationReady != purchaseContextResult.googlePlayVerificationReady) {
            return false;
        }
        // The last flag comparison returns its result directly rather than ending with return
        // true.
        return this.appStoreVerificationReady == purchaseContextResult.appStoreVerificationReady;
    }

    @Override
    public int hashCode() {
        // The flags enter as 1 or 0, with googlePlayVerificationReady weighted by 31 and
        // appStoreVerificationReady by 1. Two results that differ only in the Google Play flag
        // hash 31 apart, and two that differ only in the App Store flag hash 1 apart.
        return (((((((this.userId.hashCode() * 31) + this.googlePlayObfuscatedAccountId.hashCode()) * 31) + this.appStoreAppAccountToken.hashCode()) * 31) + (this.googlePlayVerificationReady ? 1 : 0)) * 31) + (this.appStoreVerificationReady ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints all five fields, the account identifier and token included, as stored.
        return "PurchaseContextResult(userId=" + this.userId + ", googlePlayObfuscatedAccountId=" + this.googlePlayObfuscatedAccountId + ", appStoreAppAccountToken=" + this.appStoreAppAccountToken + ", googlePlayVerificationReady=" + this.googlePlayVerificationReady + ", appStoreVerificationReady=" + this.appStoreVerificationReady + ")";
    }
}
