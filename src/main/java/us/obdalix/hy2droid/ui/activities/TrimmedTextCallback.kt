/*
 * Reads the state's text via TextStateHelper.getText, trims surrounding whitespace, and passes the
 * result to onTrimmed.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

class TrimmedTextCallback(
    private val onTrimmed: (String) -> Unit,
    private val state: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onTrimmed(
            TextStateHelper.getText(state).trim()
        )
    }
}
