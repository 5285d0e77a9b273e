/*
 * No-argument click handler that sends the bound plan item's code to onPurchase when invoked.
 */
package us.obdalix.hy2droid.ui.activities

import us.obdalix.hy2droid.billing.PlanItem

class PurchaseClickAction(
    private val onPurchase: (String) -> Unit,
    private val planItem: PlanItem,
) : () -> Unit {
    override fun invoke() {
        onPurchase(planItem.code)
    }
}
