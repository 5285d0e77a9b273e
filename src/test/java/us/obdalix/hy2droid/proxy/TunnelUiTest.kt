/*
 * Runs the whole connect path from the Compose main screen. Taps on MainActivity reach
 * Hysteria2VpnService only when deliverServiceIntents hands the recorded start intents to a
 * ServiceController, as the system would. ShadowTunBuilder replaces establish, so route lists can
 * be inspected and setup can be held at a gate. setUp entitles the anonymous account before
 * launch, so the screen opens with access active. Tests drive Connect and Disconnect by visible
 * text and check routes, Hysteria2Core, AwgTunnelManager's state and stored preferences. tearDown
 * also stops any AWG tunnel, since AwgTunnelManager's state outlives a test.
 */
package us.obdalix.hy2droid.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import hysteria2.core.Hysteria2Core
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowVpnService
import us.obdalix.hy2droid.App
import us.obdalix.hy2droid.backendserver.BackendServer
import us.obdalix.hy2droid.data.VpnPreferences
import us.obdalix.hy2droid.data.backend.BackendApiClient
import us.obdalix.hy2droid.data.backend.BackendBootstrap
import us.obdalix.hy2droid.ui.activities.MainActivity
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CountDownLatch

/** Connect and disconnect from the main screen, with an entitlement granted at the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class TunnelUiTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val server = BackendServer()
    private lateinit var context: Context
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var service: ServiceController<Hysteria2VpnService>
    private var startId = 0

    @Before
    fun setUp() {
        System.setProperty(BackendApiClient.BASE_URL_PROPERTY, server.start(0))
        context = App.appContext!!
        // The gate is static and outlives a test; it is cleared so only a test that sets it blocks
        // establish.
        ShadowTunBuilder.gate = null
        runBlocking {
            VpnPreferences.getDataStore(context).edit { it.clear() }
            // The anonymous account the app will reuse, entitled before the screen starts.
            BackendBootstrap().createSession(context)
        }
        // The entitlement goes to the anonymous user the session just created, valid for 30 days.
        server.grantEntitlement(server.lastAnonymousUserId()!!, false, Instant.now().plus(Duration.ofDays(30)))
        // A null prepare result means VPN consent is already given, so connecting needs no consent
        // screen.
        ShadowVpnService.setPrepareResult(null)
        // The service is created once here; every start intent in the test goes to this same
        // controller.
        service = Robolectric.buildService(Hysteria2VpnService::class.java).create()
    }

    @After
    fun tearDown() {
        service.destroy()
        AwgTunnelManager.disconnect()
        server.stop()
    }

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Waiting for this text makes sure the start-up bootstrap has seen the entitlement before
        // any tap.
        waitForText("Access is active")
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Hands the intents the app sent to Hysteria2VpnService on to it, as the system would. */
    private fun deliverServiceIntents() {
        val app = shadowOf(context as App)
        while (true) {
            // nextStartedService removes each intent as it returns it, so the loop ends once the
            // queue is empty.
            val intent = app.nextStartedService ?: return
            // startId rises with each delivery, so every command gets its own id as the system
            // gives.
            service.withIntent(intent).startCommand(0, ++startId)
        }
    }

    private fun tapConnect() {
        compose.onNodeWithText("Connect").performClick()
        // Lets the click's work run so the start intent is queued before the drain.
        compose.waitForIdle()
        deliverServiceIntents()
    }

    private fun ruPrefixes() = RuPrefixLoader.INSTANCE.loadBundle(context).prefixes.toSet()

    @Test
    fun hysteria2ConnectShowsConnectingThenConnectedAndLeavesOutRuPrefixes() {
        launch()
        // Installed after launch so only the setup started by this tap blocks in establish,
        // keeping Connecting on screen long enough to be seen.
        val gate = CountDownLatch(1).also { ShadowTunBuilder.gate = it }
        tapConnect()
        waitForText("Connecting")
        // Releases establish so the connection can finish.
        gate.countDown()
        waitForText("Connected")
        // With smart mode on, each RU prefix becomes a throw route, while a zero-length prefix
        // sends the rest through the tunnel.
        assertEquals(ruPrefixes(), ShadowTunBuilder.excluded())
        assertTrue(ShadowTunBuilder.routed().any { it.prefixLength == 0 })
    }

    @Test
    fun hysteria2WithSmartModeOffRoutesEverything() {
        // Set before launch, so the connect reads smart mode as off and adds no throw routes.
        runBlocking { VpnPreferences.setDirectRuAccessEnabled(context, false) }
        launch()
        tapConnect()
        waitForText("Connected")
        assertEquals(emptySet<Any>(), ShadowTunBuilder.excluded())
    }

    @Test
    fun tappingAgainDisconnectsAndStoresThePauseInAutoMode() {
        launch()
        tapConnect()
        waitForText("Connected")
        compose.onNodeWithText("Disconnect").performClick()
        compose.waitForIdle()
        deliverServiceIntents()
        waitForText("Disconnected")
        assertFalse(Hysteria2Core.isRunning())
        // The pause flag is written in the background, so it is polled for up to 5 s instead of
        // read once.
        compose.waitUntil(5_000) { runBlocking { VpnPreferences.readConfig(context).isAutoModePaused } }
    }

    @Test
    fun amneziaWgTransportParsesTheConfigAndComesUp() {
        server.setTransport(BackendServer.AMNEZIAWG)
        launch()
        tapConnect()
        waitForText("Connected")
        assertEquals(ConnectionState.CONNECTED, AwgTunnelManager.state.value.tunnelState)
    }

    @Test
    fun amneziaWgWithoutItsConfigConnectsAndDisconnectsHysteria2() {
        // With no AWG config from the server this connect runs Hysteria2 instead, as the running
        // core shows; Disconnect must then stop that core.
        server.setTransport(BackendServer.AMNEZIAWG, withAmneziaWgConfig = false)
        launch()
        tapConnect()
        waitForText("Connected")
        assertTrue(Hysteria2Core.isRunning())
        compose.onNodeWithText("Disconnect").performClick()
        compose.waitForIdle()
        deliverServiceIntents()
        waitForText("Disconnected")
        assertFalse(Hysteria2Core.isRunning())
    }

    @Test
    fun withoutConsentConnectAsksForItAndConnectsOnceGiven() {
        // A non-null prepare result means consent is missing: the tap must launch this consent
        // intent and start no service.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONSENT"))
        launch()
        tapConnect()
        lateinit var activity: Activity
        scenario.onActivity { activity = it }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.net.vpn.action.CONSENT", request.intent.action)
        assertNull(shadowOf(context as App).peekNextStartedService())

        // From here consent counts as given, and RESULT_OK is fed back to the activity as if the
        // user had accepted.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        compose.waitForIdle()
        deliverServiceIntents()
        waitForText("Connected")
    }

    @Test
    fun losingTheNetworkWaitsAndAFailingHealthCheckRecovers() {
        launch()
        tapConnect()
        waitForText("Connected")
        // The callbacks the app registered with ConnectivityManager are called directly to fake
        // losing and regaining a network.
        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(7)
        callbacks.forEach { it.onLost(network) }
        waitForText("Waiting for network")
        // While the network comes back, the proxy port answers 503, so the health check fails and
        // the app shows Recovering; the responder closes when the block ends.
        StatusResponder("HTTP/1.1 503 Service Unavailable").use {
            callbacks.forEach { it.onAvailable(network) }
            waitForText("Recovering")
        }
    }
}
