/*
 * Exercises AwgTunnelManager, a singleton whose startTunnel finishes in the background and
 * publishes progress through a state flow of VpnRuntimeState. Both tests poll that flow against a
 * deadline: one checks that a malformed config ends disconnected with the parser's message. The
 * other checks that rapid start and disconnect pairs leave no tunnel up in the GoBackend it keeps
 * in a private static field.
 */
package us.obdalix.hy2droid.proxy

import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.Tunnel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import us.obdalix.hy2droid.App

@RunWith(RobolectricTestRunner::class)
class AwgTunnelManagerTest {
    @Test
    fun brokenConfigEndsDisconnectedWithTheParseError() {
        // The config has no section header, so its first line fails to parse.
        AwgTunnelManager.startTunnel(App.appContext!!, "PrivateKey = abc\n")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s; after the deadline the assertions below report
        // whatever state was last published.
        while (!AwgTunnelManager.state.value.detail.startsWith("Tunnel start failed") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val state = AwgTunnelManager.state.value
        assertTrue(state.tunnelState == ConnectionState.DISCONNECTED)
        assertTrue(state.detail, state.detail.contains("not a \"Key = Value\" line of a section"))
    }

    @Test
    fun disconnectRightAfterStartLeavesNoTunnelUp() {
        // Quick taps: each disconnect must stop the start before it.
        repeat(50) {
            AwgTunnelManager.startTunnel(App.appContext!!, "[Interface]\nPrivateKey = k\n\n[Peer]\nPublicKey = p\n")
            AwgTunnelManager.disconnect()
        }
        // The backend and its states map are private, so they are read by reflection; the lambda
        // re-counts UP tunnels on each check.
        val backend = ReflectionHelpers.getStaticField<GoBackend>(AwgTunnelManager::class.java, "backend")
        val upTunnels = {
            synchronized(backend) { ReflectionHelpers.getField<Map<Tunnel, Tunnel.State>>(backend, "states").count { it.value == Tunnel.State.UP } }
        }
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 s until the detail reads VPN off and the backend also holds no UP tunnel.
        while ((AwgTunnelManager.state.value.detail != "VPN off" || upTunnels() > 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // A start that ran after its disconnect would land here.
        Thread.sleep(300)
        assertEquals(VpnRuntimeState(ConnectionState.DISCONNECTED, "VPN off"), AwgTunnelManager.state.value)
        assertEquals(0, upTunnels())
    }
}
