package us.obdalix.hy2droid.billing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.backendserver.BackendServer
import us.obdalix.hy2droid.data.backend.BackendApiClient

/** BillingManager.refreshSubscription as the model calls it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillingRefreshTest {
    private val server = BackendServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun refreshLoadsBackendPolicyThenStoreAnswer() {
        System.setProperty(BackendApiClient.BASE_URL_PROPERTY, server.start(0))
        val token = runBlocking { BackendApiClient().createAnonymousSession("1.0").token }
        val manager = BillingManager(context)
        val seen = mutableListOf<BillingUiState>()
        val watcher = CoroutineScope(Dispatchers.Unconfined)
        watcher.launch { manager.getUiState().collect { seen += it } }

        runBlocking { manager.refreshSubscription(token) }
        shadowOf(Looper.getMainLooper()).idle()
        watcher.cancel()

        // The stand-in's catalog has two Play products but store purchases off, and its purchase
        // context for this session is not ready to verify.
        val policy = seen.first { it.message != null }
        assertEquals(context.getString(R.string.billing_enable_google_play_messaging), policy.statusMessage)
        assertTrue(policy.isLoading)
        assertFalse(policy.available || policy.isVerificationReady)
        // The Play service is absent here: the store answers not ready, in its own words.
        val end = manager.getUiState().value
        assertFalse(end.storeReady || end.isBusy)
        assertEquals("Billing service unavailable on device.", end.statusMessage)
        // The purchase context is the session's own: an unknown token is refused.
        assertTrue(runCatching { runBlocking { BillingManager(context).refreshSubscription("unknown") } }.isFailure)
    }
}
