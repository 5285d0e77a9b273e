/*
 * Checks when VpnAutoStartReceiver starts Hysteria2VpnService on BOOT_COMPLETED. bootStartsTunnel
 * sends the broadcast, runs the main looper so the receiver gets it, then waits on the receiver's
 * pending result, which completes once the receiver finishes. It then reads the next started
 * service. The single test walks the conditions in order, each step changing one stored setting
 * from the state the previous step left.
 */
package us.obdalix.hy2droid.proxy

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import us.obdalix.hy2droid.App
import us.obdalix.hy2droid.data.VpnPreferences
import us.obdalix.hy2droid.data.datasource.MasterConfigStore
import us.obdalix.hy2droid.data.model.ConfigData
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VpnAutoStartReceiverTest {
    private val context = App.appContext!!
    private val app = shadowOf(context as App)

    /** Sends BOOT_COMPLETED, waits for the receiver to finish, and tells whether it started the tunnel. */
    private fun bootStartsTunnel(): Boolean {
        // Clears earlier starts so a leftover intent from a previous call cannot pass as this
        // boot's.
        app.clearStartedServices()
        val intent = Intent(Intent.ACTION_BOOT_COMPLETED)
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test unless exactly one receiver registered for the intent is a
        // VpnAutoStartReceiver.
        val receiver = app.getReceiversForIntent(intent).single { it is VpnAutoStartReceiver }
        // Blocks for up to 10 s; a timeout throws and fails the test instead of returning false.
        shadowOf(shadowOf(receiver).originalPendingResult).future.get(10, TimeUnit.SECONDS)
        return app.nextStartedService?.component?.className == Hysteria2VpnService::class.java.name
    }

    @Test
    fun bootStartsOnlyWithAutoModeOnNotPausedConfigReadyAndConsent() {
        runBlocking { VpnPreferences.getDataStore(context).edit { it.clear() } }
        ShadowVpnService.setPrepareResult(null)
        assertFalse(bootStartsTunnel()) // no config yet

        // Saving a master config is enough to start, so after the clear auto mode is on and not
        // paused by default.
        runBlocking { MasterConfigStore().saveConfig(ConfigData(server = "127.0.0.1:8443", password = "secret")) }
        assertTrue(bootStartsTunnel())

        runBlocking { VpnPreferences.setAutoModePaused(context, true) }
        assertFalse(bootStartsTunnel())
        runBlocking { VpnPreferences.setAutoModeEnabled(context, false) }
        assertFalse(bootStartsTunnel())
        // Turning auto mode off and back on starts the tunnel again, so the pause set above no
        // longer blocks it.
        runBlocking { VpnPreferences.setAutoModeEnabled(context, true) }
        assertTrue(bootStartsTunnel())

        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONSENT"))
        // With consent required the receiver starts nothing, even with every other condition met.
        assertFalse(bootStartsTunnel())
    }
}
