/*
 * Draws the app's main screen in Jetpack Compose: a large connect button, a subscription card and
 * two feature switches over decorative gradients, plus sign-in, paywall and config-notice dialogs.
 * MainScreen collects one UiState from the view model and hands slices of it to private stateless
 * composables. Those composables report taps back through lambdas, and tunnel, account and billing
 * changes all go through view model calls. Which dialogs are open lives in saveable local flags in
 * MainScreen, except the config notice, which follows a UiState field. Small top-level helpers map
 * the tunnel's ConnectionState to colours and string resources.
 */
@file:JvmName("MainActivityKt")

package us.obdalix.hy2droid.ui.activities

import android.app.Activity
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.billing.BillingUiState
import us.obdalix.hy2droid.proxy.ConnectionState
import us.obdalix.hy2droid.ui.theme.BackgroundMid
import us.obdalix.hy2droid.ui.theme.BackgroundTint
import us.obdalix.hy2droid.ui.theme.BrandAccent
import us.obdalix.hy2droid.ui.theme.BrandDeep
import us.obdalix.hy2droid.ui.theme.ConnectedEnd
import us.obdalix.hy2droid.ui.theme.ConnectedGlow
import us.obdalix.hy2droid.ui.theme.SmartTint
import us.obdalix.hy2droid.ui.theme.SurfaceHighlight
import us.obdalix.hy2droid.ui.theme.SwitchBorderOff
import us.obdalix.hy2droid.ui.theme.SwitchTrackOff

/**
 * MainScreen is the only public composable here and owns all screen-level state. The view model
 * defaults to viewModel(), which scopes it to the nearest ViewModelStoreOwner so it outlives
 * recomposition and configuration changes. A caller can pass its own instance instead.
 */
@Composable
fun MainScreen(
    modifier: Modifier = Modifier,
    viewModel: MainViewModel = viewModel(),
) {
    // collectAsState without an initial value is only available on a StateFlow, so the current
    // UiState is ready on the first frame. Each new emission recomposes whatever reads uiState.
    val uiState by viewModel.observeUiState().collectAsState()
    // This Context is passed to connect, disconnect and the toggle calls. It is also cast to
    // Activity for purchases, so purchases only start when the screen is hosted directly in an
    // Activity.
    val context = LocalContext.current
    // The dialog flags use rememberSaveable, so an open paywall or sign-in dialog survives
    // rotation and process recreation. These flags stay local; only authMode reaches the view
    // model, and only at submit time.
    var showPaywall by rememberSaveable { mutableStateOf(false) }
    var showAuthDialog by rememberSaveable { mutableStateOf(false) }
    // Enums are Serializable, so rememberSaveable can store this value without a custom saver. It
    // starts at LOGIN, and every path in this screen that opens the sign-in dialog resets it to
    // LOGIN first.
    var authMode by rememberSaveable { mutableStateOf(AuthMode.LOGIN) }

    // Connects once the user has granted the VPN permission.
    val vpnPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as the user cancelling the system VPN consent screen,
            // does nothing: no connect is attempted and no message is shown.
            viewModel.connect(context)
        }
    }

    // The paywall is closed as soon as access becomes available.
    LaunchedEffect(uiState.hasActiveAccess()) {
        // The effect runs on first composition and again whenever hasActiveAccess() changes value.
        // It only ever closes the paywall and never opens it, so access turning true while the
        // dialog is up dismisses it without any user action.
        if (uiState.hasActiveAccess()) {
            showPaywall = false
        }
    }

    // The root Box stacks the gradient, the decor, the scrolling content and then the dialogs.
    // Children later in the block draw on top of earlier ones.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        SurfaceHighlight,
                        BackgroundMid,
                        BackgroundTint.copy(alpha = 0.55f),
                    ),
                ),
            ),
    ) {
        // The decor is drawn first inside the Box and outside the scrolling Column, so it sits
        // behind the content and does not scroll with it.
        BackgroundDecor()
        // Modifier order matters here. Safe-drawing insets are applied outside the scroll
        // container, so content never scrolls under system bars or cutouts. The padding after
        // verticalScroll is inside the scrolled content, so the 22dp top and 28dp bottom margins
        // scroll away with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(top = 22.dp, bottom = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            HeaderSection()
            // The click handler picks one action by priority. An active tunnel always disconnects.
            // Without access, a linked backend account gets the paywall and an unlinked one gets
            // the sign-in dialog in LOGIN mode. With access, it connects directly or after the VPN
            // consent screen. Example: signed in, no access, tunnel down: the paywall opens and
            // nothing is sent to the view model.
            ConnectionControl(
                uiState = uiState,
                onClick = {
                    if (uiState.isTunnelActive()) {
                        viewModel.disconnect(context)
                    } else if (!uiState.hasActiveAccess()) {
                        if (uiState.backendLinked) {
                            showPaywall = true
                        } else {
                            authMode = AuthMode.LOGIN
                            showAuthDialog = true
                        }
                    } else {
                        // VpnService.prepare returns an Intent when the user has not yet consented
                        // to this app acting as a VPN, and null when consent is already in place.
                        // Only the null case connects immediately; otherwise connect waits for the
                        // launcher callback above.
                        val intent = VpnService.prepare(context)
                        if (intent != null) {
                            vpnPermissionLauncher.launch(intent)
                        } else {
                            viewModel.connect(context)
                        }
                    }
                },
            )
            // The card receives derived values rather than the whole UiState. isSignedIn is
            // backendLinked, the same flag the connect button uses to choose between the paywall
            // and sign-in, so both entry points agree on which one to offer.
            SubscriptionCard(
                billing = uiState.storeBilling,
                hasAccess = uiState.hasActiveAccess(),
                subscriptionLabel = subscriptionLabel(uiState),
                authMessage = uiState.accountAuthMessage,
                isSignedIn = uiState.backendLinked,
                isAuthLoading = uiState.accountAuthLoading,
                onSubscribe = { showPaywall = true },
                onSignIn = {
                    authMode = AuthMode.LOGIN
                    showAuthDialog = true
                },
                onRedeemCode = { code -> viewModel.redeemPromoCode(code) },
            )
            // The two switches get their own column so they sit 14dp apart, closer than the 18dp
            // used between the main sections.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The switches are fully controlled: checked comes from UiState, and a tap only
                // calls the view model. A switch therefore moves only after the view model
                // publishes the new value.
                SmartModeCard(
                    enabled = uiState.directRuAccessEnabled,
                    onToggle = { enabled -> viewModel.setSmartModeEnabled(context, enabled) },
                )
                // pending only changes the subtitle text; the switch position follows enabled
                // alone.
                AutoModeCard(
                    enabled = uiState.autoModeEnabled,
                    pending = uiState.autoConnectPending,
                    onToggle = { enabled -> viewModel.setAutoModeEnabled(context, enabled) },
                )
            }
        }

        // Both the confirm button and an outside dismissal call dismissNotice. Visibility follows
        // shouldShowConfigInvalidReminder, not local state.
        if (uiState.shouldShowConfigInvalidReminder) {
            // Only a confirm button is given, so there is no separate cancel path; both ways out
            // end in dismissNotice.
            AlertDialog(
                onDismissRequest = { viewModel.dismissNotice() },
                confirmButton = {
                    Button(onClick = { viewModel.dismissNotice() }) {
                        Text(stringResource(R.string.notice_confirm))
                    }
                },
                title = { Text(stringResource(R.string.notice_title)) },
                text = { Text(stringResource(R.string.notice_message)) },
            )
        }

        // Showing also needs backendLinked. If the user is signed out while the flag is set, the flag
        // is kept and the dialog returns on the next sign-in.
        if (showPaywall && uiState.backendLinked) {
            SubscriptionPaywallDialog(
                billing = uiState.storeBilling,
                onDismiss = { showPaywall = false },
                onSelectPlan = { planCode ->
                    val activity = context as? Activity
                    if (activity != null) {
                        // Reached only when the context is an Activity; otherwise the tap is
                        // ignored and the dialog stays open. The flag is cleared before
                        // purchasePlan is called. Restore, by contrast, leaves the dialog open; it
                        // closes later through the access effect above.
                        showPaywall = false
                        viewModel.purchasePlan(activity, planCode)
                    }
                },
                onRestore = viewModel::restoreGooglePlayPurchases,
                onSignIn = {
                    showPaywall = false
                    authMode = AuthMode.LOGIN
                    showAuthDialog = true
                },
            )
        }

        // The dialog and the SubscriptionCard read the same accountAuthLoading and
        // accountAuthMessage fields, so a message set for one also shows in the other while both
        // are on screen.
        if (showAuthDialog) {
            // Submit passes the authMode in effect at tap time. Apart from onDismiss, the only
            // thing here that closes the dialog is the lambda handed to authenticate, and whether
            // and when it runs is up to authenticate.
            AccountAuthDialog(
                mode = authMode,
                isLoading = uiState.accountAuthLoading,
                message = uiState.accountAuthMessage,
                onDismiss = { showAuthDialog = false },
                onModeChange = { authMode = it },
                onSubmit = { email, password ->
                    viewModel.authenticate(authMode, email, password) { showAuthDialog = false }
                },
            )
        }
    }
}

/**
 * Holds only the typed email and password, and hands them to onSubmit; loading, message and mode
 * all come from the caller. mode is used only to compute the next mode, so the form, title and
 * submit label look the same in every AuthMode.
 */
@Composable
private fun AccountAuthDialog(
    mode: AuthMode,
    isLoading: Boolean,
    message: String?,
    onDismiss: () -> Unit,
    onModeChange: (AuthMode) -> Unit,
    onSubmit: (String, String) -> Unit,
) {
    // The typed values are saveable only while the dialog stays in composition, so they survive
    // rotation while it is open. Closing the dialog drops them, and reopening starts with empty
    // fields.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Back presses and outside taps dismiss the dialog even while isLoading is true; only the
    // fields and buttons are disabled during loading.
    Dialog(onDismissRequest = onDismiss) {
        // The card's container is transparent, so what shows is the gradient painted by the inner
        // Column, clipped to the card's 30dp rounded shape and edged by its border.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.72f)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                SurfaceHighlight.copy(alpha = 0.96f),
                                BackgroundTint.copy(alpha = 0.6f),
                            ),
                        ),
                    )
                    .padding(horizontal = 20.dp, vertical = 22.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = stringResource(R.string.auth_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                OutlinedTextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading,
                    label = { Text(stringResource(R.string.auth_email)) },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading,
                    label = { Text(stringResource(R.string.auth_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                )
                // isNullOrBlank lets Kotlin smart-cast message to String inside the branch. Null,
                // empty and whitespace-only messages are all hidden.
                if (!message.isNullOrBlank()) {
                    Text(
                        text = message,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.72f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Submit needs both fields to be non-blank and no request in flight. Values are
                // sent untrimmed, so leading or trailing spaces reach onSubmit exactly as typed.
                Button(
                    onClick = { onSubmit(email, password) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading && email.isNotBlank() && password.isNotBlank(),
                ) {
                    Text(stringResource(R.string.auth_submit))
                }
                // Cycles through AuthMode in declaration order by taking the next ordinal and
                // wrapping with modulo. With n values, the one at ordinal n-1 gives (n-1+1) % n =
                // 0, back to the first, so this works for any number of modes. The typed fields
                // are kept across switches.
                TextButton(
                    onClick = {
                        val modes = AuthMode.values()
                        onModeChange(modes[(mode.ordinal + 1) % modes.size])
                    },
                    enabled = !isLoading,
                ) {
                    Text(stringResource(R.string.auth_switch_mode))
                }
            }
        }
    }
}

/**
 * Chooses one of three subtitles from the two flags and renders them through FeatureToggleCard
 * with the brand colours.
 */
@Composable
private fun AutoModeCard(
    enabled: Boolean,
    pending: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // pending is only consulted when enabled is true; with enabled false the disabled text shows
    // whatever pending says. Example: enabled true and pending false gives
    // auto_mode_subtitle_enabled.
    val subtitleRes = if (enabled && pending) {
        R.string.auto_mode_subtitle_active
    } else if (enabled) {
        R.string.auto_mode_subtitle_enabled
    } else {
        R.string.auto_mode_subtitle_disabled
    }
    FeatureToggleCard(
        title = stringResource(R.string.auto_mode_title),
        subtitle = stringResource(subtitleRes),
        checked = enabled,
        onCheckedChange = onToggle,
        iconColors = listOf(BrandAccent, BrandDeep),
        background = Brush.verticalGradient(
            listOf(
                SurfaceHighlight.copy(alpha = 0.94f),
                BackgroundTint.copy(alpha = 0.82f),
            ),
        ),
        modifier = modifier,
    )
}

/**
 * Paints three soft radial circles behind the screen content. It draws nothing interactive and
 * takes no input.
 */
@Composable
private fun BackgroundDecor() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
    ) {
        // Box children default to TopStart, and offset shifts drawing without changing layout.
        // This 340dp circle therefore spans x 170 to 510dp and y -110 to 230dp, so part of it lies
        // beyond the top edge and, on narrow screens, the end edge.
        Box(
            modifier = Modifier
                .size(340.dp)
                .offset(170.dp, (-110).dp)
                .background(
                    Brush.radialGradient(
                        listOf(
                            BrandAccent.copy(alpha = 0.18f),
                            BrandAccent.copy(alpha = 0.03f),
                            Color.Transparent,
                        ),
                    ),
                    CircleShape,
                ),
        )
        // The mirror image of the first circle: this 280dp circle covers x -110 to 170dp and y 90
        // to 370dp, so its left part hangs past the start edge.
        Box(
            modifier = Modifier
                .size(280.dp)
                .offset((-110).dp, 90.dp)
                .background(
                    Brush.radialGradient(
                        listOf(
                            ConnectedGlow.copy(alpha = 0.16f),
                            ConnectedGlow.copy(alpha = 0.03f),
                            Color.Transparent,
                        ),
                    ),
                    CircleShape,
                ),
        )
        // The circle is aligned to the bottom centre and then shifted 130dp down, so the lower
        // 130dp of this 420dp circle lies below the box's bottom edge.
        Box(
            modifier = Modifier
                .size(420.dp)
                .align(Alignment.BottomCenter)
                .offset(y = 130.dp)
                .background(
                    Brush.radialGradient(
                        listOf(
                            BrandDeep.copy(alpha = 0.08f),
                            Color.Transparent,
                        ),
                    ),
                    CircleShape,
                ),
        )
    }
}

/**
 * A pill-shaped text badge. RoundedCornerShape clamps each corner to half the shorter side, so a
 * 999dp radius always gives fully round ends, whatever the text length.
 */
@Composable
internal fun BadgeLabel(text: String) {
    Box(
        modifier = Modifier
            .background(BrandDeep.copy(alpha = 0.08f), RoundedCornerShape(999.dp))
            .border(BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.8f)), RoundedCornerShape(999.dp))
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        Text(
            text = text,
            color = BrandDeep,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * Builds the round connect button from three stacked circles: a 304dp glow tinted by state, a
 * 264dp translucent ring, and the 220dp filled button. The title, action and detail text all
 * derive from the same UiState. Only the innermost circle is clickable; the outer rings are
 * decoration and ignore taps.
 */
@Composable
private fun ConnectionControl(
    uiState: UiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The palette is recomputed from tunnelState on each recomposition. Its fill colours drive the
    // button's linear gradient, and its glow colour drives the outer halo.
    val palette = connectionPalette(uiState)
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        Box(
            modifier = Modifier.size(304.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Outer glow tinted by the connection state.
            Box(
                modifier = Modifier
                    .size(304.dp)
                    .background(
                        Brush.radialGradient(
                            listOf(
                                palette.glow.copy(alpha = 0.28f),
                                palette.glow.copy(alpha = 0.09f),
                                Color.Transparent,
                            ),
                        ),
                        CircleShape,
                    ),
            )
            Box(
                modifier = Modifier
                    .size(264.dp)
                    .background(
                        Brush.radialGradient(
                            listOf(
                                SurfaceHighlight.copy(alpha = 0.55f),
                                SurfaceHighlight.copy(alpha = 0.1f),
                                Color.Transparent,
                            ),
                        ),
                        CircleShape,
                    )
                    .border(BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.72f)), CircleShape),
            )
            // shadow comes before background, so the 24dp shadow follows the circle. clickable
            // uses Role.Button, so accessibility services announce the circle as a button.
            Box(
                modifier = Modifier
                    .size(220.dp)
                    .shadow(24.dp, CircleShape)
                    .background(Brush.linearGradient(palette.fill), CircleShape)
                    .border(BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.26f)), CircleShape)
                    .clickable(role = Role.Button, onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                // Highlight spot on the button.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .align(Alignment.TopStart)
                        .offset(28.dp, 24.dp)
                        .background(SurfaceHighlight.copy(alpha = 0.12f), CircleShape),
                )
                // The Column is centred through the Box's contentAlignment. The highlight spot
                // above overrides that with its own align(TopStart).
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = stringResource(statusTitleRes(uiState)),
                        color = SurfaceHighlight.copy(alpha = 0.88f),
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The action label uses isTunnelActive(), the same test the click handler
                    // checks first. Disconnect is shown exactly when a tap disconnects. Otherwise
                    // the connect label shows, even when a tap would open the paywall or sign-in
                    // instead.
                    Text(
                        text = stringResource(actionLabelRes(uiState)),
                        color = SurfaceHighlight,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                }
            }
        }
        // Capping the width at 280dp makes the detail text wrap in a centred block under the
        // button instead of spanning the full screen width.
        Text(
            text = stringResource(statusDetailRes(uiState)),
            modifier = Modifier.widthIn(max = 280.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.68f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Shared layout for the two switch cards: an icon dot, title and subtitle on the left and a Switch
 * on the right. iconColors feeds the icon gradient and, through its last element, the switch's
 * checked track and border. It must not be empty, or last() throws.
 */
@Composable
private fun FeatureToggleCard(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    iconColors: List<Color>,
    background: Brush,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.7f)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(background)
                .padding(horizontal = 18.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text block the width left over after the Switch is measured, so
            // long subtitles wrap instead of pushing the Switch off the card.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(Brush.linearGradient(iconColors), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .background(SurfaceHighlight.copy(alpha = 0.95f), CircleShape),
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The Switch only reports taps through onCheckedChange; its checked state stays
            // whatever the caller passes until the caller's state changes.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = SurfaceHighlight,
                    checkedTrackColor = iconColors.last(),
                    checkedBorderColor = iconColors.last(),
                    uncheckedThumbColor = SurfaceHighlight,
                    uncheckedTrackColor = SwitchTrackOff,
                    uncheckedBorderColor = SwitchBorderOff,
                ),
            )
        }
    }
}

/**
 * A static header of badge, title and subtitle from string resources, with no state or input.
 */
@Composable
private fun HeaderSection(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BadgeLabel(stringResource(R.string.header_badge))
        Text(
            text = stringResource(R.string.header_title),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge,
        )
        // widthIn caps the subtitle at 300dp so it wraps into a centred block on wide screens.
        Text(
            text = stringResource(R.string.header_subtitle),
            modifier = Modifier.widthIn(max = 300.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.72f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * A two-state wrapper over FeatureToggleCard for directRuAccessEnabled. It picks the on or off
 * subtitle and uses the connected colours for the icon and switch.
 */
@Composable
private fun SmartModeCard(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    FeatureToggleCard(
        title = stringResource(R.string.smart_mode_title),
        subtitle = stringResource(
            if (enabled) R.string.smart_mode_subtitle_on else R.string.smart_mode_subtitle_off,
        ),
        checked = enabled,
        onCheckedChange = onToggle,
        iconColors = listOf(ConnectedGlow, ConnectedEnd),
        background = Brush.verticalGradient(
            listOf(
                SurfaceHighlight.copy(alpha = 0.94f),
                SmartTint.copy(alpha = 0.8f),
            ),
        ),
        modifier = modifier,
    )
}

/**
 * Shows access status and the actions for getting access. Its body is one of three: a spinner
 * while billing loads, the plan label when access is active, or the sign-in, subscribe and redeem
 * controls. The billing and auth messages appear under whichever body is showing.
 */
@Composable
private fun SubscriptionCard(
    billing: BillingUiState,
    hasAccess: Boolean,
    subscriptionLabel: String,
    authMessage: String?,
    isSignedIn: Boolean,
    isAuthLoading: Boolean,
    onSubscribe: () -> Unit,
    onSignIn: () -> Unit,
    onRedeemCode: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(30.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.7f)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            SurfaceHighlight.copy(alpha = 0.94f),
                            BackgroundTint.copy(alpha = 0.45f),
                        ),
                    ),
                )
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(
                    text = stringResource(R.string.subscription_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = stringResource(
                        if (hasAccess) R.string.subscription_subtitle_active else R.string.subscription_subtitle_inactive,
                    ),
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Loading is checked before hasAccess, so even a user with access sees the spinner
            // until billing finishes loading.
            if (billing.isLoading) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = BrandAccent,
                        strokeWidth = 2.dp,
                    )
                    Text(
                        text = stringResource(R.string.subscription_loading),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } else if (hasAccess) {
                Card(
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = SurfaceHighlight.copy(alpha = 0.74f)),
                    border = BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.8f)),
                ) {
                    Text(
                        text = subscriptionLabel,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Signed-in users get a subscribe button, which only opens the paywall through
                    // onSubscribe. Signed-out users get a code field in its place and no subscribe
                    // button.
                    if (isSignedIn) {
                        Button(
                            onClick = onSubscribe,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !billing.isBusy,
                            contentPadding = PaddingValues(vertical = 13.dp),
                        ) {
                            Text(stringResource(R.string.subscription_subscribe))
                        }
                    } else {
                        // code is remembered inside this branch, so it is dropped once the user
                        // signs in and the branch leaves composition; while signed out it survives
                        // rotation. The text goes to onRedeemCode as typed, untrimmed.
                        var code by rememberSaveable { mutableStateOf("") }
                        OutlinedTextField(
                            value = code,
                            onValueChange = { code = it },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isAuthLoading,
                            label = { Text(stringResource(R.string.subscription_code_label)) },
                            singleLine = true,
                        )
                        Button(
                            onClick = { onRedeemCode(code) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isAuthLoading && code.isNotBlank(),
                            contentPadding = PaddingValues(vertical = 13.dp),
                        ) {
                            // While auth is loading, the button is disabled and shows a spinner
                            // instead of its label, so repeated taps send nothing.
                            if (isAuthLoading) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(18.dp),
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                Text(stringResource(R.string.subscription_redeem))
                            }
                        }
                    }
                    // The sign-in button shows in both the signed-in and signed-out states. It is
                    // disabled while billing is busy or auth is loading.
                    OutlinedButton(
                        onClick = onSignIn,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !billing.isBusy && !isAuthLoading,
                        contentPadding = PaddingValues(vertical = 12.dp),
                    ) {
                        Text(stringResource(R.string.subscription_sign_in))
                    }
                }
            }
            // Copying to a local val lets the null check smart-cast. A null or blank statusMessage
            // hides the line. Both messages can show at once, billing first.
            val billingMessage = billing.statusMessage
            if (billingMessage != null && billingMessage.isNotBlank()) {
                Text(
                    text = billingMessage,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.72f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (authMessage != null && authMessage.isNotBlank()) {
                Text(
                    text = authMessage,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.72f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * A modal list of purchasable plans, with restore and sign-in actions. It holds no state: plans,
 * the busy flag and the status message all come from billing. Each tap is reported to the caller,
 * who decides whether to close the dialog.
 */
@Composable
private fun SubscriptionPaywallDialog(
    billing: BillingUiState,
    onDismiss: () -> Unit,
    onSelectPlan: (String) -> Unit,
    onRestore: () -> Unit,
    onSignIn: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = BorderStroke(1.dp, SurfaceHighlight.copy(alpha = 0.72f)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                SurfaceHighlight.copy(alpha = 0.96f),
                                BackgroundTint.copy(alpha = 0.6f),
                            ),
                        ),
                    )
                    .padding(horizontal = 20.dp, vertical = 22.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = stringResource(R.string.paywall_title),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // One button per plan, in list order, each passing plan.code. An empty plans list
                // leaves only the title, message, restore and sign-in. All plan buttons are
                // disabled together while billing is busy.
                billing.plans.forEach { plan ->
                    Button(
                        onClick = { onSelectPlan(plan.code) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !billing.isBusy,
                    ) {
                        Text(plan.title)
                    }
                }
                val billingMessage = billing.statusMessage
                if (billingMessage != null && billingMessage.isNotBlank()) {
                    Text(
                        text = billingMessage,
                        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.72f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                OutlinedButton(
                    onClick = onRestore,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !billing.isBusy,
                ) {
                    Text(stringResource(R.string.paywall_restore))
                }
                // Unlike the other actions, sign-in stays enabled while billing is busy.
                TextButton(onClick = onSignIn) {
                    Text(stringResource(R.string.paywall_sign_in))
                }
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every ConnectionState value, and adding a value
 * breaks compilation here. Only DISCONNECTED splits further, by priority: no access shows the
 * locked text even if auto-connect is pending. With access, pending auto-connect beats the plain
 * text. Example: access and autoConnectPending both true give status_detail_auto_waiting.
 */
private fun statusDetailRes(uiState: UiState): Int =
    when (uiState.runtimeState.tunnelState) {
        ConnectionState.CONNECTED -> R.string.status_detail_connected
        ConnectionState.DISCONNECTED -> if (!uiState.hasActiveAccess()) {
            R.string.status_detail_locked
        } else if (uiState.autoConnectPending) {
            R.string.status_detail_auto_waiting
        } else {
            R.string.status_detail_disconnected
        }
        ConnectionState.CONNECTING -> R.string.status_detail_connecting
        ConnectionState.WAITING_FOR_NETWORK -> R.string.status_detail_waiting_for_network
        ConnectionState.RECOVERING -> R.string.status_detail_recovering
    }

/**
 * The three in-between states share one palette, so connecting, waiting and recovering look the
 * same and only their texts differ. Two of the colours are fixed literals rather than theme
 * constants.
 */
private fun connectionPalette(uiState: UiState): ConnectionPalette =
    when (uiState.runtimeState.tunnelState) {
        ConnectionState.CONNECTED -> ConnectionPalette(
            listOf(Color(0xFF31D39D), ConnectedEnd),
            ConnectedGlow,
        )
        ConnectionState.DISCONNECTED -> ConnectionPalette(
            listOf(BrandDeep, BrandAccent),
            BrandAccent,
        )
        ConnectionState.CONNECTING,
        ConnectionState.WAITING_FOR_NETWORK,
        ConnectionState.RECOVERING -> ConnectionPalette(
            listOf(BrandAccent, Color(0xFF0E4D80)),
            BrandAccent,
        )
    }

/**
 * The store's active plan name wins whenever it is non-null. accessLabel is used only when it is
 * null, so an empty plan name still replaces it.
 */
private fun subscriptionLabel(uiState: UiState): String =
    uiState.storeBilling.activePlanName ?: uiState.accessLabel

/**
 * A two-way label driven by isTunnelActive() rather than by tunnelState, which matches the click
 * handler's first check.
 */
private fun actionLabelRes(uiState: UiState): Int =
    if (uiState.isTunnelActive()) R.string.action_disconnect else R.string.action_connect

/**
 * One title per ConnectionState. It is exhaustive without an else branch, for the same reason as
 * statusDetailRes.
 */
private fun statusTitleRes(uiState: UiState): Int =
    when (uiState.runtimeState.tunnelState) {
        ConnectionState.CONNECTED -> R.string.status_connected
        ConnectionState.DISCONNECTED -> R.string.status_disconnected
        ConnectionState.CONNECTING -> R.string.status_connecting
        ConnectionState.WAITING_FOR_NETWORK -> R.string.status_waiting_for_network
        ConnectionState.RECOVERING -> R.string.status_recovering
    }
