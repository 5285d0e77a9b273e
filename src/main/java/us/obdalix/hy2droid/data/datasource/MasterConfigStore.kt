/*
 * Keeps one config on disk twice, as a YAML file in app storage and a Java-serialized copy beside
 * it, and records in the VPN preferences whether it is usable and where the YAML lives. Reads use
 * only the serialized copy, so loadConfig returns a default ConfigData until saveConfig has run;
 * clearConfig deletes both files and resets the preference keys.
 */
package us.obdalix.hy2droid.data.datasource

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import us.obdalix.hy2droid.App
import us.obdalix.hy2droid.data.VpnPreferences
import us.obdalix.hy2droid.data.model.ConfigData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class MasterConfigStore {

  suspend fun loadConfig(): ConfigData =
    withContext(Dispatchers.IO) {
      // The non-null assertion throws if the application context has not been set.
      val app = App.appContext!!
      val configFile = File(app.filesDir, "master-conf.yaml")
      val cacheFile = File(configFile.absolutePath + "_cached.binary")
      // A missing or unreadable cache file, or one holding another type, yields a default
      // ConfigData instead of an error; the YAML file is never read back.
      try {
        ObjectInputStream(FileInputStream(cacheFile)).use { ois ->
          (ois.readObject() as? ConfigData) ?: ConfigData()
        }
      } catch (exception: Exception) {
        ConfigData()
      }
    }

  suspend fun saveConfig(config: ConfigData) =
    withContext(Dispatchers.IO) {
      val app = App.appContext!!
      val configFile = File(app.filesDir, "master-conf.yaml")
      FileOutputStream(configFile).use { fos ->
        fos.write(config.toYaml().toByteArray(charset = Charsets.UTF_8))
      }
      val cacheFile = File(configFile.absolutePath + "_cached.binary")
      ObjectOutputStream(FileOutputStream(cacheFile)).use { oos ->
        oos.writeObject(config)
      }
      // Ready only when both password and server have non-whitespace text; for example, a server
      // with an empty password gives false.
      VpnPreferences.getDataStore(app).edit { prefs ->
        prefs[VpnPreferences.vpnConfigReadyKey] =
          !config.password.isBlank() && !config.server.isBlank()
        prefs[VpnPreferences.vpnConfigPathKey] = configFile.absolutePath
      }
    }

  suspend fun clearConfig() =
    withContext(Dispatchers.IO) {
      val app = App.appContext!!
      val configFile = File(app.filesDir, "master-conf.yaml")
      val cacheFile = File(configFile.absolutePath + "_cached.binary")
      // Each delete is wrapped so a failure cannot skip the preference reset below.
      runCatching { configFile.delete() }
      runCatching { cacheFile.delete() }
      VpnPreferences.getDataStore(app).edit { prefs ->
        prefs[VpnPreferences.vpnConfigReadyKey] = false
        prefs.remove(VpnPreferences.vpnConfigPathKey)
      }
    }

  companion object {
    // Bit 0 of a defaults mask: the argument that takes a MasterConfigStore was left out.
    const val DEFAULT_FLAG: Int = 1
  }
}
