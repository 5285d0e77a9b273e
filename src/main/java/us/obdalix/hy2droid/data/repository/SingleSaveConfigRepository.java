package us.obdalix.hy2droid.data.repository;

import h2.d_2;

import r2.g_2;
import r2.n_2;

import us.obdalix.hy2droid.data.datasource.MasterConfigStore;

/**
 * Passes loads through to the store given at construction and keeps no copy of the result.
 */
public final class SingleSaveConfigRepository {
    public final MasterConfigStore dataStore;

    public SingleSaveConfigRepository(MasterConfigStore singleSaveConfigDataStore) {
        n_2.e(singleSaveConfigDataStore, "singleSaveConfigDataStore");
        this.dataStore = singleSaveConfigDataStore;
    }

    public final Object loadConfig(d_2 continuation) {
        return this.dataStore.loadConfig(continuation);
    }

    // Default-argument constructor: bit 0 of mask selects a fresh data store.
    public SingleSaveConfigRepository(MasterConfigStore singleSaveConfigDataStore, int mask, g_2 marker) {
        this((mask & 1) != 0 ? new MasterConfigStore() : singleSaveConfigDataStore);
    }
}
