/*
 * Each invoke sets the shared dialogFlag state to false, whatever its current value is.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState

private class ResetStateAction(
    private val dialogFlag: MutableState<Boolean>,
) : Function0<kotlin.Unit> {
    fun handle() {
        dialogFlag.value = false
    }

    override fun invoke() = handle()
}
