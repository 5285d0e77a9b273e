package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

/**
 * Sends each password edit through TextStateHelper, as the email field does.
 */
internal class PasswordChangeHandler(private val passwordState: MutableState<String>) : (String) -> Unit {
	override fun invoke(value: String) {
		TextStateHelper.setText(passwordState, value)
	}
}
