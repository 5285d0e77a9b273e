/*
 * Factory that returns a new Compose MutableState<AuthMode> starting at AuthMode.LOGIN on every
 * call.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object LoginStateInit : () -> MutableState<AuthMode> {
    override fun invoke(): MutableState<AuthMode> = mutableStateOf(
        AuthMode.LOGIN,
    )
}
