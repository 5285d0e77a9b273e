package us.obdalix.hy2droid.data.model

import java.io.Serializable
import java.net.URI
import java.net.URLDecoder

/**
 * The Hysteria2 client settings. MasterConfigStore writes them twice: as the client's YAML
 * (toYaml) and, for loadConfig, as this object through Java serialization. Every parameter has a
 * default, so ConfigData() is an empty config whose blank server and password mark it not ready.
 */
data class ConfigData(
    val name: String = "",
    // host:port, an IPv6 host in brackets.
    val server: String = "",
    val password: String = "",
    val sni: String = "",
    // The salamander obfuscation password; blank means no obfuscation.
    val obfsPassword: String = "",
    val insecure: Boolean = false,
    // One limit for upload and download; null leaves the bandwidth to the client.
    val bandwidthLimitMbps: Int? = null,
) : Serializable {

    fun toYaml(): String = buildString {
        appendLine("server: ${quoted(server)}")
        appendLine("auth: ${quoted(password)}")
        appendLine("tls:")
        if (sni.isNotBlank()) {
            appendLine("  sni: ${quoted(sni)}")
        }
        appendLine("  insecure: $insecure")
        if (obfsPassword.isNotBlank()) {
            appendLine("obfs:")
            appendLine("  type: salamander")
            appendLine("  salamander:")
            appendLine("    password: ${quoted(obfsPassword)}")
        }
        if (bandwidthLimitMbps != null) {
            appendLine("bandwidth:")
            appendLine("  up: \"$bandwidthLimitMbps mbps\"")
            appendLine("  down: \"$bandwidthLimitMbps mbps\"")
        }
        // The local HTTP proxy, the one NetworkHealthChecker probes through.
        appendLine("http:")
        appendLine("  listen: \"$HTTP_PROXY_LISTEN\"")
    }

    companion object {
        const val CONFIG_VERSION: Int = 1
        const val FIELD_COUNT: Int = 7
        const val HTTP_PROXY_LISTEN = "127.0.0.1:1081"
        private const val serialVersionUID: Long = 1L

        /**
         * Reads hysteria2://auth@host:port/?sni=..&insecure=1&obfs=salamander&obfs-password=..#label
         * (hy2:// too). The port defaults to 443; insecure is on for "1" or "true"; obfs-password
         * counts only with obfs=salamander, the one obfuscation Hysteria2 has. The label names the
         * config only when name is blank. Anything else is rejected with IllegalArgumentException.
         */
        fun fromManualUri(name: String, manualUri: String, bandwidthLimitMbps: Int?): ConfigData {
            val uri = URI(manualUri.trim())
            require(uri.scheme == "hysteria2" || uri.scheme == "hy2") { "Not a Hysteria2 URI: ${uri.scheme}" }
            val host = requireNotNull(uri.host) { "Hysteria2 URI has no host" }
            val port = if (uri.port == -1) 443 else uri.port
            val params = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val key = pair.substringBefore('=')
                val value = pair.substringAfter('=', "")
                decode(key) to decode(value)
            }
            val obfs = params["obfs"].orEmpty()
            require(obfs.isEmpty() || obfs == "salamander") { "Unsupported obfs: $obfs" }
            return ConfigData(
                name = name.ifBlank { uri.fragment.orEmpty() },
                server = "$host:$port",
                password = uri.userInfo.orEmpty(),
                sni = params["sni"].orEmpty(),
                obfsPassword = if (obfs == "salamander") params["obfs-password"].orEmpty() else "",
                insecure = params["insecure"].let { it == "1" || it.equals("true", ignoreCase = true) },
                bandwidthLimitMbps = bandwidthLimitMbps,
            )
        }

        private fun decode(text: String): String = URLDecoder.decode(text, Charsets.UTF_8.name())

        // A YAML double-quoted scalar.
        private fun quoted(text: String): String = buildString {
            append('"')
            for (ch in text) {
                when {
                    ch == '"' || ch == '\\' -> append('\\').append(ch)
                    ch < ' ' -> append("\\u%04x".format(ch.code))
                    else -> append(ch)
                }
            }
            append('"')
        }
    }
}
