package us.obdalix.hy2droid.ui.activities

import z.l0_2

/**
 * Passes each edit to TextStateHelper as it is. This class does no trimming, unlike
 * TrimmedTextCallback.
 */
class OnTextChangedHandler(
    private val state: l0_2<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        TextStateHelper.setText(
            state,
            it,
        )
    }
}
