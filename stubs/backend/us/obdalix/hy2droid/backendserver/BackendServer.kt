// Stands in for the app's backend server (the HTTP API that data.backend.BackendApiClient calls):
// anonymous and password accounts, bearer-token sessions, plans and the purchase context, the
// per-user VPN bootstrap (a Hysteria2 URI or an AmneziaWG config), promo codes and Google purchase
// verification. It serves on 127.0.0.1 only. No account starts entitled and no promo code exists:
// only a test's own call of grantEntitlement or addPromoCode lets anyone in. Google purchases
// never verify: this server has no Play access.
package us.obdalix.hy2droid.backendserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class BackendServer {
    private val random = SecureRandom()
    private val usersById = HashMap<String, User>()
    private val usersByEmail = HashMap<String, User>()
    private val sessions = HashMap<String, Session>()
    private val promoCodes = HashMap<String, PromoCode>()
    private val obfsPassword = randomToken(12)
    private val nodeWgKeys = x25519KeyPair()
    private var server: HttpServer? = null
    private var transport = HYSTERIA2
    private var withAmneziaWgConfig = true
    private var lastAnonymousUserId: String? = null
    private var nextWgAddress = 2

    /** Serves on 127.0.0.1 (port 0: any free port) and returns the base URL the client takes. */
    @Synchronized
    fun start(port: Int): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/api/", ::handle)
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/api"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Gives the user (id or e-mail) an entitlement that runs until endsAt. */
    @Synchronized
    fun grantEntitlement(userIdOrEmail: String, trial: Boolean, endsAt: Instant) {
        val user = usersById[userIdOrEmail] ?: usersByEmail[userIdOrEmail]
            ?: throw IllegalArgumentException("No such user: $userIdOrEmail")
        user.entitlement = Entitlement(trial, endsAt)
    }

    /** Adds a code that each user may redeem once for days of access (trial access if trial). */
    @Synchronized
    fun addPromoCode(code: String, trial: Boolean, days: Int) {
        promoCodes[code] = PromoCode(trial, days)
    }

    /**
     * HYSTERIA2 or AMNEZIAWG: what /vpn/bootstrap hands out from now on. Without the AmneziaWG
     * config, AMNEZIAWG is named but only the Hysteria2 URI is handed out.
     */
    @Synchronized
    fun setTransport(transport: String, withAmneziaWgConfig: Boolean = true) {
        require(transport == HYSTERIA2 || transport == AMNEZIAWG) { "Unknown transport: $transport" }
        this.transport = transport
        this.withAmneziaWgConfig = withAmneziaWgConfig
    }

    /** The user the latest anonymous bootstrap created, or null. */
    @Synchronized
    fun lastAnonymousUserId(): String? = lastAnonymousUserId

    // ---- HTTP ----

    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            val path = exchange.requestURI.path.removePrefix("/api")
            val data = synchronized(this) { route(exchange.requestMethod, path, exchange) }
            200 to JSONObject().put("data", data)
        } catch (error: ApiError) {
            error.status to errorBody(error.code, error.message)
        } catch (error: JSONException) {
            400 to errorBody("bad_request", error.message)
        } catch (error: RuntimeException) {
            500 to errorBody("internal", error.toString())
        }
        val bytes = reply.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun errorBody(code: String, message: String?) =
        JSONObject().put("error", JSONObject().put("code", code).put("message", message))

    private fun route(method: String, path: String, exchange: HttpExchange): JSONObject =
        when ("$method $path") {
            "POST /auth/anonymous/bootstrap" -> anonymousBootstrap(body(exchange))
            "POST /auth/password/register" -> register(body(exchange), optionalUser(exchange))
            "POST /auth/password/login" -> login(body(exchange))
            "GET /purchase/context" -> purchaseContext(requireUser(exchange))
            "GET /plans" -> plans()
            "GET /vpn/bootstrap" -> vpnBootstrap(requireUser(exchange))
            "POST /promo/redeem" -> redeem(requireUser(exchange), body(exchange))
            "POST /purchase/verify/google" -> verifyGoogle(requireUser(exchange), body(exchange))
            else -> throw ApiError(404, "not_found", "No endpoint $method $path")
        }

    private fun body(exchange: HttpExchange) =
        JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))

    private fun optionalUser(exchange: HttpExchange): User? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        if (!header.startsWith("Bearer ")) return null
        val session = sessions[header.removePrefix("Bearer ")] ?: return null
        if (session.expiresAt.isBefore(Instant.now())) return null
        return usersById[session.userId]
    }

    private fun requireUser(exchange: HttpExchange): User =
        optionalUser(exchange) ?: throw ApiError(401, "unauthorized", "Missing, unknown or expired session token")

    // ---- Accounts and sessions ----

    private fun anonymousBootstrap(request: JSONObject): JSONObject {
        request.getString("platform")
        val user = newUser()
        lastAnonymousUserId = user.id
        return sessionReply(user)
    }

    // A valid anonymous session sent along becomes the account (it keeps its entitlement).
    private fun register(request: JSONObject, guest: User?): JSONObject {
        val email = request.getString("email").trim().lowercase()
        val password = request.getString("password")
        if (!email.contains('@')) throw ApiError(400, "invalid_email", "Enter a valid e-mail address")
        if (password.length < 8) throw ApiError(400, "weak_password", "The password needs at least 8 characters")
        if (email in usersByEmail) throw ApiError(409, "email_taken", "An account with this e-mail already exists")
        val user = if (guest != null && guest.email == null) guest else newUser()
        user.email = email
        user.salt = ByteArray(16).also { random.nextBytes(it) }
        user.passwordHash = hash(password, user.salt)
        usersByEmail[email] = user
        return sessionReply(user)
    }

    private fun login(request: JSONObject): JSONObject {
        val user = usersByEmail[request.getString("email").trim().lowercase()]
        val password = request.getString("password")
        if (user == null || !MessageDigest.isEqual(user.passwordHash, hash(password, user.salt))) {
            throw ApiError(401, "invalid_credentials", "Wrong e-mail or password")
        }
        return sessionReply(user)
    }

    private fun sessionReply(user: User): JSONObject {
        val token = randomToken(32)
        val session = Session(user.id, Instant.now().plus(SESSION_LIFETIME))
        sessions[token] = session
        return JSONObject()
            .put("sessionToken", token)
            .put("sessionExpiresAt", session.expiresAt.toString())
            .put("userId", user.id)
            .put("email", user.email ?: JSONObject.NULL)
    }

    private fun newUser(): User {
        val user = User(id = "usr_" + randomToken(9), vpnPassword = randomToken(18))
        usersById[user.id] = user
        return user
    }

    // ---- Plans and purchases ----

    // Purchases stay off: this server cannot verify store purchases.
    private fun plans(): JSONObject = JSONObject()
        .put("policy", JSONObject().put("storePurchaseAllowed", false))
        .put("plans", JSONArray().put(plan("monthly", "1 month", 30, 39900)).put(plan("yearly", "12 months", 365, 299900)))

    private fun plan(code: String, name: String, days: Int, amountMinor: Int) = JSONObject()
        .put("code", code)
        .put("displayName", name)
        .put("billingPeriodDays", days)
        .put("googlePlayProductId", "vpn_$code")
        .put("appStoreProductId", "vpn.$code")
        .put("displayPrice", JSONObject().put("amountMinor", amountMinor).put("currency", "RUB"))

    private fun purchaseContext(user: User) = JSONObject()
        .put("userId", user.id)
        .put("googlePlayObfuscatedAccountId", sha256Hex(user.id))
        .put("appStoreAppAccountToken", user.appAccountToken.toString())
        .put("googlePlayVerificationReady", false)
        .put("appStoreVerificationReady", false)

    private fun verifyGoogle(user: User, request: JSONObject): JSONObject {
        val payload = request.getJSONObject("payload")
        payload.getString("purchaseToken")
        payload.getString("packageName")
        return entitlementFields(JSONObject(), user.entitlement)
            .put("accepted", false)
            .put("status", "unverified")
            .put("note", "Google Play verification is not configured on this server")
            .put("productCode", JSONObject.NULL)
    }

    private fun redeem(user: User, request: JSONObject): JSONObject {
        val promo = promoCodes[request.getString("code").trim()]
        if (promo == null || user.id in promo.redeemedBy) {
            return entitlementFields(JSONObject(), user.entitlement)
                .put("accepted", false)
                .put("message", if (promo == null) "Unknown promo code" else "This promo code was already used")
        }
        promo.redeemedBy += user.id
        val now = Instant.now()
        val current = user.entitlement?.takeIf { it.endsAt.isAfter(now) }
        // Days add to a running entitlement; a trial code never turns a paid one into a trial.
        val entitlement = Entitlement(
            trial = promo.trial && (current == null || current.trial),
            endsAt = (current?.endsAt ?: now).plus(Duration.ofDays(promo.days.toLong())),
        )
        user.entitlement = entitlement
        return entitlementFields(JSONObject(), entitlement)
            .put("accepted", true)
            .put("message", "Promo code applied")
    }

    private fun entitlementFields(reply: JSONObject, entitlement: Entitlement?): JSONObject = reply
        .put("entitlementStatus", entitlement?.status() ?: JSONObject.NULL)
        .put("entitlementEndsAt", entitlement?.endsAt?.toString() ?: JSONObject.NULL)

    // ---- VPN bootstrap ----

    private fun vpnBootstrap(user: User): JSONObject {
        val entitlement = user.entitlement
        val reply = JSONObject().put("transport", transport)
        if (entitlement != null) {
            reply.put(
                "entitlement",
                JSONObject()
                    .put("status", entitlement.status())
                    .put("isTrial", entitlement.trial)
                    .put("endsAt", entitlement.endsAt.toString()),
            )
        }
        if (entitlement == null || !entitlement.endsAt.isAfter(Instant.now())) {
            return reply
                .put("allowed", false)
                .put("reason", if (entitlement == null) "no_entitlement" else "entitlement_expired")
                .put("manualUri", JSONObject.NULL)
                .put("bandwidthLimitMbps", JSONObject.NULL)
        }
        reply.put("allowed", true)
            .put("reason", JSONObject.NULL)
            .put("bandwidthLimitMbps", if (entitlement.trial) TRIAL_BANDWIDTH_MBPS else JSONObject.NULL)
        if (transport == AMNEZIAWG && withAmneziaWgConfig) {
            return reply.put("manualUri", JSONObject.NULL).put("amneziaWgConfig", amneziaWgConfig(user))
        }
        return reply.put(
            "manualUri",
            "hysteria2://${encode(user.vpnPassword)}@$NODE_HOST:$HYSTERIA2_PORT/?sni=$NODE_SNI&insecure=1" +
                "&obfs=salamander&obfs-password=${encode(obfsPassword)}#${encode("Hy2droid ${user.id}")}",
        )
    }

    // The user's AmneziaWG peer: its own key pair and tunnel address, made on first use.
    private fun amneziaWgConfig(user: User): String {
        val keys = user.wgKeys ?: x25519KeyPair().also {
            user.wgKeys = it
            user.wgAddress = "10.8.0.${nextWgAddress++}/32"
        }
        val base64 = Base64.getEncoder()
        return """
            |[Interface]
            |PrivateKey = ${base64.encodeToString(keys.first)}
            |Address = ${user.wgAddress}
            |DNS = 1.1.1.1
            |Jc = 4
            |Jmin = 40
            |Jmax = 70
            |S1 = 0
            |S2 = 0
            |H1 = 1
            |H2 = 2
            |H3 = 3
            |H4 = 4
            |
            |[Peer]
            |PublicKey = ${base64.encodeToString(nodeWgKeys.second)}
            |AllowedIPs = 0.0.0.0/0, ::/0
            |Endpoint = $NODE_HOST:$AMNEZIAWG_PORT
            |PersistentKeepalive = 25
            |""".trimMargin()
    }

    // ---- Helpers ----

    private fun randomToken(bytes: Int): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also { random.nextBytes(it) })

    private class User(val id: String, val vpnPassword: String) {
        val appAccountToken: UUID = UUID.randomUUID()
        var email: String? = null
        var salt = ByteArray(0)
        var passwordHash = ByteArray(0)
        var entitlement: Entitlement? = null
        var wgKeys: Pair<ByteArray, ByteArray>? = null
        var wgAddress = ""
    }

    private class Session(val userId: String, val expiresAt: Instant)

    private class Entitlement(val trial: Boolean, val endsAt: Instant) {
        fun status() = if (endsAt.isAfter(Instant.now())) "active" else "expired"
    }

    private class PromoCode(val trial: Boolean, val days: Int) {
        val redeemedBy = HashSet<String>()
    }

    private class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

    companion object {
        const val HYSTERIA2 = "hysteria2"
        const val AMNEZIAWG = "amneziawg"

        private val SESSION_LIFETIME = Duration.ofDays(30)
        // A trial entitlement is served with this bandwidth limit; a paid one with none.
        private const val TRIAL_BANDWIDTH_MBPS = 20
        // The VPN node the bootstrap hands out: a Hysteria2 server or AmneziaWG peer on this machine.
        private const val NODE_HOST = "127.0.0.1"
        private const val HYSTERIA2_PORT = 8443
        private const val AMNEZIAWG_PORT = 51820
        private const val NODE_SNI = "vpn.localhost"

        /** Runs the server on its own (BackendServer [port]) for a manual run of the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("Backend stand-in on $url (run the app with -Dhy2droid.backend.url=$url)")
        }

        private fun encode(text: String) = URLEncoder.encode(text, "UTF-8").replace("+", "%20")

        private fun hash(password: String, salt: ByteArray): ByteArray =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

        private fun sha256Hex(text: String) =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        // Raw 32-byte X25519 keys (private, public) as WireGuard writes them: the last 32 bytes of
        // the PKCS#8 and X.509 encodings.
        private fun x25519KeyPair(): Pair<ByteArray, ByteArray> {
            val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
            return pair.private.encoded.takeLast(32).toByteArray() to pair.public.encoded.takeLast(32).toByteArray()
        }
    }
}
