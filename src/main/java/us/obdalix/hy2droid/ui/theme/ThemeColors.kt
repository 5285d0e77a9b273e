package us.obdalix.hy2droid.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours of the dialog cards. The paywall gradient (primary, secondary, tertiary) is the
 * account card's GradientTop, GradientMiddle and GradientBottom.
 */
object ThemeColors {
    fun primary(): Color = GradientTop

    fun secondary(): Color = GradientMiddle

    fun tertiary(): Color = GradientBottom

    fun accent(): Color = BrandAccent

    fun highlight(): Color = BrandAccent

    fun currentPlanColor(): Color = ConnectedEnd

    // Drawn inside a brand-coloured button, next to its label.
    fun progressIndicatorColor(): Color = SurfaceHighlight
}
