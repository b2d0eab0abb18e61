/*
 * Turns one NotificationItem into the text, VIN list and image URLs that a notifications list row
 * shows. Every getter reads the wrapped item when it is called and keeps no cached results, so the
 * getters can be called in any order. Inventory-match notifications take their data from the
 * savedSearches map. Price-drop notifications take theirs from the inventories list. Timestamps
 * are cut at "T" before CalendarUtil formats them.
 */
package com.quanemex.ui.notifications.viewmodels

import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.firebase.model.NotificationItem
import com.quanemex.util.CalendarUtil
import org.apache.commons.lang3.StringUtils
import java.util.Date

/**
 * The only state is the constructor's notificationItem, so any change to that item's fields shows
 * up on the next getter call.
 */
class NotificationsViewModel(val notificationItem: NotificationItem) {

    /**
     * Whether or not a new item indicator is required.
     */
    fun getIndicatorRequired() = !notificationItem.isRead

    /**
     * The notification id.
     */
    fun getNotificationId() = notificationItem.notificationId

    /**
     * The notification document.
     */
    fun getNotificationDocument(): NotificationDocument = notificationItem.notificationDocument

    /**
     * The notification type.
     */
    fun getNotificationType() = notificationItem.notificationType

    /**
     * Gets the vins of all saved searches as comma separated values.
     */
    fun getVinsAsString(): String {
        // Lists from the savedSearches map are flattened in the map's iteration order, and
        // duplicate VINs are kept.
        val listOfVins = mutableListOf<String>()

        // Entries whose vin is null or blank are dropped. For example, values [[A, null], [" ",
        // B]] give "A,B", and a map with no usable VINs gives "".
        notificationItem.notificationDocument.savedSearches.values.forEach { list ->
        list.map { it.vin }.filterNotNull().filter {
            StringUtils.isNotBlank(it)
        }.forEach {
            listOfVins.add(it)
        }
    }

        return listOfVins.joinToString(",")
    }

    /**
     * Returns "" when there are no saved searches, so the caller gets empty text rather than "0
     * matches".
     */
    fun getInventoryNotificationText(): String {
        var notificationText = ""

        if (notificationItem.notificationDocument.savedSearches.isNotEmpty()) {
            // Counts every entry in every list, including entries whose vin is null or blank. The
            // count can therefore be higher than the number of VINs from getVinsAsString. For
            // example, lists of sizes 2 and 3 give "5 matches".
            var totalResults = 0

            notificationItem.notificationDocument.savedSearches.values.forEach {
                totalResults += it.size
            }

            notificationText = "$totalResults matches"

            // Keeps only the date part before "T". If there is no "T", substringBefore returns the
            // whole string unchanged.
            val timestamp = notificationItem.timestamp.substringBefore("T")
            // Get the difference between timestamp and today's date
            val calendarUtil = CalendarUtil()
            val today = Date()
            val diffInDays =
                calendarUtil.getDaysSinceDate(timestamp, today)

            // A result of -1 leaves the text as just the count, with no " found ..." suffix.
            if (diffInDays != -1) {
                // We have a valid timestamp, append it
                notificationText += " found ${calendarUtil.getDateText(timestamp, today)}"
            }
        }

        return notificationText
    }

    /**
     * Uses the same date cut as getInventoryNotificationText, but skips the -1 check and passes
     * the date straight to getDateDayMonthOnly.
     */
    fun getPriceDropDateText(): String {
        val timestamp = notificationItem.timestamp.substringBefore("T")
        val calendarUtil = CalendarUtil()
        return calendarUtil.getDateDayMonthOnly(timestamp)
    }

    /**
     * Builds the price drop text from the first vehicles of this model.
     */
    fun getPriceDropNotificationText(): String {
        // Only the first two inventories are named. Any further ones are reported as a count, and
        // the text is "" when the list is null or empty.
        val notificationText: String
        val inventoryList = notificationItem.notificationDocument.inventories

        if (inventoryList != null) {
            // With one vehicle, only its make and model are needed, and a null in either gives "".
            if (inventoryList.size == 1) {
                val vehicleOneMake = inventoryList[0].make
                val vehicleOneModel = inventoryList[0].model

                if (vehicleOneMake == null || vehicleOneModel == null) {
                    notificationText = ""
                }
                else {
                    notificationText = "$vehicleOneMake $vehicleOneModel dropped in price!"
                }
            }
            else {
                if (inventoryList.size > 1) {
                    val vehicleOneMake = inventoryList[0].make
                    val vehicleOneModel = inventoryList[0].model
                    val vehicleTwoMake = inventoryList[1].make
                    val vehicleTwoModel = inventoryList[1].model

                    // All four values are read before the size is checked, so a null make or model
                    // in either of the first two entries blanks the text for any list of two or
                    // more.
                    if (vehicleOneMake == null || vehicleOneModel == null || vehicleTwoMake == null
                            || vehicleTwoModel == null) {
                        notificationText = ""
                    }
                    else {
                        if (inventoryList.size == 2) {
                            // We have two vehicles for this notification
                            if (vehicleOneModel == vehicleTwoModel) {
                                notificationText = "$vehicleOneMake $vehicleOneModel dropped in price!"
                            }
                            else {
                                notificationText = "$vehicleOneMake $vehicleOneModel and $vehicleTwoMake $vehicleTwoModel dropped in price!"
                            }
                        }
                        else {
                            if (inventoryList.size == 3) {
                                // We have three vehicles for this notification
                                if (vehicleOneModel == vehicleTwoModel) {
                                    notificationText = "$vehicleOneMake $vehicleOneModel and 1 other dropped in price!"
                                }
                                else {
                                    notificationText = "$vehicleOneMake $vehicleOneModel, $vehicleTwoMake $vehicleTwoModel and 1 other dropped in price!"
                                }
                            }
                            else {
                                // We have more than 3 vehicles for this notification
                                if (vehicleOneModel == vehicleTwoModel) {
                                    // Two vehicles are taken off the total even when only one is
                                    // named. For example, 5 entries with matching models give
                                    // "Make Model + 3 others dropped in price!".
                                    notificationText = "$vehicleOneMake $vehicleOneModel + ${inventoryList.size - 2} others dropped in price!"
                                }
                                else {
                                    // For example, 5 entries with different models give "M1 X, M2
                                    // Y, + 3 others dropped in price!".
                                    notificationText = "$vehicleOneMake $vehicleOneModel, $vehicleTwoMake $vehicleTwoModel, + ${inventoryList.size - 2} others dropped in price!"
                                }
                            }
                        }
                    }
                }
                else {
                    notificationText = ""
                }
            }
        }
        else {
            notificationText = ""
        }

        return notificationText
    }

    /**
     * Retrieves the image list for this model.
     */
    fun getPriceDropImageList(): List<String> {
        // URLs keep the order of inventories, and entries with a null photoUrl are skipped. A null
        // inventories list gives an empty list.
        val photoUrlList = mutableListOf<String>()
        val inventoryList = notificationItem.notificationDocument.inventories

        inventoryList?.forEach { inventoryItem ->
            val photoUrl = inventoryItem.photoUrl
            photoUrl?.let {
                photoUrlList.add(it)
            }
        }

        return photoUrlList
    }
}
