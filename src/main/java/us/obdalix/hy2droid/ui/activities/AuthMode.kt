package us.obdalix.hy2droid.ui.activities

enum class AuthMode {
    LOGIN,
    REGISTER,
}
