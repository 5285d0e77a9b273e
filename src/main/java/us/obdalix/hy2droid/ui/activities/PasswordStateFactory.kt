/*
 * Each invoke creates a separate Compose MutableState that starts as an empty string.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PasswordStateFactory : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
