package us.obdalix.hy2droid.data.backend

/**
 * A backend session: the bearer token, its expiry as the backend wrote it, and the user it belongs
 * to. BackendBootstrap builds it from stored preferences; BackendApiClient builds it under the
 * names of the backend's JSON fields through the companion's invoke.
 */
class AnonymousSession(
    val token: String,
    val expiresAt: String,
    val userId: String,
) {
    companion object {
        operator fun invoke(sessionToken: String, sessionExpiresAt: String, userId: String): AnonymousSession =
            AnonymousSession(token = sessionToken, expiresAt = sessionExpiresAt, userId = userId)
    }
}
