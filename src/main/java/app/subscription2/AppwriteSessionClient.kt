/*
 * Builds one Appwrite client with account, database and function services and keeps an anonymous
 * user session alive for callers. getInstance creates a single shared instance on first use.
 * ensureSession checks the stored user id against the server and creates a new anonymous session
 * when none is stored or the server answers 401. withSessionRetry runs a call and, after a 401,
 * creates a fresh session and runs the call once more. Both paths share verifiedUserId and
 * lastVerifiedAt under sessionMutex.
 */
package app.subscription2

import android.content.Context
import android.util.Log
import app.keys.EncryptedPreferenceStore
import app.keys.StringDecoder
import app.keys.DeviceUtils
import kotlinx.coroutines.sync.Mutex
import io.appwrite.Client
import io.appwrite.services.Account
import io.appwrite.services.Databases
import io.appwrite.services.Functions

/**
 * Singleton wrapper around the shared Appwrite SDK [Client] with anonymous session management.
 */
class AppwriteSessionClient(
    context: Context,
    private val prefs: EncryptedPreferenceStore
) {
    val account: Account
    val databases: Databases
    val functions: Functions
    /**
     * A coroutine Mutex is not reentrant, so code that holds it must not call ensureSession, or it
     * would suspend forever.
     */
    private val sessionMutex = Mutex()
    /**
     * The last user id the server confirmed; Volatile so reads outside the mutex see the latest
     * value.
     */
    @Volatile private var verifiedUserId: String? = null
    /**
     * Epoch milliseconds of that confirmation; 0 means no valid verification, so the next
     * ensureSession asks the server.
     */
    @Volatile private var lastVerifiedAt: Long = 0L

    init {
        // Endpoint and project id are stored encoded.
        val client = Client(context)
            .setEndpoint(
                DeviceUtils.xorDecode(
                    intArrayOf(
                        34, 15, 90, 45, 108, 89, 103, 24, 2, 124, 33, 83, 1, 119, 32, 8, 57, 30,
                        0, 62, 112, 14, 103, 65, 93
                    )
                )
            )
            .setProject(
                DeviceUtils.xorDecode(
                    intArrayOf(
                        124, 66, 72, 62, 41, 2, 127, 84, 92, 41, 101, 14, 21, 62, 116, 11, 114,
                        78, 23, 63
                    )
                )
            )
            .setSelfSigned(false)
        functions = Functions(client)
        databases = Databases(client)
        account = Account(client)
    }

    companion object {
        /** Shared instance of the client. */
        @Volatile var instance: AppwriteSessionClient? = null

        /** Get or create the shared instance. */
        fun getInstance(context: Context, prefs: EncryptedPreferenceStore): AppwriteSessionClient {
            // Lock-free fast path; the second check inside synchronized stops two threads from
            // each building a client.
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                // Uses the application context so the shared instance holds no Activity; prefs
                // from later calls are ignored once an instance exists.
                return AppwriteSessionClient(context.applicationContext, prefs).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Ensure a valid anonymous session exists.
     * Verifies the cached session (skipping account.get() when recently verified),
     * and creates a new one if expired or missing.
     * Returns the user ID of the current anonymous session.
     */
    suspend fun ensureSession(): String {
        sessionMutex.lock()
        try {
            val storedUserId = prefs.preferences.getString(StringDecoder.decodeString16(), null)

            if (!storedUserId.isNullOrEmpty()) {
                val now = System.currentTimeMillis()
                // A verification stays valid for 30 minutes.
                if (storedUserId == verifiedUserId && now - lastVerifiedAt < 1_800_000L) {
                    // For example, verified at 10:00 and called at 10:20: 1,200,000 ms is under
                    // 1,800,000, so no network call is made.
                    return storedUserId
                }
                try {
                    val session = account.get()
                    if (session.id == storedUserId) {
                        lastVerifiedAt = now
                        verifiedUserId = storedUserId
                        return storedUserId
                    } else {
                        // The server knows a different account than the stored one, so the
                        // server's id replaces it.
                        prefs.putString(StringDecoder.decodeString16(), session.id)
                        lastVerifiedAt = now
                        verifiedUserId = session.id
                        return session.id
                    }
                } catch (e: io.appwrite.exceptions.AppwriteException) {
                    // Only 401, meaning no valid session, falls through to create one; other
                    // errors reach the caller with the cache unchanged.
                    if (e.code != 401) {
                        throw e
                    }
                }
            }

            // Reached when nothing is stored or the session was rejected; the user id and the
            // session id go under separate keys.
            val newSession = account.createAnonymousSession()
            prefs.putString(StringDecoder.decodeString16(), newSession.userId)
            prefs.putString(StringDecoder.decodeString19(), newSession.id)
            lastVerifiedAt = System.currentTimeMillis()
            verifiedUserId = newSession.userId
            return newSession.userId
        } finally {
            sessionMutex.unlock()
        }
    }

    /**
     * Run [block] with automatic session recovery on 401 errors.
     * Failed blocks are retried exactly once.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun <T> withSessionRetry(block: suspend () -> T): T {
        return try {
            block()
        } catch (e: io.appwrite.exceptions.AppwriteException) {
            if (e.code != 401) throw e
            sessionMutex.lock()
            try {
                // Cleared first so a concurrent ensureSession checks the server instead of
                // trusting the old id.
                lastVerifiedAt = 0L
                verifiedUserId = null
            } finally {
                sessionMutex.unlock()
            }
            try {
                val session = account.createAnonymousSession()
                prefs.putString(StringDecoder.decodeString16(), session.userId)
                prefs.putString(StringDecoder.decodeString19(), session.id)
                sessionMutex.lock()
                try {
                    lastVerifiedAt = System.currentTimeMillis()
                    verifiedUserId = session.userId
                } finally {
                    sessionMutex.unlock()
                }
            } catch (retryErr: Exception) {
                // The recovery error is only logged; the caller gets the original 401.
                Log.e("AppwriteClient", "session auto-recovery failed", retryErr)
                throw e
            }
            // This second run is not retried, so any error from it, another 401 included, goes
            // straight to the caller.
            block()
        }
    }
}
