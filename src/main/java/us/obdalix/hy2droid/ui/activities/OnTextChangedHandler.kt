/*
 * Text-change callback that passes each new value, with the held state, to
 * TextStateHelper.setText.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

class OnTextChangedHandler(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        TextStateHelper.setText(
            state,
            value,
        )
    }
}
