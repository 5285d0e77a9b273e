/*
 * Records the answer to a promo code redemption: an accepted flag, an optional message, and
 * optional entitlement status and end time, with value equality over all four.
 */
package us.obdalix.hy2droid.data.backend;

import kotlin.jvm.internal.Intrinsics;

public final class PromoRedeemResult {
    public final boolean accepted;
    public final String message;
    /**
     * entitlementStatus and entitlementEndsAt have no getters and are read through the public
     * fields.
     */
    public final String entitlementStatus;
    public final String entitlementEndsAt;

    public final boolean isAccepted() {
        return accepted;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * No argument is checked, so each String field may hold null.
     */
    public PromoRedeemResult(boolean accepted, String message, String entitlementStatus, String entitlementEndsAt) {
        this.accepted = accepted;
        this.message = message;
        this.entitlementStatus = entitlementStatus;
        this.entitlementEndsAt = entitlementEndsAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoRedeemResult)) {
            return false;
        }
        PromoRedeemResult promoRedeemResult = (PromoRedeemResult) obj;
        if (this.accepted != promoRedeemResult.accepted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, promoRedeemResult.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementStatus, promoRedeemResult.entitlementStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitlementEndsAt, promoRedeemResult.entitlementEndsAt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, accepted true with all three Strings null gives 31, then 961, then 29791.
        // The final null adds 0, so the hash is 29791.
        int result = (this.accepted ? 1 : 0) * 31;
        String messageValue = this.message;
        result = (result + (messageValue == null ? 0 : messageValue.hashCode())) * 31;
        String statusValue = this.entitlementStatus;
        result = (result + (statusValue == null ? 0 : statusValue.hashCode())) * 31;
        String endsAtValue = this.entitlementEndsAt;
        return result + (endsAtValue != null ? endsAtValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the four fields in declaration order, with null shown as "null".
        return "PromoRedeemResult(accepted=" + this.accepted + ", message=" + this.message + ", entitlementStatus=" + this.entitlementStatus + ", entitlementEndsAt=" + this.entitlementEndsAt + ")";
    }
}
