/*
 * Turns a TrackingEvent into a GET URL for the EDW tracking pixel and queues it on the shared
 * Volley RequestQueue, logging the response or the error. buildURL picks one of two parameter
 * layouts: action-end and action-completed events get the long names from buildActionEventURL, and
 * every other type gets the short edw-prefixed names. Both layouts read the visitor and session
 * ids from SessionManager and the zip code from AppPreferences while the URL is built. The URL
 * therefore reflects those values as they stand when trackEvent is called.
 */
package com.quanemex.tracking.v2

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.quanemex.util.SessionManager
import java.net.URLEncoder
import org.slf4j.LoggerFactory

object EDWTrackingService {
    private val LOG = LoggerFactory.getLogger(EDWTrackingService::class.java.simpleName)

    /**
     * Set as the tag of every queued request, so the queue can address these requests as one
     * group, for example to cancel them.
     */
    enum class EVENT_TAG(val tag: String) {

        EVENT("EVENT")
    }

    private val CONFIG_EDW_TRACKING_URL: String = "https://edw.tracking.example/edw/edw1x1.gif?"

    private fun buildActionEventURL(event: TrackingEvent): String {
        val openOrCloseAction = when (event.eventType) {
            TrackingEventType.ActionCompleted -> 1
            TrackingEventType.ActionEnd -> 1
            else -> 0
        }

        // base params
        var url = CONFIG_EDW_TRACKING_URL
        url += "&" + "schema_version=e17_1.0"
        url += "&" + "synpartner=ma2003"
        url += "&" + "web_platform=mobile_app"
        url += "&" + "page_category=mobile_app"

        // timestamp
        url += "&" + "timestamp=${event.timestamp}"
        url += "&" + "ts=${event.timestamp}"

        // visitor/session id
        url += "&" + "visitor_id=${SessionManager.visitorID}"
        url += "&" + "session_id=${SessionManager.sessionID}"

        url += "&" + "page_name=${event.pageName}"
        // Sends the type's own type string, not the enum name that crash reporting uses.
        url += "&" + "event_type=${event.eventType.type}"

        val zip = Dagger.get(AppPreferences::class.java).zip

        // An empty stored zip counts as missing, so the parameter is left out rather than sent
        // blank.
        if (zip != null && zip != "") {
            url += "&" + "user_zip_code=${zip}"
        }

        if (event.make != null) {
            // Free-text vehicle fields are URL-encoded, e.g. the make "Land Rover" is sent as
            // Land+Rover.
            val encoded = URLEncoder.encode(event.make, "UTF-8")
            url += "&" + "edwmk=${encoded}"
        }

        if (event.model != null) {
            val encoded = URLEncoder.encode(event.model, "UTF-8")
            url += "&" + "edwmdl=${encoded}"
        }

        // The year is also skipped when it holds the literal text "null".
        if (event.year != null && event.year != "null") {
            val encoded = URLEncoder.encode(event.year, "UTF-8")
            url += "&" + "edwyr=${encoded}"
        }

        if (event.modelLinkCode != null) {
            val encoded = URLEncoder.encode(event.modelLinkCode, "UTF-8")
            url += "&" + "model_link_code=${encoded}"
        }

        if (event.parameters != null && !event.parameters!!.isEmpty()) {
            var eventData: String = ""

            for ((key, value) in event.parameters!!) {
                // Parameters are flattened in map iteration order into key|value; pairs and
                // encoded as a single value. For example {a=1, b=2} becomes a|1;b|2;, which is
                // sent as a%7C1%3Bb%7C2%3B.
                eventData += key + "|" + value + ";"
            }
            val encoded = URLEncoder.encode(eventData, "UTF-8")
            url += "&" + "event_data=${encoded}"
        }
        return url
    }

    private fun buildURL(event: TrackingEvent): String {
        // Action-end and action-completed events use the other layout entirely, so everything
        // below applies only to the remaining types.
        if (event.eventType == TrackingEventType.ActionEnd || event.eventType == TrackingEventType.ActionCompleted) {
            return buildActionEventURL(event)
        }

        var url = CONFIG_EDW_TRACKING_URL

        // This first parameter follows the base URL's '?' directly, so it has no leading '&'.
        url += "edwsynpartner=ma2003"
        url += "&" + "edwcat=mobile_android_app"
        url += "&" + "edwtimestamp=${event.timestamp}"
        url += "&" + "ts=${event.timestamp}"
        url += "&" + "edwedck=${SessionManager.visitorID}"
        url += "&" + "edwck=${SessionManager.sessionID}"
        url += "&" + "edwpg=${event.pageName}"
        url += "&" + "eventtype=${event.eventType.type}"

        // On the "app launch" event, the UTM parameters are sent in the edwref and edwurl params
        // behind a hardcoded https://www.dummy-site.com URL.
        if (event.pageName == "mobile_app_app_launch") {
            var parsedUrlWithQueryString = ""

            if (event.parameters != null) {
                for ((key, value) in event.parameters!!) {
                    // Only keys that start with utm_ are kept, each as key=value&, so
                    // {utm_source=x, other=y} yields utm_source=x&. The result is encoded once and
                    // appended under both parameters, even when no utm_ keys exist.
                    if (key.startsWith("utm_")) {
                        parsedUrlWithQueryString += "$key=$value&"
                    }
                }
            }

            val encodedQuery = URLEncoder.encode(parsedUrlWithQueryString, "UTF-8")
            url += "&" + "edwref=https://www.dummy-site.com?${encodedQuery}"
            url += "&" + "edwurl=https://www.dummy-site.com?${encodedQuery}"
        }

        val zip = Dagger.get(AppPreferences::class.java).zip

        if (zip != null && zip != "") {
            url += "&" + "edwzipck=${zip}"
        }

        if (event.make != null) {
            val encoded = URLEncoder.encode(event.make, "UTF-8")
            url += "&" + "edwmk=${encoded}"
        }

        if (event.model != null) {
            val encoded = URLEncoder.encode(event.model, "UTF-8")
            url += "&" + "edwmdl=${encoded}"
        }

        if (event.year != null && event.year != "null") {
            val encoded = URLEncoder.encode(event.year, "UTF-8")
            url += "&" + "edwyr=${encoded}"
        }

        if (event.modelLinkCode != null) {
            val encoded = URLEncoder.encode(event.modelLinkCode, "UTF-8")
            url += "&" + "model_link_code=${encoded}"
        }

        if (event.parameters != null && !event.parameters!!.isEmpty()) {
            var eventData: String = ""

            for ((key, value) in event.parameters!!) {
                eventData += key + "|" + value + ";"
            }
            val encoded = URLEncoder.encode(eventData, "UTF-8")
            // Same flattening as in the action layout, but sent under the name eventdata.
            url += "&" + "eventdata=${encoded}"
        }

        return url
    }

    fun trackEvent(event: TrackingEvent) {
        val url = buildURL(event)
        LOG.debug("Sending EDW event: {}", url)

        val requestQueue = Dagger.get(RequestQueue::class.java)

        val request = QuanemexHeaderUtil.getStringRequestWithHeaders(
            Request.Method.GET, url, Response.Listener<String> { response ->
                if (response != "") {
                    LOG.debug("EDW Response: %s".format(response.toString()))
                }
            }, Response.ErrorListener { e ->
                LOG.error("Error Sending EDW event for pageName: {} type: {} error {}", event.pageName, event.eventType.type, e.toString())
            }
        )
        // Tagging must happen before add so that the queued request carries the tag.
        request.tag = EVENT_TAG.EVENT
        requestQueue.add(request)
    }
}
