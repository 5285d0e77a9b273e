package us.obdalix.hy2droid.ui.activities

import z.g1_2
import z.l0_2

/**
 * Starts false; built the same way as FalseStateInit apart from the type name.
 */
object PaywallVisibleStateInit : () -> l0_2<java.lang.Boolean> {
    override fun invoke(): l0_2<java.lang.Boolean> = g1_2.h(
        java.lang.Boolean.FALSE,
        null,
        2,
        null,
    )
}
