package us.obdalix.hy2droid.proxy

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.obdalix.hy2droid.App

@RunWith(RobolectricTestRunner::class)
class AwgTunnelManagerTest {
    @Test
    fun brokenConfigEndsDisconnectedWithTheParseError() {
        AwgTunnelManager.startTunnel(App.appContext!!, "PrivateKey = abc\n")
        val deadline = System.currentTimeMillis() + 10_000
        while (!AwgTunnelManager.state.value.detail.startsWith("Tunnel start failed") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        val state = AwgTunnelManager.state.value
        assertTrue(state.tunnelState == ConnectionState.DISCONNECTED)
        assertTrue(state.detail, state.detail.contains("not a \"Key = Value\" line of a section"))
    }
}
