/*
 * No-argument callback that passes AuthMode.LOGIN to the supplied setter.
 */
package us.obdalix.hy2droid.ui.activities

internal class LoginModeAction(private val setMode: (AuthMode) -> Unit) : () -> Unit {
	override fun invoke() {
		setMode(AuthMode.LOGIN)
	}
}
