package us.obdalix.hy2droid.proxy

/**
 * The Kotlin forms the tunnels and the screen use on the Java VpnRuntimeState: built with named
 * arguments that default to DISCONNECTED and an empty message.
 */
// message comes first, so this signature differs from the Java constructor's; callers name every
// argument.
fun VpnRuntimeState(
    message: String = "",
    state: ConnectionState = ConnectionState.DISCONNECTED,
): VpnRuntimeState = VpnRuntimeState(state, message, 0, null)
