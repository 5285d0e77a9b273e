/*
 * Holds the reply to a purchase verification: an accepted flag plus five Strings for status, note,
 * product code, entitlement status and end time. The constructor checks nothing, so any of the
 * Strings may be null, and equals and hashCode treat null as a value of its own.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePurchaseVerificationResult {
    public final boolean accepted;
    /**
     * status has no getter. It is read through the public field, and it still takes part in
     * equals, hashCode and toString.
     */
    public final String status;
    public final String note;
    public final String productCode;
    public final String entitlementStatus;
    public final String entitlementEndsAt;

    public final boolean isAccepted() {
        return accepted;
    }

    public final String getEntitlementEndsAt() {
        return entitlementEndsAt;
    }

    public final String getEntitlementStatus() {
        return entitlementStatus;
    }

    public final String getNote() {
        return note;
    }

    public final String getProductCode() {
        return productCode;
    }

    /**
     * No Intrinsics checks are made here, so null passes straight into every String field.
     */
    public GooglePurchaseVerificationResult(boolean accepted, String status, String note, String productCode, String entitlementStatus, String entitlementEndsAt) {
        this.accepted = accepted;
        this.status = status;
        this.note = note;
        this.productCode = productCode;
        this.entitlementStatus = entitlementStatus;
        this.entitlementEndsAt = entitlementEndsAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GooglePurchaseVerificationResult)) {
            return false;
        }
        GooglePurchaseVerificationResult googlePurchaseVerificationResult = (GooglePurchaseVerificationResult) obj;
        if (this.accepted != googlePurchaseVerificationResult.accepted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, googlePurchaseVerificationResult.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, googlePurchaseVerificationResult.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productCode, googlePurchaseVerificationResult.productCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementStatus, googlePurchaseVerificationResult.entitlementStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementEndsAt, googlePurchaseVerificationResult.entitlementEndsAt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // accepted seeds the fold as 1 or 0. Each String then adds its hash, or 0 when null,
        // before the next multiply by 31. An accepted result with all five Strings null hashes to
        // 31^5 = 28629151, and a rejected one with all nulls hashes to 0.
        int result = (this.accepted ? 1 : 0) * 31;
        String statusValue = this.status;
        result = (result + (statusValue == null ? 0 : statusValue.hashCode())) * 31;
        String noteValue = this.note;
        result = (result + (noteValue == null ? 0 : noteValue.hashCode())) * 31;
        String productCodeValue = this.productCode;
        result = (result + (productCodeValue == null ? 0 : productCodeValue.hashCode())) * 31;
        String entitlementStatusValue = this.entitlementStatus;
        result = (result + (entitlementStatusValue == null ? 0 : entitlementStatusValue.hashCode())) * 31;
        String endsAtValue = this.entitlementEndsAt;
        return result + (endsAtValue != null ? endsAtValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all six fields, with null values shown as "null".
        return "GooglePurchaseVerificationResult(accepted=" + this.accepted + ", status=" + this.status + ", note=" + this.note + ", productCode=" + this.productCode + ", entitlementStatus=" + this.entitlementStatus + ", entitlementEndsAt=" + this.entitlementEndsAt + ")";
    }
}
