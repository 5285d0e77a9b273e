/*
 * Draws the paywall card body from one BillingUiState inside a gradient column, under a header
 * badge, title and subtitle. A spinner shows while loading; otherwise there is one Card per plan,
 * each filled by SubscriptionPaywallCardContent with onSelectPlan passed through; with no plans,
 * the state message or an empty-state string shows instead. The sign-in, restore and back buttons
 * at the bottom call the supplied lambdas, and the first two turn off while processing.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.ResourceIds
import us.obdalix.hy2droid.billing.BillingUiState
import us.obdalix.hy2droid.billing.PlanItem
import us.obdalix.hy2droid.ui.theme.ThemeColors

internal class PaywallCardContent(
    private val state: BillingUiState,
    private val onSelectPlan: (String) -> Unit,
    private val onBack: () -> Unit,
    // change flags of the enclosing dialog composable
    private val flags: Int,
    private val onSignIn: () -> Unit,
    private val onRestore: () -> Unit
) {
	@Composable
	operator fun invoke(columnScope: ColumnScope) {
		// The gradient runs from primary through secondary to tertiary, with alpha dropping 0.98,
		// 0.76, 0.44, so the lower part lets more of whatever is behind show through.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(
					brush = Brush.verticalGradient(
						colors = listOf<Color>(
							ThemeColors.primary()
								.copy(alpha = 0.98f),
							ThemeColors.secondary()
								.copy(alpha = 0.76f),
							ThemeColors.tertiary()
								.copy(alpha = 0.44f)
						)
					)
				)
				.padding(horizontal = 20.dp, vertical = 20.dp),
			verticalArrangement = Arrangement.spacedBy(14.dp)
		) {
			BadgeLabel(
				stringResource(
					R.string.paywall_header
				)
			)
			Column(
				verticalArrangement = Arrangement.spacedBy(6.dp)
			) {
				Text(
					text = stringResource(
						R.string.paywall_title
					),
					fontWeight = FontWeight.Bold,
					style = MaterialTheme.typography.headlineSmall
				)
				Text(
					text = stringResource(
						R.string.paywall_subtitle
					),
					color = MaterialTheme.colorScheme.onSurface
						.copy(alpha = 0.72f),
					style = MaterialTheme.typography.bodyMedium
				)
			}
			// Loading takes priority: while isLoading is set, any plans already in state stay
			// hidden until it clears.
			if (state.isLoading) {
				Row(
					horizontalArrangement = Arrangement.spacedBy(10.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					CircularProgressIndicator(
						modifier = Modifier.size(18.dp),
						color = ThemeColors.accent(),
						strokeWidth = 2.dp
					)
					Text(
						text = stringResource(
							R.string.paywall_loading
						),
						style = MaterialTheme.typography.bodyMedium
					)
				}
			} else if (state.plans.isNotEmpty()) {
				for (plan: PlanItem in state.plans) {
					// A plan counts as yearly when its code contains year in any case, so
					// YEARLY_PRO matches but a code like Annual does not.
					val isYearlyPlan: Boolean =
						plan.code.contains(
							other = "year",
							ignoreCase = true
						)
					// Yearly cards get a tertiary fill and a highlight border; other cards use
					// primary at 0.82 alpha for both fill and border, so their border blends in.
					Card(
						shape = RoundedCornerShape(24.dp),
						colors = CardDefaults.cardColors(
							containerColor = if (isYearlyPlan) ThemeColors.tertiary()
								.copy(alpha = 0.88f) else ThemeColors.primary()
								.copy(alpha = 0.82f)
						),
						border = BorderStroke(
							1.dp,
							if (isYearlyPlan) ThemeColors.highlight()
								.copy(alpha = 0.42f) else ThemeColors.primary()
								.copy(alpha = 0.82f)
						)
					) {
						// A new child composable is built for each plan and invoked with the
						// card's ColumnScope.
						SubscriptionPaywallCardContent(
							isYearlyPlan,
							state,
							plan,
							onSelectPlan
						)(this)
					}
				}
			} else {
				// With no plans and no loading, a non-null message replaces the empty-state text,
				// even when that message is blank.
				Text(
					text = state.message
						?: stringResource(
							R.string.paywall_empty
						),
					color = MaterialTheme.colorScheme.onSurface
						.copy(alpha = 0.72f),
					style = MaterialTheme.typography.bodySmall
				)
			}
			// The message repeats under the plan list only when plans exist and it has visible
			// text; in the no-plans case the branch above already showed it.
			if (state.message != null && state.message.isNotBlank() && state.plans.isNotEmpty()) {
				Text(
					text = state.message,
					color = MaterialTheme.colorScheme.onSurface
						.copy(alpha = 0.72f),
					style = MaterialTheme.typography.bodySmall
				)
			}
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Column(
					horizontalAlignment = Alignment.Start
				) {
					TextButton(
						onClick = onSignIn,
						enabled = !state.isProcessing
					) {
						Text(
							text = stringResource(
								ResourceIds.outlinedButtonText
							)
						)
					}
					// Restore also needs isVerificationReady, so it stays off until verification
					// is ready, even when nothing is processing.
					TextButton(
						onClick = onRestore,
						enabled = state.isVerificationReady && !state.isProcessing
					) {
						Text(
							text = stringResource(
								ResourceIds.textButtonAltText
							)
						)
					}
				}
				// Back has no enabled condition, so it still works during processing.
				TextButton(
					onClick = onBack
				) {
					Text(
						text = stringResource(
							ResourceIds.textButtonThirdText
						)
					)
				}
			}
		}
	}
}
