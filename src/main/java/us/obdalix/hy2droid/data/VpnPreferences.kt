/*
 * Stores VPN settings and a backend session in one Preferences DataStore named "vpn_preferences"
 * and reads them back as VpnPreferenceSnapshot values. Each setter makes its changes inside a
 * single edit call on that store. getConfigFlow turns every emitted Preferences into a snapshot
 * and fills absent keys with defaults. readConfig takes only the first emission.
 */
package us.obdalix.hy2droid.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import us.obdalix.hy2droid.data.builders.VpnPreferenceSnapshot

/**
 * The top-level delegate hands back the same DataStore for this file on every access, because
 * DataStore does not allow two active instances on one file.
 */
private val Context.vpnPrefDataStore by preferencesDataStore(
    name = "vpn_preferences"
)

object VpnPreferences {
    // Unlike the other keys, these two are internal, so other code in the module can use them
    // directly; no method here writes the path key.
    internal val vpnConfigReadyKey = booleanPreferencesKey("is_vpn_config_ready")
    internal val vpnConfigPathKey = stringPreferencesKey("vpn_config_path")
    private val autoModeEnabledKey = booleanPreferencesKey("auto_mode_enabled")
    private val autoModePausedKey = booleanPreferencesKey("auto_mode_paused")
    private val directRuAccessEnabledKey = booleanPreferencesKey("direct_ru_access_enabled")
    private val backendSessionTokenKey = stringPreferencesKey("backend_session_token")
    private val backendSessionExpiresAtKey = stringPreferencesKey("backend_session_expires_at")
    private val backendUserIdKey = stringPreferencesKey("backend_user_id")
    private val vpnTransportKey = stringPreferencesKey("vpn_transport")
    private val awgConfigContentKey = stringPreferencesKey("awg_config_content")

    fun getDataStore(context: Context): DataStore<Preferences> = context.vpnPrefDataStore
    // Suspends until the store delivers its current contents and returns one snapshot, using the
    // same defaults as getConfigFlow.
    suspend fun readConfig(context: Context): VpnPreferenceSnapshot = getConfigFlow(context).first()

    // The transport and the AWG content are always overwritten together, so an empty
    // awgConfigContent clears any stored config; the ready flag is only ever set to true here.
    suspend fun saveVpnTransport(context: Context, transport: String, awgConfigContent: String) {
        getDataStore(context).edit { preferences ->
            preferences[vpnTransportKey] = transport
            preferences[awgConfigContentKey] = awgConfigContent
            // A non-blank AmneziaWG config also marks the VPN config as ready
            if (transport == "amneziawg" && awgConfigContent.isNotBlank()) {
                preferences[vpnConfigReadyKey] = true
            }
        }
    }

    // All three session fields change in one edit, so readers never see a new token paired with an
    // old expiry or user id.
    suspend fun saveSession(context: Context, token: String, expiresAt: String, userId: String) {
        getDataStore(context).edit { preferences ->
            preferences[backendSessionTokenKey] = token
            preferences[backendSessionExpiresAtKey] = expiresAt
            preferences[backendUserIdKey] = userId
        }
    }

    suspend fun setAutoModeEnabled(context: Context, enabled: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[autoModeEnabledKey] = enabled
            // Disabling also clears the pause flag, so a later enable starts unpaused; enabling
            // leaves the pause flag unchanged.
            if (!enabled) {
                preferences[autoModePausedKey] = false
            }
        }
    }

    suspend fun setAutoModePaused(context: Context, paused: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[autoModePausedKey] = paused
        }
    }

    suspend fun setDirectRuAccessEnabled(context: Context, enabled: Boolean) {
        getDataStore(context).edit { preferences ->
            preferences[directRuAccessEnabledKey] = enabled
        }
    }

    // On a fresh store the snapshot has auto mode on and unpaused, direct RU access on, transport
    // "hysteria2", config not ready, and empty strings for the path, session fields and AWG
    // content.
    fun getConfigFlow(context: Context): Flow<VpnPreferenceSnapshot> {
        return getDataStore(context).data.map { preferences ->
            VpnPreferenceSnapshot(
                isVpnConfigReady = preferences[vpnConfigReadyKey] ?: false,
                vpnConfigPath = preferences[vpnConfigPathKey].orEmpty(),
                isAutoModeEnabled = preferences[autoModeEnabledKey] ?: true,
                isAutoModePaused = preferences[autoModePausedKey] ?: false,
                isDirectRuAccessEnabled = preferences[directRuAccessEnabledKey] ?: true,
                backendSessionToken = preferences[backendSessionTokenKey].orEmpty(),
                backendSessionExpiresAt = preferences[backendSessionExpiresAtKey].orEmpty(),
                backendUserId = preferences[backendUserIdKey].orEmpty(),
                vpnTransport = preferences[vpnTransportKey] ?: "hysteria2",
                awgConfigContent = preferences[awgConfigContentKey].orEmpty()
            )
        }
    }
}
