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
        seen.forEach { println("STATE " + it) }

        // The stand-in's policy: store purchases off, verification not ready.
        val policy = seen.first { it.message != null }
        assertEquals(context.getString(R.string.billing_enable_google_play_messaging), policy.statusMessage)
        assertFalse(policy.available || policy.isVerificationReady)
        // The Play service is absent here: the store is not ready.
        val end = manager.getUiState().value
        assertFalse(end.storeReady || end.isLoading)
        assertEquals(context.getString(R.string.billing_unable_connect), end.statusMessage)
    }
}
