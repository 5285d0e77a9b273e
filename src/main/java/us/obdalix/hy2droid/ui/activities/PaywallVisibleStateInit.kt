/*
 * Factory that returns a new MutableState<Boolean> starting at false, the same as FalseStateInit.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PaywallVisibleStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(
        false,
    )
}
