/*
 * Checks NetworkHealthChecker.probeEndpoint against a StatusResponder on the loopback proxy port:
 * a status line counts as reachable only with a 2xx code.
 */
package us.obdalix.hy2droid.proxy

import org.junit.Assert.assertEquals
import org.junit.Test

/** The status-line rule, against a local responder standing in for the core's HTTP proxy. */
class NetworkHealthCheckerTest {
    private val endpoint = NetworkHealthChecker.HealthEndpoint("cp.cloudflare.com", "/generate_204")

    /**
     * Each call opens and closes its own responder, so the probes run one after another on the
     * same port.
     */
    private fun reachableWith(statusLine: String) =
        StatusResponder(statusLine).use { NetworkHealthChecker.INSTANCE.probeEndpoint(endpoint, 2000) }

    @Test
    fun onlyA2xxStatusCodeCountsAsReachable() {
        assertEquals(true, reachableWith("HTTP/1.1 204 No Content"))
        assertEquals(true, reachableWith("HTTP/1.1 299 Odd"))
        assertEquals(false, reachableWith("HTTP/1.1 302 Found"))
        assertEquals(false, reachableWith("HTTP/1.1 503 Service Unavailable"))
        // A line with no parsable status code counts as unreachable.
        assertEquals(false, reachableWith("garbage"))
    }
}
