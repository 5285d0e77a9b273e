/*
 * Checks MainActivity's main screen through Compose semantics. The order-0 rule starts
 * BackendServer and clears preferences before the order-1 rule launches the activity. Nodes are
 * found by their string-resource text through text(), so checks follow the resources; the server's
 * error text is the one literal. Tests cover the locked start state, the sign-in dialog that
 * Connect opens, the paywall after a trial code, the two mode switches surviving recreation, and
 * the sign-in form's enablement and its login-then-register flow.
 */
package us.obdalix.hy2droid.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.backendserver.BackendServer
import us.obdalix.hy2droid.data.VpnPreferences
import us.obdalix.hy2droid.data.backend.BackendApiClient
import us.obdalix.hy2droid.ui.activities.MainActivity
import us.obdalix.hy2droid.ui.activities.MainViewModel

/** The main screen through MainActivity, with the backend stand-in running and nobody entitled. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val server = BackendServer()

    // Runs before the activity starts, so its model bootstraps against the stand-in from empty preferences.
    @get:Rule(order = 0)
    val backend = object : ExternalResource() {
        override fun before() {
            System.setProperty(BackendApiClient.BASE_URL_PROPERTY, server.start(0))
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Every test therefore starts signed out with default switch settings.
            runBlocking { VpnPreferences.getDataStore(context).edit { it.clear() } }
        }

        // The outer rule's after runs last, so the server stops only once the activity has been
        // torn down.
        override fun after() = server.stop()
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Resolves against the live activity, so the text matches its configuration.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * Passes once any node shows the text and fails after 20 s.
     */
    private fun awaitText(id: Int) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun connectButton() = compose.onNodeWithText(text(R.string.action_connect))

    @Test
    fun connectButtonShowsDisconnectedAndLocked() {
        connectButton().assertHasClickAction()
        compose.onNodeWithText(text(R.string.status_disconnected)).assertIsDisplayed()
        // Scrolled to first, because the locked detail may sit below the visible area and
        // assertIsDisplayed needs it on screen.
        compose.onNodeWithText(text(R.string.status_detail_locked)).performScrollTo().assertIsDisplayed()
    }

    @Test
    fun connectWhileSignedOutOpensSignIn() {
        connectButton().performClick()
        // Signed out, Connect opens the sign-in dialog instead of connecting.
        compose.onNodeWithText(text(R.string.auth_title)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.auth_submit)).assertIsDisplayed()
    }

    @Test
    fun connectWhileLinkedOnTrialOpensPaywallWithoutPlans() {
        // The activity's own model instance, so the wait reads the state the screen shows.
        val model = ViewModelProvider(compose.activity)[MainViewModel::class.java]
        // Runs the main looper between checks, as BackendFlowTest's awaitUi does.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            model.observeUiState().value.backendStatusReason != null
        }
        // The trial code is added after the start-up bootstrap, so redeeming it is what links the
        // account.
        server.addPromoCode("TRIAL7", trial = true, days = 7)
        compose.onNodeWithText(text(R.string.subscription_code_label)).performScrollTo().performTextInput("TRIAL7")
        compose.onNodeWithText(text(R.string.subscription_redeem)).performScrollTo().performClick()
        // Waiting for the subscribe action keeps Connect from being tapped before the trial state
        // reaches the screen.
        awaitText(R.string.subscription_subscribe)

        connectButton().performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.paywall_title)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.paywall_restore)).assertIsEnabled()
        compose.onNode(hasText(text(R.string.paywall_sign_in)) and hasAnyAncestor(isDialog())).assertIsDisplayed()
        // Only two clickable nodes exist inside the dialog, so no plan rows are offered.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog())).assertCountEquals(2)
    }

    @Test
    fun modeSwitchesFlipAndStayStored() {
        // Both toggles are found by position and start on, so one click each turns them off.
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        awaitText(R.string.smart_mode_subtitle_off)
        awaitText(R.string.auto_mode_subtitle_disabled)

        // Recreation rebuilds the composition; the switches must still read off afterwards, and
        // the stored flags are checked directly below.
        compose.activityRule.scenario.recreate()
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        compose.onAllNodes(isToggleable())[1].assertIsOff()
        compose.onNodeWithText(text(R.string.smart_mode_subtitle_off)).assertExists()
        compose.onNodeWithText(text(R.string.auto_mode_subtitle_disabled)).assertExists()
        val stored = runBlocking { VpnPreferences.readConfig(compose.activity) }
        assertFalse(stored.isDirectRuAccessEnabled || stored.isAutoModeEnabled)
    }

    @Test
    fun signInSubmitNeedsBothFieldsAndModeSwitchRegisters() {
        connectButton().performClick()
        val submit = compose.onNodeWithText(text(R.string.auth_submit))
        // Submit stays disabled until both e-mail and password hold text.
        submit.assertIsNotEnabled()
        compose.onNodeWithText(text(R.string.auth_email)).performTextInput("new@example.com")
        submit.assertIsNotEnabled()
        compose.onNodeWithText(text(R.string.auth_password)).performTextInput("long enough")
        submit.assertIsEnabled()

        // Login mode first: the stand-in knows no such account.
        submit.performClick()
        // Matched by substring because this is the server's error text, not a resource string.
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("Wrong e-mail or password", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Switching to register mode and submitting the same fields creates the account, after
        // which the dialog closes.
        compose.onNodeWithText(text(R.string.auth_switch_mode)).performClick()
        submit.performClick()
        awaitText(R.string.account_auth_registered)
        compose.onNodeWithText(text(R.string.auth_title)).assertDoesNotExist()
    }
}
