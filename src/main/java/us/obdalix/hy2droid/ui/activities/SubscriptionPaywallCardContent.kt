package us.obdalix.hy2droid.ui.activities

import R.r0_2

import b0.s_2

import p.J_2
import p.K_2
import p.L_2
import p.h_2

import w0.j_2

import x.e0_2
import x.x_2

import z.R0_2
import z.i_2
import z.l_2
import z.v1_2

import us.obdalix.hy2droid.ResourceIds
import us.obdalix.hy2droid.billing.BillingUiState
import us.obdalix.hy2droid.billing.PlanItem
import us.obdalix.hy2droid.ui.theme.ThemeColors

/**
 * One plan card: a row with title, subtitle and price, an optional current-plan label, and a
 * purchase button whose enabled state comes from billingState.
 */
class SubscriptionPaywallCardContent(
    private val isCurrent: Boolean,
    private val billingState: BillingUiState,
    private val planItem: PlanItem,
    private val onPurchase: (String) -> Unit,
) : (h_2, l_2, Int) -> Unit {
    override fun invoke(card: h_2, composer: l_2, changed: Int) {
        // Same skip test as the other card bodies: bit 4 set and bits 0 and 6 clear.
        if ((changed and 0x51) == 16 && composer.C()) {
            composer.f()
        } else {
            if (z.o_2.G()) {
                z.o_2.S(
                    994043011,
                    changed,
                    -1,
                    "us.obdalix.hy2droid.ui.activities.SubscriptionPaywallDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:595)"
                )
            }
            val modifier = L.g_2.a_5
            val fillWidth = androidx.compose.foundation.layout.d_2.f(modifier, 0.0f, 1, null)
            // 14 on both padding arguments, matching SubscriptionCardContent.
            val padding = 14f
            val paddedModifier = androidx.compose.foundation.layout.c_2.i(
                fillWidth,
                x0.h_2.j(padding),
                x0.h_2.j(padding)
            )
            val arrangement = p.b_2.a
            // Children of the outer column are spaced 10 apart. The inner text column uses 4.
            val columnArrangement = arrangement.l(x0.h_2.j(10f))
            // Outer column layout node
            composer.g(-483455358)
            val alignment = L.b_2.a
            val columnPolicy = p.g_2.a(columnArrangement, alignment.g(), composer, 6)
            composer.g(-1323940314)
            val columnKeyHash = i_2.a(composer, 0)
            val columnLocals = composer.r()
            val nodeFactory = d0.g_2.f_4
            val columnConstructor = nodeFactory.a()
            val columnMaterializer = s_2.a(paddedModifier)
            if (composer.K() !is z.e_2) {
                i_2.c()
            }
            composer.B()
            if (composer.p()) {
                composer.O(columnConstructor)
            } else {
                composer.t()
            }
            val columnUpdater = v1_2.a(composer)
            v1_2.b(columnUpdater, columnPolicy, nodeFactory.c())
            v1_2.b(columnUpdater, columnLocals, nodeFactory.e())
            val columnSetKeyHash = nodeFactory.b()
            if (columnUpdater.p() || columnUpdater.h() != columnKeyHash) {
                columnUpdater.y(columnKeyHash)
                columnUpdater.z(columnKeyHash, columnSetKeyHash)
            }
            columnMaterializer(R0_2.a(R0_2.b(composer)), composer, 0)
            composer.g(2058660585)
            val columnScope = p.i_2.a
            // Row with plan texts and price
            val rowModifier = androidx.compose.foundation.layout.d_2.f(modifier, 0.0f, 1, null)
            val rowArrangement = arrangement.c()
            val rowAlignment = alignment.h()
            composer.g(693286680)
            val rowPolicy = J_2.a(rowArrangement, rowAlignment, composer, 54)
            composer.g(-1323940314)
            val rowKeyHash = i_2.a(composer, 0)
            val rowLocals = composer.r()
            val rowConstructor = nodeFactory.a()
            val rowMaterializer = s_2.a(rowModifier)
            if (composer.K() !is z.e_2) {
                i_2.c()
            }
            composer.B()
            if (composer.p()) {
                composer.O(rowConstructor)
            } else {
                composer.t()
            }
            val rowUpdater = v1_2.a(composer)
            v1_2.b(rowUpdater, rowPolicy, nodeFactory.c())
            v1_2.b(rowUpdater, rowLocals, nodeFactory.e())
            val rowSetKeyHash = nodeFactory.b()
            if (rowUpdater.p() || rowUpdater.h() != rowKeyHash) {
                rowUpdater.y(rowKeyHash)
                rowUpdater.z(rowKeyHash, rowSetKeyHash)
            }
            rowMaterializer(R0_2.a(R0_2.b(composer)), composer, 0)
            composer.g(2058660585)
            // Weighted column with title and subtitle
            val textColumnModifier = K_2.b(L_2.a, modifier, 1.0f, false, 2, null)
            val textColumnArrangement = arrangement.l(x0.h_2.j(4f))
            composer.g(-483455358)
            val textColumnPolicy = p.g_2.a(textColumnArrangement, alignment.g(), composer, 6)
            composer.g(-1323940314)
            val textColumnKeyHash = i_2.a(composer, 0)
            val textColumnLocals = composer.r()
            val textColumnConstructor = nodeFactory.a()
            val textColumnMaterializer = s_2.a(textColumnModifier)
            if (composer.K() !is z.e_2) {
                i_2.c()
            }
            composer.B()
            if (composer.p()) {
                composer.O(textColumnConstructor)
            } else {
                composer.t()
            }
            val textColumnUpdater = v1_2.a(composer)
            v1_2.b(textColumnUpdater, textColumnPolicy, nodeFactory.c())
            v1_2.b(textColumnUpdater, textColumnLocals, nodeFactory.e())
            val textColumnSetKeyHash = nodeFactory.b()
            if (textColumnUpdater.p() || textColumnUpdater.h() != textColumnKeyHash) {
                textColumnUpdater.y(textColumnKeyHash)
                textColumnUpdater.z(textColumnKeyHash, textColumnSetKeyHash)
            }
            textColumnMaterializer(R0_2.a(R0_2.b(composer)), composer, 0)
            composer.g(2058660585)
            val title = planItem.title
            val theme = x_2.a
            val stable = x_2.b
            val titleStyle = theme.c(composer, stable).o()
            val fontWeights = q0.p_2.n
            e0_2.b(
                title, null, 0L, 0L, null, fontWeights.e(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65502
            )
            val subtitle = planItem.subtitle
            val subtitleStyle = theme.c(composer, stable).c()
            e0_2.b(
                subtitle, null, r0_2.o(theme.a(composer, stable).t(), 0.72f, 0.0f, 0.0f, 0.0f, 14, null), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530
            )
            // Closes the text column in reverse order of its opening calls. The price below is a
            // sibling in the row, not part of the column.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            val price = planItem.price
            val priceStyle = theme.c(composer, stable).n()
            // The price uses its own font weight and a different final flag value from the title
            // and subtitle.
            e0_2.b(
                price, null, 0L, 0L, null, fontWeights.a(), null, 0L, null, j_2.h(j_2.b.b()), 0L, 0, false, 0, 0,
                null, priceStyle, composer, 196608, 0, 64990
            )
            // Closes the row. The current-plan label and the button below belong to the outer
            // column.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            // The label is added only when isCurrent is true. The g/H pair around it keeps the
            // calls after it in the same order either way.
            composer.g(1304891806)
            if (isCurrent) {
                val currentLabel = i0.c_2.a(ResourceIds.currentPlanLabel, composer, 0)
                val currentStyle = theme.c(composer, stable).k()
                e0_2.b(
                    currentLabel, null, ThemeColors.currentPlanColor(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, currentStyle, composer, 0, 0, 65530
                )
            }
            composer.H()
            // The button is enabled only when verification is ready and no purchase is processing.
            // For example, ready with processing true gives a disabled button, so a second
            // purchase cannot start mid-flow.
            val enabled = billingState.isVerificationReady && !billingState.isProcessing
            val buttonModifier = androidx.compose.foundation.layout.d_2.f(modifier, 0.0f, 1, null)
            // Only the second padding argument is set, to 12. The first is zero.
            val contentPadding = androidx.compose.foundation.layout.c_2.c(0.0f, x0.h_2.j(12f), 1, null)
            // A new PurchaseClickAction is built on every pass through here, capturing the current
            // onPurchase and planItem.
            x.g_2.a(
                PurchaseClickAction(onPurchase, planItem), buttonModifier, enabled, null, null, null, null,
                contentPadding, null, MainActivityLambdas.purchaseButtonContent(), composer, 817889328, 376
            )
            // Closes the outer column. These four calls mirror the opening sequence at the top and
            // must stay in this order.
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
