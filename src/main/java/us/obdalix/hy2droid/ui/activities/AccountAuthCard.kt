/*
 * Renders the account dialog's card body as a Compose column where the user picks login or
 * registration, enters an email and password, and then submits or cancels. The caller owns all
 * state. The text fields read and write the two MutableState holders directly. Mode, busy and
 * errorText are plain constructor values, so a change to them only shows once the caller builds a
 * new instance. User actions leave the card only through onModeChange, onSubmit and onCancel. The
 * card never switches mode or sets busy by itself. Drawing goes through invoke, which forwards to
 * the private Content composable.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.ui.theme.GradientBottom
import us.obdalix.hy2droid.ui.theme.GradientMiddle
import us.obdalix.hy2droid.ui.theme.GradientTop

// Content of the account dialog's card: mode switch, credentials and submit.
private class AccountAuthCard(
    private val busy: Boolean,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val errorText: String?,
    private val flags: Int,
    private val onSubmit: (String, String) -> Unit,
    private val onCancel: () -> Unit,
    private val mode: AuthMode,
    private val onModeChange: (AuthMode) -> Unit,
) {
    @Suppress("TestFunctionName")
    @Composable
    private fun Content(
        cardScope: ColumnScope,
    ) {
        // The background fades from a nearly opaque GradientTop (0.98 alpha) through
        // GradientMiddle (0.92) to a half-transparent GradientBottom (0.52). The 20 dp padding is
        // applied after the background, so the gradient fills the full width behind the padded
        // content.
        Column(
            modifier = Modifier.fillMaxWidth().background(
                Brush.verticalGradient(
                    listOf(
                        GradientTop.copy(alpha = 0.98f),
                        GradientMiddle.copy(alpha = 0.92f),
                        GradientBottom.copy(alpha = 0.52f),
                    ),
                ),
            ).padding(
                horizontal = 20.dp,
                vertical = 20.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            BadgeLabel(stringResource(R.string.account_badge))
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(
                    text = stringResource(R.string.account_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The subtitle follows the mode passed in. Any mode other than LOGIN shows the
                // register subtitle.
                Text(
                    text = stringResource(
                        if (mode == AuthMode.LOGIN) R.string.login_subtitle else R.string.register_subtitle,
                    ),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // isLogin is computed once so that both toggle buttons agree on which one is
                // active. The active button keeps the default filled colors. The other one gets a
                // 0.7-alpha GradientTop container with onSurface text.
                val isLogin = mode == AuthMode.LOGIN
                // Tapping the mode that is already selected still calls onModeChange with the same
                // value. Any ignoring of repeats is left to the caller.
                Button(
                    onClick = {
                        onModeChange(AuthMode.LOGIN)
                    },
                    modifier = Modifier.weight(1f),
                    colors = if (isLogin) {
                        ButtonDefaults.buttonColors()
                    } else {
                        ButtonDefaults.buttonColors(
                            containerColor = GradientTop.copy(alpha = 0.7f),
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        )
                    },
                    contentPadding = PaddingValues(
                        vertical = 11.dp,
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.login),
                        )
                    },
                )
                Button(
                    onClick = {
                        onModeChange(AuthMode.REGISTER)
                    },
                    modifier = Modifier.weight(1f),
                    colors = if (!isLogin) {
                        ButtonDefaults.buttonColors()
                    } else {
                        ButtonDefaults.buttonColors(
                            containerColor = GradientTop.copy(alpha = 0.7f),
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        )
                    },
                    contentPadding = PaddingValues(
                        vertical = 11.dp,
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.register),
                        )
                    },
                )
            }
            // Every keystroke is stored untrimmed in the caller's state. The field is disabled
            // while busy, so the credentials cannot change during a request.
            OutlinedTextField(
                value = emailState.value,
                onValueChange = ({
                    emailState.value = it
                }),
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy,
                label = {
                    Text(text = stringResource(R.string.email))
                },
                singleLine = true,
            )
            // The password is only masked on screen. The state holds the raw characters, and they
            // are passed to onSubmit as typed.
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = ({
                    passwordState.value = it
                }),
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy,
                label = {
                    Text(text = stringResource(R.string.password))
                },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
            )
            // A null errorText and a whitespace-only errorText such as "  " both skip this Text
            // entirely, so no empty row takes up spacing.
            if (errorText?.isNotBlank() == true) {
                Text(
                    text = errorText,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Button(
                enabled = !busy && emailState.value.isNotBlank() &&
                        passwordState.value.length >= 8,
                onClick = {
                    onSubmit(
                        emailState.value.trim(),
                        passwordState.value,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    vertical = 13.dp,
                ),
                content = {
                    if (busy) {
                        // While busy, a small spinner takes the place of the label. The button is
                        // also disabled by the enabled check above, so it cannot be submitted
                        // twice.
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Text(
                            text = stringResource(
                                if (mode == AuthMode.LOGIN) R.string.login else R.string.register,
                            ),
                        )
                    }
                },
            )
            // Cancel stays enabled while busy and only forwards to onCancel.
            TextButton(
                onClick = onCancel,
                modifier = Modifier.align(Alignment.End),
                content = {
                    Text(text = stringResource(R.string.cancel))
                },
            )
        }
    }

    /**
     * The operator lets callers draw the card by calling the instance with the card scope, like a
     * function. The call goes straight to the private Content.
     */
    @Composable
    operator fun invoke(
        cardScope: ColumnScope,
    ) = Content(cardScope)
}
