package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

/**
 * Writes and reads the text held by a field's state.
 */
object TextStateHelper {
    fun setText(state: MutableState<String>, value: String) {
        state.value = value
    }

    fun getText(state: MutableState<String>): String = state.value
}
