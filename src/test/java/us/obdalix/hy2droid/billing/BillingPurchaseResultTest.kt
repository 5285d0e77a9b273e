/*
 * Checks how BillingManager turns a failed purchase-flow result into its UI state. Each test feeds
 * one response code into onPurchasesUpdated on a fresh manager and compares the status message
 * with a string resource. messageAfter also asserts that the processing flag ends cleared, so both
 * the cancel path and the generic-error path must leave the manager idle.
 */
package us.obdalix.hy2droid.billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.obdalix.hy2droid.R

/** The outcome of a purchase flow as the Play client reports it to BillingManager.onPurchasesUpdated. */
@RunWith(RobolectricTestRunner::class)
class BillingPurchaseResultTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun messageAfter(responseCode: Int): String? {
        val manager = BillingManager(context)
        // The purchase list is null, so this exercises a result that carries no purchases.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(responseCode).build(), null)
        val state = manager.getUiState().value
        assertFalse(state.isProcessing)
        return state.statusMessage
    }

    @Test
    fun cancelledPurchaseShowsCancelled() {
        assertEquals(context.getString(R.string.billing_purchase_cancelled), messageAfter(BillingResponseCode.USER_CANCELED))
    }

    @Test
    fun otherFailureShowsFailed() {
        assertEquals(context.getString(R.string.billing_purchase_failed), messageAfter(BillingResponseCode.ERROR))
    }
}
