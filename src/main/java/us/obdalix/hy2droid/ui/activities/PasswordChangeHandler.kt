package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

/**
 * Uses the draft-text helpers for the password, unlike the email field.
 */
internal class PasswordChangeHandler(private val passwordState: MutableState<String>) : (String) -> Unit {
	override fun invoke(value: String) {
		updateDraftText(passwordState, value)
	}
}
