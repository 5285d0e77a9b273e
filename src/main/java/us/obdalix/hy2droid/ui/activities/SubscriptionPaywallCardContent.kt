package us.obdalix.hy2droid.ui.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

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
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // 14 on both padding arguments, matching SubscriptionCardContent.
        val padding = 14.dp
        // Children of the outer column are spaced 10 apart. The inner text column uses 4.
        // Outer column layout node
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding, vertical = padding),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Row with plan texts and price
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Weighted column with title and subtitle
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = planItem.title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = planItem.subtitle,
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The price below is a sibling in the row, not part of the column. It uses its own
                // font weight and an end alignment, unlike the title and subtitle.
                Text(
                    text = planItem.price,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // The current-plan label and the button below belong to the outer column. The label
            // is added only when isCurrent is true.
            if (isCurrent) {
                Text(
                    text = stringResource(ResourceIds.currentPlanLabel),
                    color = ThemeColors.currentPlanColor(),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The button is enabled only when verification is ready and no purchase is processing.
            // For example, ready with processing true gives a disabled button, so a second
            // purchase cannot start mid-flow.
            val enabled = billingState.isVerificationReady && !billingState.isProcessing
            // A new PurchaseClickAction is built on every pass through here, capturing the current
            // onPurchase and planItem.
            Button(
                onClick = PurchaseClickAction(onPurchase, planItem),
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                // Only the vertical padding is set, to 12. The horizontal one is zero.
                contentPadding = PaddingValues(vertical = 12.dp),
                content = MainActivityComposables.INSTANCE.buttonLabel as @Composable RowScope.() -> Unit,
            )
        }
    }
}
