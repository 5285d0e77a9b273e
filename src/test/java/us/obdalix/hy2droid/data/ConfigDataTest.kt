/*
 * Pins ConfigData's two conversions: fromManualUri parses a share URI into the fields (name,
 * server, password, SNI, obfs password, insecure flag, bandwidth), and toYaml renders them as
 * client config text. The cases cover percent-decoding, defaults, omitted sections and refusals,
 * which must be IllegalArgumentException.
 */
package us.obdalix.hy2droid.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import us.obdalix.hy2droid.data.model.ConfigData

class ConfigDataTest {
    @Test
    fun fromManualUriReadsEveryField() {
        val config = ConfigData.fromManualUri(
            name = "",
            manualUri = "hysteria2://p%40ss@node.example:8443/?sni=sni.example&insecure=1&obfs=salamander&obfs-password=ob%2Bfs#My%20Node",
            bandwidthLimitMbps = 20,
        )
        // With an empty name the fragment becomes the name; %40 and %2B decode to @ and +, and
        // insecure=1 reads as true.
        assertEquals(ConfigData("My Node", "node.example:8443", "p@ss", "sni.example", "ob+fs", true, 20), config)
    }

    @Test
    fun fromManualUriDefaultsAndRefusals() {
        val config = ConfigData.fromManualUri("Given", "hy2://secret@[2001:db8::1]/?obfs-password=unused#Label", null)
        // With no port the server gets :443 and keeps its IPv6 brackets, the given name wins over
        // the fragment, and an obfs password without obfs=salamander is dropped.
        assertEquals(ConfigData("Given", "[2001:db8::1]:443", "secret", "", "", false, null), config)
        assertRejected("vless://secret@node.example:443")
        // An obfs type other than salamander is refused, as is the vless scheme.
        assertRejected("hysteria2://secret@node.example:443/?obfs=other&obfs-password=x")
    }

    @Test
    fun toYamlWritesTheClientConfigWithItsLocalHttpProxy() {
        val full = ConfigData("n", "node.example:8443", "a\"b", "sni.example", "ob", true, 20).toYaml()
        // Strings are quoted, with inner quotes escaped by a backslash.
        assertTrue(full, full.contains("server: \"node.example:8443\"\nauth: \"a\\\"b\"\ntls:\n  sni: \"sni.example\"\n  insecure: true\n"))
        assertTrue(full, full.contains("obfs:\n  type: salamander\n  salamander:\n    password: \"ob\"\n"))
        assertTrue(full, full.contains("bandwidth:\n  up: \"20 mbps\"\n  down: \"20 mbps\"\n"))
        assertTrue(full, full.endsWith("http:\n  listen: \"127.0.0.1:1081\"\n"))

        val plain = ConfigData(server = "node.example:443", password = "p").toYaml()
        // An empty SNI, an empty obfs password and a null bandwidth leave out their whole
        // sections.
        assertFalse(plain.contains("obfs:") || plain.contains("bandwidth:") || plain.contains("sni:"))
    }

    private fun assertRejected(uri: String) {
        val error = runCatching { ConfigData.fromManualUri("x", uri, null) }.exceptionOrNull()
        assertTrue("$uri: $error", error is IllegalArgumentException)
    }
}
