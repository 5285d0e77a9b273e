/*
 * Describes one store plan: a required code and display name, a billing period in days, optional
 * Google Play and App Store product ids, and an optional amountMinor with a currency. code and
 * displayName are checked non-null in the constructor and hashed directly. The other references
 * may be null and add 0 to the hash when they are.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;

public final class StorePlanResult {
    public final String code;
    public final String displayName;
    /**
     * This is a primitive int, so it is never null. equals compares it with !=.
     */
    public final int billingPeriodDays;
    public final String googlePlayProductId;
    /**
     * appStoreProductId has no getter and is read through the public field.
     */
    public final String appStoreProductId;
    /**
     * It is a boxed Integer so it can be null. equals compares it through Intrinsics.areEqual,
     * which compares values rather than references.
     */
    public final Integer amountMinor;
    public final String currency;

    public final Integer getAmountMinor() {
        return amountMinor;
    }

    public final int getBillingPeriodDays() {
        return billingPeriodDays;
    }

    public final String getCode() {
        return code;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getGooglePlayProductId() {
        return googlePlayProductId;
    }

    public StorePlanResult(String code, String displayName, int billingPeriodDays, String googlePlayProductId, String appStoreProductId, Integer amountMinor, String currency) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.code = code;
        this.displayName = displayName;
        this.billingPeriodDays = billingPeriodDays;
        this.googlePlayProductId = googlePlayProductId;
        this.appStoreProductId = appStoreProductId;
        this.amountMinor = amountMinor;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorePlanResult)) {
            return false;
        }
        StorePlanResult storePlanResult = (StorePlanResult) obj;
        if (!Intrinsics.areEqual(this.code, storePlanResult.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, storePlanResult.displayName)) {
            return false;
        }
        if (this.billingPeriodDays != storePlanResult.billingPeriodDays) {
            return false;
        }
        if (!Intrinsics.areEqual(this.googlePlayProductId, storePlanResult.googlePlayProductId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appStoreProductId, storePlanResult.appStoreProductId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountMinor, storePlanResult.amountMinor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, storePlanResult.currency)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode of an int is the int itself, so a 30-day period adds 30 at its place in
        // the fold.
        int result = ((((this.code.hashCode() * 31) + this.displayName.hashCode()) * 31) + Integer.hashCode(this.billingPeriodDays)) * 31;
        String googleProductValue = this.googlePlayProductId;
        result = (result + (googleProductValue == null ? 0 : googleProductValue.hashCode())) * 31;
        String appStoreProductValue = this.appStoreProductId;
        result = (result + (appStoreProductValue == null ? 0 : appStoreProductValue.hashCode())) * 31;
        Integer amountValue = this.amountMinor;
        // A null amountMinor and an amountMinor of 0 both add 0 here, so they share a hash while
        // equals keeps them apart.
        result = (result + (amountValue == null ? 0 : amountValue.hashCode())) * 31;
        String currencyValue = this.currency;
        return result + (currencyValue != null ? currencyValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all seven fields, with absent values shown as "null".
        return "StorePlanResult(code=" + this.code + ", displayName=" + this.displayName + ", billingPeriodDays=" + this.billingPeriodDays + ", googlePlayProductId=" + this.googlePlayProductId + ", appStoreProductId=" + this.appStoreProductId + ", amountMinor=" + this.amountMinor + ", currency=" + this.currency + ")";
    }
}
