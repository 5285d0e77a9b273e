package us.obdalix.hy2droid.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Text colours of the light scheme.
private val TextStrong = Color(0xFF0E2340)
private val TextMuted = Color(0xFF44566E)

// Dark scheme surfaces.
private val NightBackground = Color(0xFF0C1727)
private val NightSurface = Color(0xFF15243A)

private val LightColors = lightColorScheme(
    primary = BrandDeep,
    onPrimary = SurfaceHighlight,
    primaryContainer = BackgroundMid,
    onPrimaryContainer = TextStrong,
    secondary = BrandAccent,
    onSecondary = SurfaceHighlight,
    secondaryContainer = BackgroundMid,
    onSecondaryContainer = TextStrong,
    tertiary = ConnectedEnd,
    onTertiary = SurfaceHighlight,
    background = SurfaceHighlight,
    onBackground = TextStrong,
    surface = SurfaceHighlight,
    onSurface = TextStrong,
    surfaceVariant = BackgroundMid,
    onSurfaceVariant = TextMuted,
    outline = SwitchBorderOff,
)

private val DarkColors = darkColorScheme(
    primary = BrandAccent,
    onPrimary = SurfaceHighlight,
    primaryContainer = BrandDeep,
    onPrimaryContainer = SurfaceHighlight,
    secondary = BrandAccent,
    onSecondary = SurfaceHighlight,
    secondaryContainer = NightSurface,
    onSecondaryContainer = SurfaceHighlight,
    tertiary = ConnectedGlow,
    onTertiary = TextStrong,
    background = NightBackground,
    onBackground = SurfaceHighlight,
    surface = NightSurface,
    onSurface = SurfaceHighlight,
)

/**
 * The app's Material 3 theme. The screens paint their own light gradients, so the light scheme is
 * the default; the dark one is used only when a caller asks for it.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        content = content,
    )
}
