/*
 * Factory that returns a new Compose MutableState<String>, starting empty, on every call.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringStateInit : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(
        "",
    )
}
