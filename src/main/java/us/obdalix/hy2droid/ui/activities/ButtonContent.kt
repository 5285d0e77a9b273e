package us.obdalix.hy2droid.ui.activities

import p.K_2
import p.O_2

import x.F_2
import x.e0_2

import x0.h_2

import z.l_2

import us.obdalix.hy2droid.ResourceIds
import us.obdalix.hy2droid.ui.theme.ThemeColors

/**
 * Button label. When showIcon is true, an 18-unit indicator with a 2-unit stroke and a 10-unit
 * spacer come before it.
 */
class ButtonContent(
    private val showIcon: Boolean,
) : (K_2, l_2, Int) -> Unit {
    override fun invoke(row: K_2, composer: l_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.C()) {
            composer.f()
        } else {
            if (z.o_2.G()) {
                z.o_2.S(
                    972044412,
                    changed,
                    -1,
                    "us.obdalix.hy2droid.ui.activities.SubscriptionCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:465)"
                )
            }
            // The showIcon branch sits between its own g/H pair, so the calls outside it line up
            // whether or not the icon is drawn.
            composer.g(-1648856540)
            if (showIcon) {
                val modifier = L.g_2.a_5
                val indicatorModifier = androidx.compose.foundation.layout.d_2.l(modifier, h_2.j(18f))
                val strokeWidth = h_2.j(2f)
                F_2.a(indicatorModifier, ThemeColors.progressIndicatorColor(), strokeWidth, 0L, 0, composer, 390, 24)
                O_2.a(androidx.compose.foundation.layout.d_2.p(modifier, h_2.j(10f)), composer, 6)
            }
            composer.H()
            e0_2.b(
                i0.c_2.a(ResourceIds.subscriptionCardButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
            if (z.o_2.G()) {
                z.o_2.R()
            }
        }
    }
}
