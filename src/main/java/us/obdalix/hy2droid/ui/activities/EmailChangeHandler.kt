package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

/**
 * Sends each email edit through TextStateHelper into the shared state.
 */
internal class EmailChangeHandler(private val emailState: MutableState<String>) : (String) -> Unit {
	override fun invoke(value: String) {
		TextStateHelper.setText(emailState, value)
	}
}
