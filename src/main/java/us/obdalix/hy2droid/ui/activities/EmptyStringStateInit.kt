package us.obdalix.hy2droid.ui.activities

import z.g1_2
import z.l0_2

/**
 * Text state starts with no text.
 */
object EmptyStringStateInit : () -> l0_2<String> {
    override fun invoke(): l0_2<String> = g1_2.h(
        "",
        null,
        2,
        null,
    )
}
