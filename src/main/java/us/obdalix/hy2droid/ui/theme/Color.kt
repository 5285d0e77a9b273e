package us.obdalix.hy2droid.ui.theme

import androidx.compose.ui.graphics.Color

// Blue brand: the accent fills buttons and glows, the deep shade carries text and badges.
val BrandAccent = Color(0xFF2F86F0)
val BrandDeep = Color(0xFF0B4A9C)

// Green of an established connection; the end shade is dark enough for text on light cards.
val ConnectedGlow = Color(0xFF2FCB95)
val ConnectedEnd = Color(0xFF066A4B)

// Light backdrop of the screen, top to bottom, and the near-white used for borders, thumbs and
// text on the brand-coloured connect button.
val SurfaceHighlight = Color(0xFFF7FBFF)
val BackgroundMid = Color(0xFFE4EEFA)
val BackgroundTint = Color(0xFFC4D9F4)

// Mint wash of the smart-mode card.
val SmartTint = Color(0xFFCDEFE2)

// Switch in the off position.
val SwitchTrackOff = Color(0xFFD6E0EC)
val SwitchBorderOff = Color(0xFFA3B5C9)

// Dialog card backdrop, top to bottom (the account card and the paywall share it).
val GradientTop = Color(0xFFF5F9FF)
val GradientMiddle = Color(0xFFE2EDFB)
val GradientBottom = Color(0xFFC9DCF5)
