package us.obdalix.hy2droid.proxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

public final class NetworkHealthChecker {
    public static final NetworkHealthChecker INSTANCE = new NetworkHealthChecker();

    private static final String HTTP_HOST = "127.0.0.1";
    private static final int HTTP_PORT = 1081;

    /**
     * The endpoints are tried in this order: two paths expect an empty 204 reply and one asks for
     * a root page, and any 2xx status counts as reachable.
     */
    public static final List ENDPOINTS = CollectionsKt.listOf(new HealthEndpoint[]{
            new HealthEndpoint("cp.cloudflare.com", "/generate_204"),
            new HealthEndpoint("clients3.google.com", "/generate_204"),
            new HealthEndpoint("api.ipify.org", "/"),
    });

    // Default-argument variant: bit 0 of mask selects a 4000 ms timeout.
    public static boolean anyEndpointReachable$default(NetworkHealthChecker checker, int timeoutMillis, int mask, Object marker) {
        return checker.anyEndpointReachable((mask & 1) != 0 ? 4000 : timeoutMillis);
    }

    /**
     * Returns false for an empty list. Each probe failure, such as a timeout or a refused
     * connection, is turned into false so the loop moves on to the next endpoint instead of
     * throwing. False comes back only when every probe fails or answers outside 2xx.
     */
    public final boolean anyEndpointReachable(int timeoutMillis) {
        List endpoints = ENDPOINTS;
        if (endpoints instanceof Collection && endpoints.isEmpty()) {
            return false;
        }
        Iterator iterator = endpoints.iterator();
        while (iterator.hasNext()) {
            HealthEndpoint endpoint = (HealthEndpoint) iterator.next();
            Object result;
            try {
                result = INSTANCE.probeEndpoint(endpoint, timeoutMillis);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            if (result instanceof Result.Failure) {
                result = Boolean.FALSE;
            }
            if ((Boolean) result) {
                return true;
            }
        }
        return false;
    }

    public final boolean probeEndpoint(HealthEndpoint endpoint, int timeoutMillis) throws IOException {
        Socket socket = new Socket();
        boolean reachable;
        try {
            // The read timeout bounds the readLine below, so a proxy that accepts but never
            // answers costs about timeoutMillis per blocking read, and the connect has its own
            // wait of the same length.
            socket.setSoTimeout(timeoutMillis);
            socket.connect(new InetSocketAddress(HTTP_HOST, HTTP_PORT), timeoutMillis);

            Charset charset = StandardCharsets.US_ASCII;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), charset));
            // The absolute URI in the request line is the form an HTTP proxy expects. Host is
            // repeated, and Connection: close asks that the connection end after one response.
            String request = "GET http://" + endpoint.getHost() + endpoint.getPath() + " HTTP/1.1\r\n"
                    + "Host: " + endpoint.getHost() + "\r\n"
                    + "Connection: close\r\n"
                    + "User-Agent: BlockBusterVPN/1.0\r\n\r\n";
            writer.write(request);
            writer.flush();

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), charset));
            String statusLine;
            try {
                // Only the status line is read, and any headers or body are ignored.
                statusLine = reader.readLine();
            } catch (Throwable e) {
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            CloseableKt.closeFinally(reader, null);

            List parts;
            String codeText;
            Integer statusCode;
            // For "HTTP/1.1 204 No Content" the second space-separated token is "204", which
            // parses and falls in 200..299, so the result is true. A null line at end of stream, a
            // missing second token or a non-numeric one gives null and therefore false.
            if (statusLine != null && (parts = StringsKt.split(statusLine, new String[]{" "}, false, 0)) != null
                    && (codeText = (String) CollectionsKt.getOrNull(parts, 1)) != null) {
                statusCode = StringsKt.toIntOrNull(codeText);
            } else {
                statusCode = null;
            }
            reachable = statusCode != null && new IntRange(200, 299).contains(statusCode.intValue());
        } catch (Throwable e) {
            CloseableKt.closeFinally(socket, e);
            throw e;
        }
        CloseableKt.closeFinally(socket, null);
        return reachable;
    }

    /**
     * Value pair compared by host and path, with hashCode folding them as host hash times 31 plus
     * path hash, consistent with equals.
     */
    public static final class HealthEndpoint {
        public final String host;
        public final String path;

        public HealthEndpoint(String host, String path) {
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(path, "path");
            this.host = host;
            this.path = path;
        }

        public final String getHost() {
            return host;
        }

        public final String getPath() {
            return path;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HealthEndpoint)) {
                return false;
            }
            HealthEndpoint other = (HealthEndpoint) obj;
            if (!Intrinsics.areEqual(host, other.host)) {
                return false;
            }
            if (!Intrinsics.areEqual(path, other.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return host.hashCode() * 31 + path.hashCode();
        }

        @Override
        public String toString() {
            return "HealthEndpoint(host=" + host + ", path=" + path + ")";
        }
    }
}
