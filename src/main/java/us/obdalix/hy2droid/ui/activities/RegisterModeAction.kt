/*
 * No-argument callback that passes AuthMode.REGISTER to the supplied setter.
 */
package us.obdalix.hy2droid.ui.activities

internal class RegisterModeAction(private val setMode: (AuthMode) -> Unit) : () -> Unit {
	override fun invoke() {
		setMode(AuthMode.REGISTER)
	}
}
