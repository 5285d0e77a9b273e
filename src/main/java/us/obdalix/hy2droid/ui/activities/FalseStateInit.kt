package us.obdalix.hy2droid.ui.activities

import z.g1_2
import z.l0_2

/**
 * Initial value is false, with the same trailing arguments as the other initializers.
 */
object FalseStateInit : () -> l0_2<java.lang.Boolean> {
    override fun invoke(): l0_2<java.lang.Boolean> = g1_2.h(
        java.lang.Boolean.FALSE,
        null,
        2,
        null,
    )
}
