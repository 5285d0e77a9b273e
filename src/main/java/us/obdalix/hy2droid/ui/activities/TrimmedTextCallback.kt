package us.obdalix.hy2droid.ui.activities

import z.l0_2

/**
 * Reads the state when invoked, not when built, and strips leading and trailing whitespace before
 * handing the text on.
 */
class TrimmedTextCallback(
    private val onTrimmed: (String) -> Unit,
    private val state: l0_2<String>,
) : () -> Unit {
    override fun invoke() {
        onTrimmed(
            TextStateHelper.getText(state).trim()
        )
    }
}
