/*
 * Wraps a MasterConfigStore and forwards configuration loading to it, so callers read ConfigData
 * through this repository rather than through the store. The store is fixed at construction,
 * either the one passed in or a newly created one, and the class holds no other state.
 */
package us.obdalix.hy2droid.data.repository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import us.obdalix.hy2droid.data.datasource.MasterConfigStore;
import us.obdalix.hy2droid.data.model.ConfigData;

public final class SingleSaveConfigRepository {
    public final MasterConfigStore dataStore;

    public SingleSaveConfigRepository(MasterConfigStore singleSaveConfigDataStore) {
        Intrinsics.checkNotNullParameter(singleSaveConfigDataStore, "singleSaveConfigDataStore");
        this.dataStore = singleSaveConfigDataStore;
    }

    // The form Kotlin callers use, SingleSaveConfigRepository(): a fresh data store.
    public SingleSaveConfigRepository() {
        this(new MasterConfigStore());
    }

    /**
     * Follows the compiled suspend-function convention. It returns the loaded ConfigData directly,
     * or the coroutine suspension marker, in which case the store resumes the given continuation
     * later.
     */
    public final Object loadConfig(Continuation<? super ConfigData> continuation) {
        return this.dataStore.loadConfig(continuation);
    }

    // Default-argument constructor: bit 0 of mask selects a fresh data store.
    public SingleSaveConfigRepository(MasterConfigStore singleSaveConfigDataStore, int mask, DefaultConstructorMarker marker) {
        this((mask & MasterConfigStore.DEFAULT_FLAG) != 0 ? new MasterConfigStore() : singleSaveConfigDataStore);
    }
}
