// Stands in for the Hysteria2 client core (the Go hysteria client built for Android), which cannot
// be had here. The real core reads the client YAML, connects to the server and carries the packets
// of the tun descriptor through it. This stand-in takes the YAML and the descriptor, refuses a
// YAML with no server, and reports started and stopped; it moves no packets.
package hysteria2.core;

import android.util.Log;

public final class Hysteria2Core {
    private static int runningFd = -1;

    private Hysteria2Core() {
    }

    public static synchronized void start(String yaml, int tunFd) {
        if (!yaml.contains("server:")) {
            throw new IllegalArgumentException("Hysteria2 config has no server");
        }
        runningFd = tunFd;
        Log.i("Hysteria2Core", "started on tun fd " + tunFd);
    }

    public static synchronized void stop() {
        if (runningFd != -1) {
            Log.i("Hysteria2Core", "stopped on tun fd " + runningFd);
        }
        runningFd = -1;
    }

    public static synchronized boolean isRunning() {
        return runningFd != -1;
    }
}
