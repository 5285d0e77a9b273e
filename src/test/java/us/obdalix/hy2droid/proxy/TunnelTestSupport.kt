package us.obdalix.hy2droid.proxy

import android.net.IpPrefix
import android.net.RouteInfo
import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * The host's part of VpnService.Builder.establish: this machine has no tun device, so a pipe stands
 * in for the descriptor. It keeps the routes the real builder collected, and waits on [gate] when a
 * test wants to see the tunnel while it is still being set up.
 */
@Implements(VpnService.Builder::class)
class ShadowTunBuilder {
    @field:RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    fun establish(): ParcelFileDescriptor {
        routes = ReflectionHelpers.getField<List<RouteInfo>>(builder, "mRoutes").toList()
        gate?.await(20, TimeUnit.SECONDS)
        // The host's end of the pipe goes unused: the core stand-in moves no packets.
        val (tun, host) = ParcelFileDescriptor.createPipe()
        host.close()
        return tun
    }

    companion object {
        @Volatile var routes: List<RouteInfo> = emptyList()
        @Volatile var gate: CountDownLatch? = null

        fun excluded(): Set<IpPrefix> = routes.filter { it.type == RouteInfo.RTN_THROW }.map { it.destination }.toSet()

        fun routed(): Set<IpPrefix> = routes.filter { it.type == RouteInfo.RTN_UNICAST }.map { it.destination }.toSet()
    }
}

/** Answers every request on 127.0.0.1:[port] with [statusLine], as the core's local HTTP proxy would. */
class StatusResponder(private val statusLine: String, port: Int = 1081) : AutoCloseable {
    private val socket = ServerSocket().apply {
        reuseAddress = true
        bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
    }
    private val worker = thread(isDaemon = true) {
        while (!socket.isClosed) {
            val client = runCatching { socket.accept() }.getOrNull() ?: break
            client.use {
                val reader = it.getInputStream().bufferedReader()
                while (!reader.readLine().isNullOrEmpty()) Unit
                it.getOutputStream().write("$statusLine\r\n\r\n".toByteArray())
                // The prober hangs up first, so no TIME_WAIT is left on this port for the next responder.
                it.soTimeout = 5000
                runCatching { while (reader.read() != -1) Unit }
            }
        }
    }

    // Waits for the last connection to end, so the next responder finds the port free.
    override fun close() {
        socket.close()
        worker.join()
    }
}
