package com.quanemex.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.quanemex.dagger.Dagger
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Holds the ids that tracking, leads and ads send with each call: the visitor id, which stays for
 * the life of the install, the session id, which changes after 30 minutes without use, and the
 * advertising id. The visitor id, session id and session count are kept in the default preferences
 * file, so they survive a process restart.
 */
object SessionManager {

    private val LOG: Logger = LoggerFactory.getLogger("SessionManager")

    private const val PREF_VISITOR_ID = "PREF_VISITOR_ID"
    private const val PREF_SESSION_ID = "PREF_SESSION_ID"
    private const val PREF_SESSION_LAST_USED = "PREF_SESSION_LAST_USED"
    private const val PREF_SESSION_COUNT = "PREF_SESSION_COUNT"

    /**
     * A session ends once its id has not been read for this long; the next read starts a new one.
     */
    private val SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30)

    private const val ADVERTISING_ID_CLIENT = "com.google.android.gms.ads.identifier.AdvertisingIdClient"

    /**
     * Opened on first use rather than when the object loads, so Dagger only has to be ready by
     * then.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(Dagger.get(Application::class.java))
    }

    /**
     * Created as a random UUID on the first read and stored. A value set here is stored exactly as
     * given, so an empty string stays empty instead of being replaced.
     */
    var visitorID: String
        @Synchronized get() {
            return sharedPrefs.getString(PREF_VISITOR_ID, null) ?: UUID.randomUUID().toString().also {
                sharedPrefs.edit().putString(PREF_VISITOR_ID, it).apply()
            }
        }
        @Synchronized set(value) {
            sharedPrefs.edit().putString(PREF_VISITOR_ID, value).apply()
        }

    /**
     * Every read counts as use and moves the session's end 30 minutes on. A read after the session
     * ended starts a new session with a new id.
     */
    val sessionID: String
        get() = useSession()

    /**
     * The number of sessions before the current one: 0 in the first session after install, 1 in
     * the second, and so on. Reading it counts as use of the session, like reading sessionID.
     */
    val sessionCount: Int
        @Synchronized get() {
            // Makes sure the count includes a session that has just timed out.
            useSession()
            return sharedPrefs.getInt(PREF_SESSION_COUNT, 0)
        }

    /**
     * Empty until requestAdvertisingId has found one, and stays empty when the user limits ad
     * tracking or the advertising id service is not available.
     */
    @Volatile
    var advertisingID: String = ""
        private set

    @Synchronized
    private fun useSession(): String {
        val now = System.currentTimeMillis()
        val storedId = sharedPrefs.getString(PREF_SESSION_ID, null)
        val lastUsed = sharedPrefs.getLong(PREF_SESSION_LAST_USED, 0L)
        val editor = sharedPrefs.edit()
        val sessionId = if (storedId == null || now - lastUsed > SESSION_TIMEOUT_MILLIS) {
            startSession(storedId != null, editor)
        } else {
            storedId
        }
        editor.putLong(PREF_SESSION_LAST_USED, now).apply()
        return sessionId
    }

    private fun startSession(hadPreviousSession: Boolean, editor: SharedPreferences.Editor): String {
        val sessionId = UUID.randomUUID().toString()
        editor.putString(PREF_SESSION_ID, sessionId)
        if (hadPreviousSession) {
            editor.putInt(PREF_SESSION_COUNT, sharedPrefs.getInt(PREF_SESSION_COUNT, 0) + 1)
        }
        LOG.debug("New session started: {}", sessionId)
        return sessionId
    }

    /**
     * Looks the advertising id up on the executor, because the lookup blocks. Google Play services'
     * advertising id client is optional: it is looked up by name, and when it is missing or fails
     * the id stays as it was.
     */
    fun requestAdvertisingId() {
        val context: Context = Dagger.get(Application::class.java)
        Dagger.get(ExecutorService::class.java).execute {
            try {
                val info = Class.forName(ADVERTISING_ID_CLIENT)
                        .getMethod("getAdvertisingIdInfo", Context::class.java)
                        .invoke(null, context)
                if (info != null) {
                    val limited = info.javaClass.getMethod("isLimitAdTrackingEnabled").invoke(info) as? Boolean ?: false
                    // A user who limits ad tracking is not targeted by advertising id.
                    advertisingID = if (limited) "" else (info.javaClass.getMethod("getId").invoke(info) as? String ?: "")
                }
            } catch (e: ClassNotFoundException) {
                LOG.debug("Advertising id client not available")
            } catch (e: Exception) {
                LOG.warn("Advertising id lookup failed", e)
            } catch (e: LinkageError) {
                LOG.warn("Advertising id lookup failed", e)
            }
        }
    }
}
