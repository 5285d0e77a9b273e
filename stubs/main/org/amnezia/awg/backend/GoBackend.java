// Stands in for org.amnezia.awg.backend.GoBackend of the AmneziaWG Android tunnel library, whose
// real form drives the Go userspace device through its own VpnService. This host has no such
// device: setState records the state of each tunnel and tells the tunnel, as the real backend does
// once the device has changed.
package org.amnezia.awg.backend;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.amnezia.awg.config.Config;

public final class GoBackend {
    private final Map<Tunnel, Tunnel.State> states = new HashMap<>();

    public GoBackend(Context context, NoopTunnelActionHandler tunnelActionHandler) {
    }

    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State current = states.containsKey(tunnel) ? states.get(tunnel) : Tunnel.State.DOWN;
        if (state == current) {
            return current;
        }
        if (state == Tunnel.State.UP && config == null) {
            throw new NullPointerException("Trying to bring up a tunnel with no config");
        }
        states.put(tunnel, state);
        tunnel.onStateChange(state);
        return state;
    }
}
