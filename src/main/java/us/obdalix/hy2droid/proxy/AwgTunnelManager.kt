/*
 * Process-wide holder of one AmneziaWG tunnel on a GoBackend that publishes its progress as a
 * VpnRuntimeState flow. startTunnel creates the backend on first use, then, on a single serial IO
 * worker, takes down any current tunnel, parses the config text and raises a new AwgTunnel.
 * disconnect queues a teardown on the same worker. The backend, current tunnel and config text are
 * shared mutable fields used by those jobs, while state is written both by the jobs and by backend
 * callbacks into AwgTunnel.onStateChange.
 */
package us.obdalix.hy2droid.proxy

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.NoopTunnelActionHandler
import org.amnezia.awg.backend.Tunnel
import org.amnezia.awg.config.Config

/**
 * AWG-specific object for the [GoBackend] lifecycle.
 */
internal object AwgTunnelManager {

    private var backend: GoBackend? = null
    private var tunnel: AwgTunnel? = null
    private var config: String? = null

    private val mutableState = MutableStateFlow(VpnRuntimeState())
    val state: StateFlow<VpnRuntimeState> = mutableState.asStateFlow()

    /**
     * Tunnel work is launched on [tunnelDispatcher]. Main.immediate is only the scope's default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** One IO worker at a time, in call order, so a disconnect always follows the start before it. */
    private val tunnelDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Initialize the GoBackend.
     */
    fun initBackend(context: Context) {
        // Repeat calls do nothing once a backend exists; a failed construction leaves it null, so
        // the next startTunnel tries again.
        if (backend != null) return
        try {
            backend = GoBackend(context.applicationContext, NoopTunnelActionHandler())
            Log.i("AwgTunnelManager", "GoBackend initialized")
        } catch (e: Exception) {
            Log.e("AwgTunnelManager", "Failed to initialize GoBackend", e)
        }
    }

    /**
     * Start an AWG tunnel with the given WireGuard-format config using [GoBackend].
     */
    fun startTunnel(context: Context, configContent: String) {
        if (backend == null) initBackend(context)

        val b = backend
        // This failure is published at once on the caller's thread, before any job is queued.
        if (b == null) {
            Log.e("AwgTunnelManager", "GoBackend not available after init attempt")
            mutableState.value = VpnRuntimeState(
                state = ConnectionState.DISCONNECTED,
                message = "AmneziaWG backend unavailable",
            )
            return
        }

        // Runs after startTunnel has returned, so callers learn the outcome only through state.
        scope.launch(tunnelDispatcher) {
            try {
                // Stop any existing tunnel first
                stopTunnel(b)

                mutableState.value = VpnRuntimeState(
                    state = ConnectionState.CONNECTING,
                    message = "Establishing AmneziaWG tunnel...",
                )

                // Parse the WireGuard config
                val parsedConfig = Config.parse(configContent.reader().buffered())

                Log.i("AwgTunnelManager", "Parsed AWG config: ${parsedConfig.peers.size} peer(s)")

                // Enable the tunnel
                val tunnel = AwgTunnel()
                // Recorded before setState; if parsing or setState throws, the catch clears it and
                // config again.
                AwgTunnelManager.tunnel = tunnel
                config = configContent
                b.setState(tunnel, Tunnel.State.UP, parsedConfig)

                Log.i("AwgTunnelManager", "AWG tunnel started successfully")
                // The backend may also report UP through onStateChange, which writes the same
                // value.
                mutableState.value = VpnRuntimeState(
                    state = ConnectionState.CONNECTED,
                    message = "AmneziaWG tunnel active",
                )
            } catch (e: Exception) {
                Log.e("AwgTunnelManager", "Failed to start AWG tunnel", e)
                tunnel = null
                config = null
                mutableState.value = VpnRuntimeState(
                    state = ConnectionState.DISCONNECTED,
                    message = "Tunnel start failed: ${e.message}",
                )
            }
        }
    }

    /**
     * Stop the AWG tunnel.
     */
    fun disconnect() {
        // With no backend no tunnel can exist, so nothing is stopped and no state is published.
        val b = backend ?: return
        scope.launch(tunnelDispatcher) {
            stopTunnel(b)
            mutableState.value = VpnRuntimeState(
                state = ConnectionState.DISCONNECTED,
                message = "VPN off",
            )
        }
    }

    /**
     * Runs on tunnelDispatcher with the backend its caller captured. A failed DOWN is only logged
     * and the reference is dropped anyway, so the teardown is not retried.
     */
    private fun stopTunnel(backend: GoBackend) {
        val t = tunnel ?: return
        try {
            backend.setState(t, Tunnel.State.DOWN, null)
            Log.i("AwgTunnelManager", "AWG tunnel stopped")
        } catch (e: Exception) {
            Log.w("AwgTunnelManager", "Error stopping AWG tunnel", e)
        }
        tunnel = null
    }

    /**
     * Tunnel identity handed to GoBackend.setState; its callbacks write straight into the
     * manager's flow and can replace the messages set by startTunnel or disconnect.
     */
    class AwgTunnel : Tunnel {
        override fun getName(): String = "blockbuster-awg"

        override fun isIpv4ResolutionPreferred(): Boolean? = true

        override fun onStateChange(newState: Tunnel.State) {
            Log.i("AwgTunnelManager", "Tunnel state changed: $newState")
            // States other than UP and DOWN leave the flow unchanged.
            when (newState) {
                Tunnel.State.UP -> mutableState.value =
                    VpnRuntimeState(state = ConnectionState.CONNECTED, message = "AmneziaWG tunnel active")

                Tunnel.State.DOWN -> mutableState.value =
                    VpnRuntimeState(state = ConnectionState.DISCONNECTED, message = "VPN off")

                else -> Unit
            }
        }
    }
}
