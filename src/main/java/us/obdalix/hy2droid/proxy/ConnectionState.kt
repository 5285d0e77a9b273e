package us.obdalix.hy2droid.proxy

enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    CONNECTING,
    WAITING_FOR_NETWORK,
    RECOVERING,
}
