/*
 * Turns the view model's notice dismissal into a no-argument callback that calls dismissNotice on
 * each invoke.
 */
package us.obdalix.hy2droid.ui.activities

private class ConfigInvalidReminderDismissAction(
    private val viewModel: MainViewModel,
) : Function0<kotlin.Unit> {
    fun onConfigInvalidReminderDismissed() = viewModel.dismissNotice()

    override fun invoke() = onConfigInvalidReminderDismissed()
}
