package us.obdalix.hy2droid.ui.activities

import z.g1_2
import z.l0_2

/**
 * Starts in AuthMode.LOGIN; the other arguments match the sibling initializers.
 */
object LoginStateInit : () -> l0_2<AuthMode> {
    override fun invoke(): l0_2<AuthMode> = g1_2.h(
        AuthMode.LOGIN,
        null,
        2,
        null,
    )
}
