/*
 * Pairs a store purchase allowed flag with a list of plans, compared and hashed by value.
 */
package us.obdalix.hy2droid.data.backend;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StoreCatalogResult {
    public final boolean storePurchaseAllowed;
    /**
     * plans is a raw List with no element type. The constructor stores the reference it is given,
     * so later changes to that list show through here and change equals and hashCode.
     */
    public final List plans;

    public final List getPlans() {
        return plans;
    }

    public final boolean isStorePurchaseAllowed() {
        return storePurchaseAllowed;
    }

    public StoreCatalogResult(boolean storePurchaseAllowed, List plans) {
        Intrinsics.checkNotNullParameter(plans, "plans");
        this.storePurchaseAllowed = storePurchaseAllowed;
        this.plans = plans;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreCatalogResult)) {
            return false;
        }
        StoreCatalogResult storeCatalogResult = (StoreCatalogResult) obj;
        if (this.storePurchaseAllowed != storeCatalogResult.storePurchaseAllowed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plans, storeCatalogResult.plans)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, storePurchaseAllowed true with an empty list gives 1 * 31 + 1 = 32, because
        // the List contract defines the hash of an empty list as 1.
        return ((this.storePurchaseAllowed ? 1 : 0) * 31) + this.plans.hashCode();
    }

    @Override
    public String toString() {
        // The plans are printed through the list's own toString.
        return "StoreCatalogResult(storePurchaseAllowed=" + this.storePurchaseAllowed + ", plans=" + this.plans + ")";
    }
}
