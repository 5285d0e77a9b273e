/*
 * Draws a subscription summary as a padded, full-width column with a semibold title and a dimmed
 * status line. The status depends on the nullable text given at construction. A non-null value is
 * placed into the subscriptionStatusFormat string resource. Null shows the subscriptionStatusNone
 * resource instead.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import us.obdalix.hy2droid.ResourceIds

class SubscriptionCardContent(
    private val text: String?,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // The same 14-unit padding goes on all four sides, and children are spaced 8 apart.
        val padding = 14.dp
        // Column layout node
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding, vertical = padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(ResourceIds.subscriptionCardTitle),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // formattedStatus is null only when text is null, so the elvis below falls back only
            // then. For example, text "Premium" yields the format resource with "Premium" as its
            // argument.
            val formattedStatus: String?
            if (text == null) {
                formattedStatus = null
            } else {
                formattedStatus = stringResource(ResourceIds.subscriptionStatusFormat, text)
            }
            val status = formattedStatus ?: stringResource(ResourceIds.subscriptionStatusNone)
            // onSurface at 0.72 alpha makes the status lighter than the title.
            Text(
                text = status,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.72f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
