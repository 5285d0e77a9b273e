/*
 * Immutable value holding the parsed direct-access prefix list together with two metadata strings
 * and a count, as built and cached by RuPrefixLoader. Equality, hashing and toString cover all
 * four fields, so two bundles built from identical assets compare equal.
 */
package us.obdalix.hy2droid.proxy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RuDirectAccessRouteBundle {
    public final String queryTime;

    public final String generatedAt;

    /**
     * Comes from the metadata total_count when present and otherwise from the number of parsed
     * prefixes, so it need not equal prefixes.size().
     */
    public final int totalCount;

    /**
     * IpPrefix entries in asset line order, stored as the list reference that was passed in.
     */
    public final List prefixes;

    public RuDirectAccessRouteBundle(String queryTime, String generatedAt, int totalCount, List prefixes) {
        Intrinsics.checkNotNullParameter(queryTime, "queryTime");
        Intrinsics.checkNotNullParameter(generatedAt, "generatedAt");
        Intrinsics.checkNotNullParameter(prefixes, "prefixes");
        this.queryTime = queryTime;
        this.generatedAt = generatedAt;
        this.totalCount = totalCount;
        this.prefixes = prefixes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RuDirectAccessRouteBundle)) {
            return false;
        }
        RuDirectAccessRouteBundle ruDirectAccessRouteBundle = (RuDirectAccessRouteBundle) obj;
        if (!Intrinsics.areEqual(this.queryTime, ruDirectAccessRouteBundle.queryTime) || !Intrinsics.areEqual(this.generatedAt, ruDirectAccessRouteBundle.generatedAt) || this.totalCount != ruDirectAccessRouteBundle.totalCount || !Intrinsics.areEqual(this.prefixes, ruDirectAccessRouteBundle.prefixes)) {
            return false;
        }
        return true;
    }

    public final String getGeneratedAt() {
        return this.generatedAt;
    }

    public final List getPrefixes() {
        return this.prefixes;
    }

    public final String getQueryTime() {
        return this.queryTime;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in declaration order, using the same four
        // fields that equals compares.
        return (((((this.queryTime.hashCode() * 31) + this.generatedAt.hashCode()) * 31) + Integer.hashCode(this.totalCount)) * 31) + this.prefixes.hashCode();
    }

    @Override
    public String toString() {
        return "RuDirectAccessRouteBundle(queryTime=" + this.queryTime + ", generatedAt=" + this.generatedAt + ", totalCount=" + this.totalCount + ", prefixes=" + this.prefixes + ')';
    }
}
