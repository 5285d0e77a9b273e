/*
 * Drives MainViewModel's backend flows end to end against a local BackendServer on a free port,
 * whose URL reaches BackendApiClient through a system property set before any model is built. Each
 * test starts from cleared preferences and builds a model whose construction alone starts the
 * start-up bootstrap. It then polls the model's UI state with awaitUi while draining the main
 * looper, because the model's updates may be queued there. Assertions cross-check three places:
 * the UI state, the persisted VpnPreferences snapshot read by prefs(), and what the server
 * recorded. startedModel waits for that first bootstrap so later actions do not race it.
 */
package us.obdalix.hy2droid.data

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.obdalix.hy2droid.App
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.backendserver.BackendServer
import us.obdalix.hy2droid.data.backend.BackendApiClient
import us.obdalix.hy2droid.ui.activities.AuthMode
import us.obdalix.hy2droid.ui.activities.MainViewModel
import us.obdalix.hy2droid.ui.activities.UiState
import us.obdalix.hy2droid.ui.activities.UiStateKt
import java.io.File
import java.time.Duration
import java.time.Instant

/** The app's backend flows (MainViewModel -> BackendBootstrap -> BackendApiClient) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendFlowTest {
    private val server = BackendServer()
    private lateinit var context: Context

    @Before
    fun setUp() {
        // start(0) asks for any free port and returns the base URL, which is set again for each
        // test since every test gets a new server.
        System.setProperty(BackendApiClient.BASE_URL_PROPERTY, server.start(0))
        context = App.appContext!!
        // The preferences DataStore outlives a test in this process: start each test from empty.
        runBlocking { VpnPreferences.getDataStore(context).edit { it.clear() } }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun bootstrapAtStartStoresAnonymousSessionAndShowsLockedState() {
        // The reason becomes non-null once the start-up bootstrap has finished; with a fresh
        // anonymous user and no entitlement it is no_entitlement.
        val state = awaitUi(MainViewModel()) { it.backendStatusReason != null }
        assertEquals("no_entitlement", state.backendStatusReason)
        assertLocked(state)
        val prefs = prefs()
        assertTrue(prefs.backendSessionToken.isNotBlank())
        // The saved user id must equal the anonymous user the server created, not one made up
        // locally.
        assertEquals(server.lastAnonymousUserId(), prefs.backendUserId)
    }

    @Test
    fun bootstrapWithServerDownFallsBackToSavedTransport() {
        // The transport is saved before the server goes down, so the model can only learn
        // amneziawg from local storage.
        runBlocking { VpnPreferences.saveVpnTransport(context, "amneziawg", "[Interface]\n") }
        server.stop()
        val state = awaitUi(MainViewModel()) { it.backendStatusReason != null }
        assertEquals("amneziawg", state.activeTransport)
        assertLocked(state)
    }

    @Test
    fun registerThenSignInStoresTheNewSession() {
        val model = startedModel()
        val guestToken = prefs().backendSessionToken
        // The empty callback ignores completion; the test watches the UI message instead.
        model.authenticate(AuthMode.REGISTER, "ann@example.com", "correct horse") {}
        awaitUi(model) { it.accountAuthMessage == context.getString(R.string.account_auth_registered) }
        val registeredToken = prefs().backendSessionToken
        assertNotEquals(guestToken, registeredToken)

        model.authenticate(AuthMode.LOGIN, "ann@example.com", "correct horse") {}
        awaitUi(model) { it.accountAuthMessage == context.getString(R.string.account_auth_logged_in) }
        // Signing in stores yet another token, while the stored user id still equals the anonymous
        // user the server created at start-up.
        assertNotEquals(registeredToken, prefs().backendSessionToken)
        assertEquals(server.lastAnonymousUserId(), prefs().backendUserId)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val model = startedModel()
        model.authenticate(AuthMode.REGISTER, "bob@example.com", "right password") {}
        awaitUi(model) { it.accountAuthMessage == context.getString(R.string.account_auth_registered) }
        model.authenticate(AuthMode.LOGIN, "bob@example.com", "wrong password") {}
        // Waits on loading cleared plus any message rather than a fixed text, since the message is
        // the server's own error text, matched below by substring.
        val state = awaitUi(model) { !it.accountAuthLoading && it.accountAuthMessage != null }
        assertTrue(state.accountAuthMessage, state.accountAuthMessage.contains("Wrong e-mail or password"))
    }

    @Test
    fun unknownPromoCodeShowsTheRefusal() {
        val model = startedModel()
        model.redeemPromoCode("NO-SUCH-CODE")
        val state = awaitUi(model) { !it.accountAuthLoading && it.accountAuthMessage != null }
        // The server's refusal text is shown as is, and the account stays locked.
        assertEquals("Unknown promo code", state.accountAuthMessage)
        assertLocked(state)
    }

    @Test
    fun addedPromoCodeIsAcceptedAndRerunsTheBootstrap() {
        // The code is registered on the server before the model starts, as a non-trial code worth
        // 30 days.
        server.addPromoCode("WELCOME30", trial = false, days = 30)
        val model = startedModel()
        model.redeemPromoCode("WELCOME30")
        // backendLinked turning true shows that the redemption reran the bootstrap, which now
        // finds the entitlement.
        val state = awaitUi(model) { it.backendLinked }
        assertEquals(context.getString(R.string.promo_redeem_success), state.accountAuthMessage)
        assertEquals("active", state.entitlementStatus)
        assertTrue(UiStateKt.isActiveOrGrace(state))
    }

    @Test
    fun entitledHysteria2BootstrapSavesTheClientConfig() {
        val model = startedModel()
        // The entitlement is granted after start-up, so only the explicit bootstrap(false) can
        // pick it up; runBlocking lets it finish before the state is read, so no awaitUi is
        // needed.
        server.grantEntitlement(server.lastAnonymousUserId()!!, false, Instant.now().plus(Duration.ofDays(30)))
        runBlocking { model.bootstrap(false) }

        val state = model.observeUiState().value
        assertTrue(state.backendLinked)
        assertEquals("127.0.0.1:8443", state.configData.server)
        // The bootstrap writes the client YAML to master-conf.yaml in filesDir and stores that
        // file's path as configPath.
        val yaml = File(context.filesDir, "master-conf.yaml")
        assertTrue(yaml.readText().contains("server: \"127.0.0.1:8443\""))
        val prefs = prefs()
        assertEquals(yaml.absolutePath, prefs.configPath)
        assertTrue(prefs.vpnConfigReady)
        assertEquals("hysteria2", prefs.transport)
    }

    @Test
    fun entitledAmneziaWgBootstrapSavesTheAwgConfig() {
        // Switched before the model starts, so every bootstrap in this test sees the amneziawg
        // transport.
        server.setTransport(BackendServer.AMNEZIAWG)
        val model = startedModel()
        server.grantEntitlement(server.lastAnonymousUserId()!!, true, Instant.now().plus(Duration.ofDays(3)))
        runBlocking { model.bootstrap(false) }

        val state = model.observeUiState().value
        assertTrue(state.backendLinked)
        assertEquals("amneziawg", state.activeTransport)
        val prefs = prefs()
        assertEquals("amneziawg", prefs.transport)
        assertTrue(prefs.awgConfigContent.startsWith("[Interface]"))
        assertTrue(prefs.vpnConfigReady)
    }

    // A model whose start-up bootstrap has run (locked: nobody starts entitled).
    private fun startedModel(): MainViewModel =
        MainViewModel().also { model -> awaitUi(model) { it.backendStatusReason != null } }

    private fun assertLocked(state: UiState) {
        // Locked means both not linked and not active-or-grace by UiStateKt's rule.
        assertFalse(state.backendLinked)
        assertFalse(UiStateKt.isActiveOrGrace(state))
    }

    /**
     * readConfig suspends, so it is run blocking; each call reads a fresh snapshot.
     */
    private fun prefs() = runBlocking { VpnPreferences.readConfig(context) }

    private fun awaitUi(model: MainViewModel, condition: (UiState) -> Boolean): UiState {
        // 20_000_000_000 ns gives a 20-second deadline.
        val deadline = System.nanoTime() + 20_000_000_000
        while (true) {
            // Robolectric's main looper does not run on its own, so queued work is drained before
            // each read; without this the condition might never hold.
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.observeUiState().value
            if (condition(state)) return state
            // check throws IllegalStateException carrying the last state, so a timeout reports
            // what the model was showing.
            check(System.nanoTime() < deadline) { "Timed out waiting; last state: $state" }
            // Sleeps 20 ms between polls so work on other threads can progress.
            Thread.sleep(20)
        }
    }
}
