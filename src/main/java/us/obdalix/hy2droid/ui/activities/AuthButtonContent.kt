/*
 * Renders the inner row of the auth submit button: while loading, a small spinner and a fixed gap
 * come first, then a label picked from the mode.
 */
package us.obdalix.hy2droid.ui.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import us.obdalix.hy2droid.R
import us.obdalix.hy2droid.ui.theme.ThemeColors

internal class AuthButtonContent(private val loading: Boolean, private val mode: AuthMode) {
	@Composable
	operator fun invoke(rowScope: RowScope) {
		if (loading) {
			CircularProgressIndicator(modifier = Modifier.size(18.dp), color = ThemeColors.primary(), strokeWidth = 2.dp)
			// The fixed gap keeps the spinner from touching the label.
			Spacer(modifier = Modifier.requiredWidth(10.dp))
		}

		// Any mode other than LOGIN falls back to the register label.
		Text(text = stringResource(
			if (mode == AuthMode.LOGIN)
				R.string.auth_login
			else
				R.string.auth_register
			))
	}
}
