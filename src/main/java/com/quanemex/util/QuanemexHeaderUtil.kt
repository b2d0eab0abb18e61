/*
 * Builds Volley JSON-object, JSON-array and string requests whose getHeaders overrides merge a
 * fixed base header set with optional custom, Content-Type and firewall headers, and wraps each
 * error listener so failures are reported to Crashlytics first. The String-body JSON-object
 * overloads all funnel into one builder, which also redirects mobilerest URLs to a configured
 * sandbox host. Header maps are rebuilt on each getHeaders call, and later puts override earlier
 * ones. The sandbox host is read once, when the object is first initialized.
 */
package com.quanemex.util

import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Helpers for building Volley requests that carry the app's standard headers and report errors to Crashlytics.
 */
object QuanemexHeaderUtil {

    /**
     * URLs starting with this prefix, ignoring case, are sent without the firewall headers.
     */
    private const val EDW_URL_BEGINNING = "https://edw."

    /**
     * Only errors whose class equals an entry exactly are skipped from Crashlytics; subclasses
     * still get reported.
     */
    private val ignorableErrors = listOf(NoConnectionError::class)

    private val appPreferences = Dagger.get(AppPreferences::class.java)

    /**
     * Both sandbox values are captured once at object initialization, so later changes to the
     * preference are not seen here, while isSandboxUrlEnabled is read on every request.
     */
    private val isSandboxUrlExists = appPreferences.sandboxUrl.isNotEmpty()
    private val sandboxUrl: String = appPreferences.sandboxUrl

    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            url: String,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener
    ): JsonObjectRequest {
        // Defaults to GET with no body and no custom headers.
        return getJsonObjectRequestWithHeaders(Request.Method.GET, url, listener, errorListener)
    }

    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            url: String,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener,
            customHeaders: Map<String, String>?
    ): JsonObjectRequest {
        return getJsonObjectRequestWithHeaders(
                Request.Method.GET, url, listener, errorListener, customHeaders
        )
    }

    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            method: Int,
            url: String,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener
    ): JsonObjectRequest {
        return getJsonObjectRequestWithHeaders(
                method, url, listener, errorListener, null
        )
    }

    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            method: Int,
            url: String,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener,
            customHeaders: Map<String, String>?
    ): JsonObjectRequest {
        // Passes a null String body, so this chain ends in the String-body builder below.
        return getJsonObjectRequestWithHeaders(
                method, url, null, listener, errorListener, customHeaders
        )
    }

    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            method: Int,
            url: String,
            jsonRequest: String?,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener
    ): JsonObjectRequest {
        return getJsonObjectRequestWithHeaders(
                method, url, jsonRequest, listener, errorListener, null
        )
    }

    /**
     * Each String-body overload lands here; a non-null body is parsed eagerly, so malformed JSON
     * throws a JSONException while the request is being built.
     */
    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            method: Int,
            url: String,
            jsonRequest: String?,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener,
            customHeaders: Map<String, String>?
    ): JsonObjectRequest {

        // Redirect mobilerest calls to the sandbox host when one is configured and enabled
        val updatedURL = if (appPreferences.isSandboxUrlEnabled && isSandboxUrlExists && url.contains("mobilerest")) {
            "https://$sandboxUrl${url.split("quanemex.com")[1]}"
        } else url

        // The part of the URL after the first "quanemex.com" is appended to the sandbox host, so a
        // mobilerest URL with path /mobilerest/items becomes the sandbox host followed by
        // /mobilerest/items.
        return object : JsonObjectRequest(
                method,
                updatedURL,
                jsonRequest.createJsonObjectFromString(),
                listener,
                appendErrorListenerWithCrashlytics(errorListener)
        ) {
            /**
             * Order matters: custom headers override the base ones, Content-Type for POST or PUT
             * overrides a custom one, and firewall headers go in last, checked against the
             * rewritten URL.
             */
            override fun getHeaders(): MutableMap<String, String> {
                return QuanemexHeaderUtil.getHeaders().apply {
                    customHeaders?.let { putAll(it) }
                    addContentTypeHeaderIfNeeded(method, this)
                    addFirewallHeadersIfNeeded(updatedURL, this)
                }
            }
        }
    }

    /**
     * Unlike the String-body builder, this one adds no custom headers, no Content-Type and does no
     * sandbox redirect.
     */
    @JvmStatic
    fun getJsonObjectRequestWithHeaders(
            method: Int,
            url: String,
            jsonRequest: JSONObject,
            listener: Response.Listener<JSONObject>,
            errorListener: Response.ErrorListener
    ): JsonObjectRequest {
        return object : JsonObjectRequest(
                method,
                url,
                jsonRequest,
                listener,
                appendErrorListenerWithCrashlytics(errorListener)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return QuanemexHeaderUtil.getHeaders().apply {
                    addFirewallHeadersIfNeeded(url, this)
                }
            }
        }
    }


    @JvmStatic
    fun getJsonArrayRequestWithHeaders(
            url: String,
            listener: Response.Listener<JSONArray>,
            errorListener: Response.ErrorListener
    ): JsonArrayRequest {
        // This Volley constructor always issues a GET, so no Content-Type is added.
        return object : JsonArrayRequest(
                url,
                listener,
                appendErrorListenerWithCrashlytics(errorListener)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return QuanemexHeaderUtil.getHeaders().apply {
                    addFirewallHeadersIfNeeded(url, this)
                }
            }
        }
    }

    @JvmStatic
    fun getStringRequestWithHeaders(
            method: Int,
            url: String,
            listener: Response.Listener<String>,
            errorListener: Response.ErrorListener
    ): StringRequest {
        return object : StringRequest(
                method,
                url,
                listener,
                appendErrorListenerWithCrashlytics(errorListener)
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return QuanemexHeaderUtil.getHeaders().apply {
                    addContentTypeHeaderIfNeeded(method, this)
                    addFirewallHeadersIfNeeded(url, this)
                }
            }
        }
    }

    /**
     * Only POST and PUT get the JSON Content-Type, overwriting any existing value; other methods
     * leave the map unchanged.
     */
    fun addContentTypeHeaderIfNeeded(requestMethod: Int, existingHeaders: MutableMap<String, String>) {
        when (requestMethod) {
            Request.Method.POST, Request.Method.PUT -> existingHeaders["Content-Type"] = "application/json"
        }
    }

    @JvmStatic
    fun addFirewallHeadersIfNeeded(url: String, existingHeaders: MutableMap<String, String>) {
        // Every host except the EDW prefix gets the firewall headers, which replace any Accept or
        // Accept-Language already present.
        if (url.shouldAddFirewallHeaders()) {
            existingHeaders.putAll(headersForFirewall)
        }
    }

    /**
     * A null string maps to a null body instead of an empty JSON object.
     */
    private fun String?.createJsonObjectFromString(): JSONObject? {
        return if (this != null) {
            JSONObject(this)
        } else null
    }

    @JvmStatic
    fun getHeaders(): HashMap<String, String> {
        // A new map is built on each call, so callers can add to it without affecting other
        // requests.
        return HashMap<String, String>().apply {
            put("Referer", "https://www.quanemex.com")
            put("x-artifact-id", "quanemex-android")
            put("x-artifact-version", "11.45.103304")
            put("x-client-action-name", "quanemex-android-anypage")
        }
    }

    @JvmStatic
    val headersForFirewall: HashMap<String, String>
        get() {
            // Also rebuilt on each access, so putAll callers never share one instance.
            return HashMap<String, String>().apply {
                put("Accept", "*/*")
                put("Accept-Language", "en-US,en;q=0.9")
            }
        }

    @JvmStatic
    fun appendErrorListenerWithCrashlytics(clientErrorListener: Response.ErrorListener): Response.ErrorListener {
        // Logging runs before the caller's listener, and any exception in it is caught, so the
        // caller still receives the error.
        return Response.ErrorListener { error ->
            error.logNonIgnorableErrorToCrashlytics()
            clientErrorListener.onErrorResponse(error)
        }
    }

    /**
     * The Crashlytics instance is looked up on each error; any failure in lookup or logging is
     * only written to Logcat.
     */
    private fun VolleyError.logNonIgnorableErrorToCrashlytics() {
        if (!isIgnorableError()) {
            try {
                with(Dagger.get(FirebaseCrashlytics::class.java)) {
                    val responseDetails = createResponseDetailsLogMessage()
                    log(responseDetails)
                    recordException(this@logNonIgnorableErrorToCrashlytics)
                    Log.e(QuanemexHeaderUtil::class.qualifiedName, message, this@logNonIgnorableErrorToCrashlytics)
                    Log.w(QuanemexHeaderUtil::class.qualifiedName, responseDetails)
                }
            } catch (e: Exception) {
                Log.e(QuanemexHeaderUtil::class.qualifiedName, e.message, e)
            }
        }
    }

    /**
     * Same as any(): true when an ignorable class matches this error's runtime class.
     */
    private fun VolleyError.isIgnorableError() =
            !ignorableErrors.none { it == this::class }

    private fun VolleyError.createResponseDetailsLogMessage(): String {
        // When no response was received, a placeholder keeps the message well formed, e.g. "code:
        // -1, headers: [], body: NetworkResponse is null, cached: false, time ms: -1".
        val response = networkResponse ?: createNonExistentResponse()
        response.apply {
            return "Response details - code: $statusCode, headers: $allHeaders, body: ${data.toString(Charsets.UTF_8)}," +
                    " cached: $notModified, time ms: $networkTimeMs"
        }
    }

    /**
     * Arguments are status code, body bytes, not-modified flag, network time in ms and an empty
     * header list.
     */
    private fun createNonExistentResponse() =
            NetworkResponse(-1, "NetworkResponse is null".toByteArray(), false, -1, emptyList())

    private fun String.shouldAddFirewallHeaders(): Boolean {
        return !this.lowercase(Locale.ROOT).startsWith(EDW_URL_BEGINNING)
    }
}
