// Stands in for org.amnezia.awg.backend.Tunnel of the AmneziaWG Android tunnel library
// (amneziawg-android), which no registry here serves: the tunnel the app hands to GoBackend.
package org.amnezia.awg.backend;

public interface Tunnel {
    String getName();

    void onStateChange(State newState);

    Boolean isIpv4ResolutionPreferred();

    enum State {
        DOWN,
        TOGGLE,
        UP
    }
}
