/*
 * Factory that returns a new Compose MutableState<Boolean> set to false on every call.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateInit : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(
        false,
    )
}
