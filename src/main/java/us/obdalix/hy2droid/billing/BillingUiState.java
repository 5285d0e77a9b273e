/*
 * Holds one immutable snapshot of the billing screen's state: availability and readiness flags,
 * loading and processing flags, the loaded plans, a status message, and the active subscription's
 * plan code and end time. Changes are made by building a new instance with copy or copy$default,
 * not by mutation. equals compares all ten values, so two snapshots with the same contents are
 * equal. Only plans is checked for null; message, activePlanCode and entitlementEndsAt may be
 * null, which is also their default. getActivePlanName joins activePlanCode with the plan list to
 * find a display title.
 */
package us.obdalix.hy2droid.billing;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BillingUiState {
    public static final int $stable = 8;
    public static final int FIELD_COUNT = 10;
    /**
     * All fields are public and final, so callers can read them directly. storeReady is declared
     * further down, next to the getters.
     */
    public final boolean available;
    public final String entitlementEndsAt;
    public final boolean hasActiveSubscription;
    public final String activePlanCode;
    public final boolean verificationReady;
    public final boolean loading;
    public final String message;
    /**
     * Never null after construction. The main constructor runs checkNotNullParameter on it, and
     * the mask constructor substitutes an empty list when bit 16 is set.
     */
    public final List<PlanItem> plans;
    public final boolean isProcessing;

    public BillingUiState(boolean available, boolean loading, boolean storeReady, boolean verificationReady, List<PlanItem> plans, String message, boolean isProcessing, boolean hasActiveSubscription, String activePlanCode, String entitlementEndsAt) {
        Intrinsics.checkNotNullParameter(plans, "plans");
        this.available = available;
        this.loading = loading;
        this.storeReady = storeReady;
        this.verificationReady = verificationReady;
        this.plans = plans;
        this.message = message;
        this.isProcessing = isProcessing;
        this.hasActiveSubscription = hasActiveSubscription;
        this.activePlanCode = activePlanCode;
        this.entitlementEndsAt = entitlementEndsAt;
    }

    // Each bit of mask selects the default value for the matching parameter.
    public BillingUiState(boolean available, boolean loading, boolean storeReady, boolean verificationReady, List plans, String message, boolean isProcessing, boolean hasActiveSubscription, String activePlanCode, String entitlementEndsAt, int mask, DefaultConstructorMarker marker) {
        // Example: mask 48 sets bits 16 and 32, so plans becomes an empty list and message becomes
        // null, while the other eight arguments pass through unchanged. Flags default to false and
        // strings to null.
        this((mask & 1) != 0 ? false : available,
                (mask & 2) != 0 ? false : loading,
                (mask & 4) != 0 ? false : storeReady,
                (mask & 8) != 0 ? false : verificationReady,
                (mask & 16) != 0 ? CollectionsKt.emptyList() : plans,
                (mask & 32) != 0 ? null : message,
                (mask & 64) != 0 ? false : isProcessing,
                (mask & 128) != 0 ? false : hasActiveSubscription,
                (mask & 256) != 0 ? null : activePlanCode,
                (mask & 512) != 0 ? null : entitlementEndsAt);
    }

    // All defaults, as Kotlin's BillingUiState() gives them.
    public BillingUiState() {
        // The null plans passed here never reaches the null check. Mask 1023 has all ten bits set,
        // so every argument, plans included, is replaced by its default first.
        this(false, false, false, false, null, null, false, false, null, null, 1023, null);
    }

    public final boolean getAvailable() {
        return available;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final boolean getVerificationReady() {
        return verificationReady;
    }

    /**
     * There is no getter for storeReady or activePlanCode; read the public fields instead.
     */
    public final boolean storeReady;

    public final List<PlanItem> getPlans() {
        return plans;
    }

    public final String getMessage() {
        return message;
    }

    public final boolean isProcessing() {
        return isProcessing;
    }

    public final boolean getHasActiveSubscription() {
        return hasActiveSubscription;
    }

    public final String getEntitlementEndsAt() {
        return entitlementEndsAt;
    }

    /**
     * isLoading, getStatusMessage and isVerificationReady return the same fields as getLoading,
     * getMessage and getVerificationReady.
     */
    public final boolean isLoading() {
        return loading;
    }

    /**
     * True when either flag is set. For example, loading=false with isProcessing=true gives true;
     * it is false only when both are false.
     */
    public final boolean isBusy() {
        return loading || isProcessing;
    }

    public final String getStatusMessage() {
        return message;
    }

    public final boolean isVerificationReady() {
        return verificationReady;
    }

    /**
     * The title of the plan whose code is activePlanCode, or null when no loaded plan has it.
     */
    public final String getActivePlanName() {
        // Scans the list in order and returns the first match, so with duplicate codes the earlier
        // plan wins. An empty list or a null activePlanCode gives null, because code is never null
        // and equals(null) returns false.
        for (PlanItem plan : plans) {
            if (plan.code.equals(activePlanCode)) {
                return plan.title;
            }
        }
        return null;
    }

    /**
     * Builds a new instance through the main constructor and leaves the receiver unchanged; plans
     * must still be non-null.
     */
    public final BillingUiState copy(boolean available, boolean loading, boolean storeReady, boolean verificationReady, List<PlanItem> plans, String message, boolean isProcessing, boolean hasActiveSubscription, String activePlanCode, String entitlementEndsAt) {
        Intrinsics.checkNotNullParameter(plans, "plans");
        return new BillingUiState(available, loading, storeReady, verificationReady, plans, message, isProcessing, hasActiveSubscription, activePlanCode, entitlementEndsAt);
    }

    // Each bit of mask keeps the current value of the matching field.
    public static BillingUiState copy$default(BillingUiState billingUiState, boolean available, boolean loading, boolean storeReady, boolean verificationReady, List plans, String message, boolean isProcessing, boolean hasActiveSubscription, String activePlanCode, String entitlementEndsAt, int mask, Object unused) {
        // Example: to change only message, pass mask 1023 minus 32, which is 991. Every other
        // field is then copied from billingUiState, and the trailing Object argument is ignored.
        return billingUiState.copy((mask & 1) != 0 ? billingUiState.available : available,
                (mask & 2) != 0 ? billingUiState.loading : loading,
                (mask & 4) != 0 ? billingUiState.storeReady : storeReady,
                (mask & 8) != 0 ? billingUiState.verificationReady : verificationReady,
                (mask & 16) != 0 ? billingUiState.plans : plans,
                (mask & 32) != 0 ? billingUiState.message : message,
                (mask & 64) != 0 ? billingUiState.isProcessing : isProcessing,
                (mask & 128) != 0 ? billingUiState.hasActiveSubscription : hasActiveSubscription,
                (mask & 256) != 0 ? billingUiState.activePlanCode : activePlanCode,
                (mask & 512) != 0 ? billingUiState.entitlementEndsAt : entitlementEndsAt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingUiState)) {
            return false;
        }
        BillingUiState billingUiState = (BillingUiState) obj;
        // Booleans are compared with ==. plans and the three strings use the null-safe
        // Intrinsics.areEqual, so plans are compared element by element through PlanItem.equals.
        return available == billingUiState.available
                && loading == billingUiState.loading
                && storeReady == billingUiState.storeReady
                && verificationReady == billingUiState.verificationReady
                && Intrinsics.areEqual(plans, billingUiState.plans)
                && Intrinsics.areEqual(message, billingUiState.message)
                && isProcessing == billingUiState.isProcessing
                && hasActiveSubscription == billingUiState.hasActiveSubscription
                && Intrinsics.areEqual(activePlanCode, billingUiState.activePlanCode)
                && Intrinsics.areEqual(entitlementEndsAt, billingUiState.entitlementEndsAt);
    }

    @Override
    public int hashCode() {
        int availableBit = available ? 1 : 0;
        // Folds the fields in constructor order, multiplying by 31 at each step, with null strings
        // counting as 0. Every field that equals compares is included, which keeps hashCode
        // consistent with equals.
        int plansHash = (plans.hashCode() + ((verificationReady ? 1 : 0) + ((storeReady ? 1 : 0) + ((loading ? 1 : 0) + availableBit * 31) * 31) * 31) * 31) * 31;
        String currentMessage = message;
        int messageHash = (plansHash + (currentMessage == null ? 0 : currentMessage.hashCode())) * 31;
        int flagsHash = ((messageHash + (isProcessing ? 1 : 0)) * 31 + (hasActiveSubscription ? 1 : 0)) * 31;
        String planCode = activePlanCode;
        int planCodeHash = (flagsHash + (planCode == null ? 0 : planCode.hashCode())) * 31;
        String endsAt = entitlementEndsAt;
        return planCodeHash + (endsAt != null ? endsAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints all ten values in constructor order under the label GooglePlayBillingUiState.
        return "GooglePlayBillingUiState(available=" + available + ", loading=" + loading + ", storeReady=" + storeReady + ", verificationReady=" + verificationReady + ", plans=" + plans + ", message=" + message + ", isProcessing=" + isProcessing + ", hasActiveSubscription=" + hasActiveSubscription + ", activePlanCode=" + activePlanCode + ", entitlementEndsAt=" + entitlementEndsAt + ")";
    }
}
