/*
 * On boot or after an app update, starts the Hysteria2 VPN service if saved preferences enable
 * auto mode, it is not paused and the config is marked ready. goAsync keeps the broadcast alive
 * while an IO coroutine reads preferences, and the finally releases it on every path.
 */
package us.obdalix.hy2droid.proxy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import us.obdalix.hy2droid.data.VpnPreferences

class VpnAutoStartReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent?) {
    val action = intent?.action ?: return
    if (
      action != Intent.ACTION_BOOT_COMPLETED &&
        action != Intent.ACTION_MY_PACKAGE_REPLACED
    ) {
      return
    }

    val pendingResult = goAsync()
    CoroutineScope(Dispatchers.IO).launch {
      try {
        val config = VpnPreferences.readConfig(context.applicationContext)
        if (
          !config.isAutoModeEnabled ||
            config.isAutoModePaused ||
            !config.isVpnConfigReady
        ) {
          return@launch
        }

        // A non-null intent means VPN consent still needs an activity, which a receiver cannot
        // show, so the start is skipped.
        val prepareIntent = VpnService.prepare(context.applicationContext)
        if (prepareIntent == null) {
          Hysteria2VpnService.startService(context.applicationContext)
        } else {
          Log.i("VpnAutoStartReceiver", "Skipping auto-start because VPN permission is not granted yet")
        }
      } finally {
        pendingResult.finish()
      }
    }
  }
}
