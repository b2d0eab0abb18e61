/*
 * Describes one notification with its flags and payload document, parcelable through Parcelize,
 * where the document property is written by its own JSON-based Parceler.
 */
package com.quanemex.firebase.model

import android.os.Bundle
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationItem(
    @SerializedName("profileId")
    val profileId: String?,
    @SerializedName("notificationId")
    val notificationId: String,
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("isRead")
    val isRead: Boolean,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("notificationDocument")
    val notificationDocument: NotificationDocument
) : Parcelable {

    companion object {
        /**
         * Builds an item from Bundle extras: missing or null strings become "", missing booleans
         * false and a missing document an empty NotificationDocument, while profileId alone may
         * stay null; for example an empty Bundle yields notificationId "" and isRead false.
         */
        fun fromBundle(bundle: Bundle): NotificationItem {
            return NotificationItem(
                profileId = bundle.getString("profileId"),
                notificationId = bundle.getString("notificationId", ""),
                notificationType = bundle.getString("notificationType", ""),
                timestamp = bundle.getString("timestamp", ""),
                isRead = bundle.getBoolean("isRead", false),
                isDeleted = bundle.getBoolean("isDeleted", false),
                notificationDocument = bundle.getParcelable("notificationDocument") ?: NotificationDocument()
            )
        }
    }
}
