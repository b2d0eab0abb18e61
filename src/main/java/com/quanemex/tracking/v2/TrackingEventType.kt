/*
 * Lists the kinds of tracking event, each carrying in type the exact string that identifies it
 * outside the app. The enum is Parcelable so it can travel inside a parcelled TrackingEvent, and
 * most strings are snake_case forms of the constant name.
 */
package com.quanemex.tracking.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TrackingEventType(val type: String) : Parcelable {
    ABCampaignMembership("wtf_experiment"),
    CheckUncheck("check_uncheck"),
    Dial("dial"),
    Email("email"),
    /**
     * This string is camel case, unlike its neighbours, so any match on type must use this exact
     * spelling.
     */
    EmailSent("emailSent"),
    FacebookMessageSent("facebook_msg_sent"),
    LeadSubmit("lead_submit"),
    LinkClick("link_click"),
    LinkImpression("link_impression"),
    List("list"),
    LocationAuthorizationStatus("location_auth_status"),
    LotVisit("lot_visit"),
    /**
     * The constant name and its type string differ, so lookups should compare type rather than
     * name.
     */
    NewUser("new_install"),
    NotificationList("notification_list"),
    NotificationRead("notification_read"),
    NotificationDeleted("notification_deleted"),
    PageEnter("page_enter"),
    Paginate("paginate"),
    Save("save"),
    Screenshot("screenshot"),
    Search("search"),
    SettingChange("setting_change"),
    Sort("sort"),
    Submit("submit"),
    Swipe("swipe"),
    TextMessageCancel("text_message_cancel"),
    TextMessageSubmit("text_message_submit"),
    Unsave("unsave"),
    UserLogin("user_login"),
    UserNotification("user_notification"),
    UserSelection("user_selection"),
    UserSponsorSelection("user_sponsor_selection"),
    ActionEnd("action_end"),
    ActionCompleted("action_completed"),
}
