/*
 * When invoked, reads both fields and passes them to auth; only the email is trimmed, and the
 * password goes through unchanged.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

internal class SubmitAuthAction(
    private val auth: (String, String) -> Unit,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>
) : () -> Unit {
	override fun invoke() {
		auth(
			TextStateHelper.getText(emailState).trim(),
			TextStateHelper.getText(passwordState)
		)
	}
}
