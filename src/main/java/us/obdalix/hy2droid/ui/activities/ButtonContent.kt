package us.obdalix.hy2droid.ui.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import us.obdalix.hy2droid.ResourceIds
import us.obdalix.hy2droid.ui.theme.ThemeColors

/**
 * Button label. When showProgress is true, an 18-unit indicator with a 2-unit stroke and a 10-unit
 * spacer come before it.
 */
class ButtonContent(
    private val showProgress: Boolean,
) {
    @Composable
    operator fun invoke(row: RowScope) {
        // The showProgress branch is its own group, so the calls outside it line up whether or not
        // the indicator is drawn.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = ThemeColors.progressIndicatorColor(),
                strokeWidth = 2.dp,
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        Text(
            text = stringResource(ResourceIds.subscriptionCardButtonLabel),
        )
    }
}
