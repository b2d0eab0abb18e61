/*
 * Carries the one required NotificationDocument argument for the price-drop results screen and
 * moves it into and out of a Bundle or a SavedStateHandle under the key "notificationDocument".
 * toBundle and toSavedStateHandle write it, choosing Parcelable storage first and Serializable
 * second by checking the class at run time. fromBundle and fromSavedStateHandle read it back and
 * reject a missing key or a null value. Writers and readers share only the literal key string, so
 * changing it in one place breaks the round trip.
 */
package com.quanemex.ui.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.firebase.model.NotificationDocument
import java.io.Serializable

data class PriceDropNotificationResultsFragmentArgs(
  val notificationDocument: NotificationDocument
) : NavArgs {
  /**
   * The casts below are reached only after the isAssignableFrom check on their branch has passed,
   * which is why the cast warning is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
      result.putParcelable("notificationDocument", this.notificationDocument as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
      result.putSerializable("notificationDocument",
      this.notificationDocument as Serializable)
    } else {
      // The check depends only on the class, so for a given NotificationDocument type this branch
      // throws on every call or on none.
      throw UnsupportedOperationException(NotificationDocument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Same order as toBundle: Parcelable wins, then Serializable, otherwise the same exception.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
      result.set("notificationDocument", this.notificationDocument as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
      result.set("notificationDocument", this.notificationDocument as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationDocument::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PriceDropNotificationResultsFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel the app's own
      // NotificationDocument class.
      bundle.classLoader =
          PriceDropNotificationResultsFragmentArgs::class.java.classLoader
      val __notificationDocument : NotificationDocument?
      if (bundle.containsKey("notificationDocument")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationDocument::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
          // The cast is to a nullable type, so a key stored with a null value reaches the explicit
          // null check below instead of failing here.
          __notificationDocument = bundle.get("notificationDocument") as NotificationDocument?
        } else {
          throw UnsupportedOperationException(NotificationDocument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null and an absent key are both errors, but they are reported with
        // different messages.
        if (__notificationDocument == null) {
          throw IllegalArgumentException("Argument \"notificationDocument\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so a Bundle without this key can never build the args.
        throw IllegalArgumentException("Required argument \"notificationDocument\" is missing and does not have an android:defaultValue")
      }
      return PriceDropNotificationResultsFragmentArgs(__notificationDocument)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PriceDropNotificationResultsFragmentArgs {
      val __notificationDocument : NotificationDocument?
      if (savedStateHandle.contains("notificationDocument")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationDocument::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
          __notificationDocument =
              savedStateHandle.get<NotificationDocument?>("notificationDocument")
        } else {
          throw UnsupportedOperationException(NotificationDocument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Mirrors fromBundle: a null stored under the key is rejected even though the key exists.
        if (__notificationDocument == null) {
          throw IllegalArgumentException("Argument \"notificationDocument\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notificationDocument\" is missing and does not have an android:defaultValue")
      }
      return PriceDropNotificationResultsFragmentArgs(__notificationDocument)
    }
  }
}
