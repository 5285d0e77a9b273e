// Stands in for org.amnezia.awg.backend.NoopTunnelActionHandler of the AmneziaWG Android tunnel
// library: the handler for PreUp/PostDown-style actions that runs none of them.
package org.amnezia.awg.backend;

public final class NoopTunnelActionHandler {
}
