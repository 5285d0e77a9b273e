package us.obdalix.hy2droid.ui.activities

import R.r0_2

import b0.s_2

import p.h_2

import x.e0_2
import x.x_2

import z.R0_2
import z.i_2
import z.l_2
import z.v1_2

import us.obdalix.hy2droid.ResourceIds

/**
 * Card body with a title, then a status line formatted from text, or a fixed fallback string when
 * text is null.
 */
class SubscriptionCardContent(
    private val text: String?,
) : (h_2, l_2, Int) -> Unit {
    override fun invoke(card: h_2, composer: l_2, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6. Equality with 16 needs bit 4 set and bits 0 and 6 clear
        // before the short branch can be taken.
        if ((changed and 0x51) == 16 && composer.C()) {
            composer.f()
        } else {
            if (z.o_2.G()) {
                z.o_2.S(
                    -1917802444,
                    changed,
                    -1,
                    "us.obdalix.hy2droid.ui.activities.SubscriptionCard.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:414)"
                )
            }
            val fillWidth = androidx.compose.foundation.layout.d_2.f(L.g_2.a_5, 0.0f, 1, null)
            // The same 14 is passed for both padding arguments.
            val padding = 14f
            val paddedModifier = androidx.compose.foundation.layout.c_2.i(
                fillWidth,
                x0.h_2.j(padding),
                x0.h_2.j(padding)
            )
            val arrangement = p.b_2.a.l(x0.h_2.j(8f))
            // Column layout node
            composer.g(-483455358)
            val measurePolicy = p.g_2.a(arrangement, L.b_2.a.g(), composer, 6)
            composer.g(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.r()
            val nodeFactory = d0.g_2.f_4
            val constructor = nodeFactory.a()
            val materializer = s_2.a(paddedModifier)
            if (composer.K() !is z.e_2) {
                i_2.c()
            }
            composer.B()
            if (composer.p()) {
                composer.O(constructor)
            } else {
                composer.t()
            }
            val updater = v1_2.a(composer)
            v1_2.b(updater, measurePolicy, nodeFactory.c())
            v1_2.b(updater, localMap, nodeFactory.e())
            val setCompositeKeyHash = nodeFactory.b()
            if (updater.p() || updater.h() != compositeKeyHash) {
                updater.y(compositeKeyHash)
                updater.z(compositeKeyHash, setCompositeKeyHash)
            }
            materializer(R0_2.a(R0_2.b(composer)), composer, 0)
            composer.g(2058660585)
            val columnScope = p.i_2.a
            val title = i0.c_2.a(ResourceIds.subscriptionCardTitle, composer, 0)
            val theme = x_2.a
            val stable = x_2.b
            val titleStyle = theme.c(composer, stable).o()
            e0_2.b(
                title, null, 0L, 0L, null, q0.p_2.n.e(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65502
            )
            composer.g(-1648858667)
            val formattedStatus: String?
            if (text == null) {
                formattedStatus = null
            } else {
                formattedStatus = i0.c_2.b(ResourceIds.subscriptionStatusFormat, arrayOf<Any>(text), composer, 64)
            }
            composer.H()
            composer.g(-1648858686)
            // The fallback is used only when formattedStatus is null, which happens only when text
            // was null.
            val status = formattedStatus ?: i0.c_2.a(ResourceIds.subscriptionStatusNone, composer, 0)
            composer.H()
            val statusStyle = theme.c(composer, stable).c()
            e0_2.b(
                status, null, r0_2.o(theme.a(composer, stable).t(), 0.72f, 0.0f, 0.0f, 0.0f, 14, null), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 65530
            )
            // These closing calls undo the g() calls above in reverse order. Add or remove them in
            // pairs if the layout changes.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            if (z.o_2.G()) {
                z.o_2.R()
            }
        }
    }
}
