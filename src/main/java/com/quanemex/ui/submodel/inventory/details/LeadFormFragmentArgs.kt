/*
 * Carries the six required arguments of the lead form screen and converts them to and from a
 * Bundle and a SavedStateHandle. The four model objects are stored by checking their declared
 * classes at run time: Parcelable is tried first, then Serializable, and a class implementing
 * neither makes every converter throw UnsupportedOperationException. The two strings are stored as
 * plain strings. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle; all four use the same six keys, so renaming a key on one side only makes
 * the reader fail. Each reader requires every key to be present and non-null, throwing
 * IllegalArgumentException otherwise, and builds the data class only after all six pass.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventoryV5DealerInfo
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import java.io.Serializable

/**
 * Navigation arguments for the lead form screen.
 */
public data class LeadFormFragmentArgs(
    public val inventory: DealershipInventory,
    public val ctaType: String,
    public val universalProfileVIN: UniversalProfileVIN,
    public val universalProfileMakeModel: UniversalProfileMakeModel,
    public val leadType: String,
    public val dealerInfo: InventoryV5DealerInfo
) : NavArgs {
  /**
   * Writes all six properties into a new Bundle under keys spelled like the property names. It
   * either returns a Bundle holding all six entries or throws partway through, so a partly filled
   * Bundle is never returned.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared class, not the runtime object, so the same branch is taken on
    // every call. Because Parcelable is tried first, a class implementing both interfaces is
    // written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      // The cast cannot fail, because the class test above has just passed for inventory's
      // declared type.
      result.putParcelable("inventory", this.inventory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      result.putSerializable("inventory", this.inventory as Serializable)
    } else {
      // This is reached only when the model class implements neither interface, and it aborts the
      // whole conversion before any Bundle is returned.
      throw UnsupportedOperationException(DealershipInventory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Strings are stored directly; fromBundle reads them back with getString under the same key.
    result.putString("ctaType", this.ctaType)
    // The same Parcelable-then-Serializable choice as for inventory, applied to
    // universalProfileVIN.
    if (Parcelable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
      result.putParcelable("universalProfileVIN", this.universalProfileVIN as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
      result.putSerializable("universalProfileVIN", this.universalProfileVIN as Serializable)
    } else {
      throw UnsupportedOperationException(UniversalProfileVIN::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same choice again, for universalProfileMakeModel.
    if (Parcelable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
      result.putParcelable("universalProfileMakeModel", this.universalProfileMakeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
      result.putSerializable("universalProfileMakeModel", this.universalProfileMakeModel as
          Serializable)
    } else {
      throw UnsupportedOperationException(UniversalProfileMakeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // leadType is written after universalProfileMakeModel, but order in a Bundle does not matter,
    // since reads go by key.
    result.putString("leadType", this.leadType)
    // The last model object follows the same three-way branch as the other three.
    if (Parcelable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
      result.putParcelable("dealerInfo", this.dealerInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
      result.putSerializable("dealerInfo", this.dealerInfo as Serializable)
    } else {
      throw UnsupportedOperationException(InventoryV5DealerInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Reaching here means all four class tests succeeded and six entries were written.
    return result
  }

  /**
   * Mirrors toBundle, but writes into a fresh SavedStateHandle with set. The keys and the
   * Parcelable-versus-Serializable choice are identical, so fromSavedStateHandle can read the
   * result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      // The cast only fixes the static type handed to set; the key stays "inventory", matching the
      // one fromSavedStateHandle looks up.
      result.set("inventory", this.inventory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      result.set("inventory", this.inventory as Serializable)
    } else {
      throw UnsupportedOperationException(DealershipInventory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // ctaType is set as a plain String with no class test, because String needs none.
    result.set("ctaType", this.ctaType)
    if (Parcelable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
      result.set("universalProfileVIN", this.universalProfileVIN as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
      result.set("universalProfileVIN", this.universalProfileVIN as Serializable)
    } else {
      throw UnsupportedOperationException(UniversalProfileVIN::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
      result.set("universalProfileMakeModel", this.universalProfileMakeModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
      result.set("universalProfileMakeModel", this.universalProfileMakeModel as Serializable)
    } else {
      throw UnsupportedOperationException(UniversalProfileMakeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // leadType, like ctaType, goes in as a plain String.
    result.set("leadType", this.leadType)
    if (Parcelable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
      result.set("dealerInfo", this.dealerInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
      result.set("dealerInfo", this.dealerInfo as Serializable)
    } else {
      throw UnsupportedOperationException(InventoryV5DealerInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // As with toBundle, this returns only after all four model classes passed their tests.
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LeadFormFragmentArgs {
      // Setting the app's class loader before any read lets the Bundle unmarshal the app's own
      // Parcelable or Serializable model classes; without it, reading them can fail with a
      // class-not-found style error.
      bundle.setClassLoader(LeadFormFragmentArgs::class.java.classLoader)
      // Every argument goes through the same steps in declaration order: the key must exist, or a
      // "missing" IllegalArgumentException is thrown; the declared class must be Parcelable or
      // Serializable, or UnsupportedOperationException is thrown; the value must be non-null, or a
      // "null value" IllegalArgumentException is thrown. The first failing argument stops the
      // read.
      val __inventory : DealershipInventory?
      if (bundle.containsKey("inventory")) {
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java) ||
            Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          // bundle.get returns whatever object sits under the key. The cast to the nullable type
          // lets a stored null through to the check below, but it throws ClassCastException if an
          // object of another type is stored there.
          __inventory = bundle.get("inventory") as DealershipInventory?
        } else {
          throw UnsupportedOperationException(DealershipInventory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Because __inventory is a val, this check lets Kotlin smart-cast it to non-null for the
        // constructor call at the end.
        if (__inventory == null) {
          throw IllegalArgumentException("Argument \"inventory\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, a Bundle holding only "ctaType" fails here, before ctaType is ever
        // examined.
        throw IllegalArgumentException("Required argument \"inventory\" is missing and does not have an android:defaultValue")
      }
      val __ctaType : String?
      if (bundle.containsKey("ctaType")) {
        // getString yields null both for a stored null and for a non-String value under the key,
        // so either case ends in the exception below.
        __ctaType = bundle.getString("ctaType")
        if (__ctaType == null) {
          throw IllegalArgumentException("Argument \"ctaType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ctaType\" is missing and does not have an android:defaultValue")
      }
      // Read exactly as inventory is: presence, then class test, then cast and null check.
      val __universalProfileVIN : UniversalProfileVIN?
      if (bundle.containsKey("universalProfileVIN")) {
        if (Parcelable::class.java.isAssignableFrom(UniversalProfileVIN::class.java) ||
            Serializable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
          __universalProfileVIN = bundle.get("universalProfileVIN") as UniversalProfileVIN?
        } else {
          throw UnsupportedOperationException(UniversalProfileVIN::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__universalProfileVIN == null) {
          throw IllegalArgumentException("Argument \"universalProfileVIN\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"universalProfileVIN\" is missing and does not have an android:defaultValue")
      }
      // Same pattern for universalProfileMakeModel.
      val __universalProfileMakeModel : UniversalProfileMakeModel?
      if (bundle.containsKey("universalProfileMakeModel")) {
        if (Parcelable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
          __universalProfileMakeModel =
              bundle.get("universalProfileMakeModel") as UniversalProfileMakeModel?
        } else {
          throw UnsupportedOperationException(UniversalProfileMakeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__universalProfileMakeModel == null) {
          throw IllegalArgumentException("Argument \"universalProfileMakeModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"universalProfileMakeModel\" is missing and does not have an android:defaultValue")
      }
      // leadType is read exactly like ctaType, with getString followed by a null check.
      val __leadType : String?
      if (bundle.containsKey("leadType")) {
        __leadType = bundle.getString("leadType")
        if (__leadType == null) {
          throw IllegalArgumentException("Argument \"leadType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leadType\" is missing and does not have an android:defaultValue")
      }
      // Last of the four model reads, following the same pattern.
      val __dealerInfo : InventoryV5DealerInfo?
      if (bundle.containsKey("dealerInfo")) {
        if (Parcelable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
          __dealerInfo = bundle.get("dealerInfo") as InventoryV5DealerInfo?
        } else {
          throw UnsupportedOperationException(InventoryV5DealerInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dealerInfo == null) {
          throw IllegalArgumentException("Argument \"dealerInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"dealerInfo\" is missing and does not have an android:defaultValue")
      }
      // Every local here has passed its null check, so the constructor receives six non-null
      // values in the same order as the properties.
      return LeadFormFragmentArgs(__inventory, __ctaType, __universalProfileVIN,
          __universalProfileMakeModel, __leadType, __dealerInfo)
    }

    /**
     * Reads the same six keys from a SavedStateHandle with the same presence, class and null rules
     * as fromBundle. There is no class loader step, since SavedStateHandle has no setClassLoader.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeadFormFragmentArgs {
      val __inventory : DealershipInventory?
      if (savedStateHandle.contains("inventory")) {
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java) ||
            Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          // The typed get takes DealershipInventory? as its type from the declared local, so no
          // explicit cast is written here.
          __inventory = savedStateHandle["inventory"]
        } else {
          throw UnsupportedOperationException(DealershipInventory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__inventory == null) {
          throw IllegalArgumentException("Argument \"inventory\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inventory\" is missing and does not have an android:defaultValue")
      }
      val __ctaType : String?
      if (savedStateHandle.contains("ctaType")) {
        // ctaType comes back as String?; a stored null is rejected just below.
        __ctaType = savedStateHandle["ctaType"]
        if (__ctaType == null) {
          throw IllegalArgumentException("Argument \"ctaType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ctaType\" is missing and does not have an android:defaultValue")
      }
      // From here on, each model argument repeats the presence, class and null steps used for
      // inventory.
      val __universalProfileVIN : UniversalProfileVIN?
      if (savedStateHandle.contains("universalProfileVIN")) {
        if (Parcelable::class.java.isAssignableFrom(UniversalProfileVIN::class.java) ||
            Serializable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
          __universalProfileVIN = savedStateHandle["universalProfileVIN"]
        } else {
          throw UnsupportedOperationException(UniversalProfileVIN::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__universalProfileVIN == null) {
          throw IllegalArgumentException("Argument \"universalProfileVIN\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"universalProfileVIN\" is missing and does not have an android:defaultValue")
      }
      val __universalProfileMakeModel : UniversalProfileMakeModel?
      if (savedStateHandle.contains("universalProfileMakeModel")) {
        if (Parcelable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
          __universalProfileMakeModel = savedStateHandle["universalProfileMakeModel"]
        } else {
          throw UnsupportedOperationException(UniversalProfileMakeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__universalProfileMakeModel == null) {
          throw IllegalArgumentException("Argument \"universalProfileMakeModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"universalProfileMakeModel\" is missing and does not have an android:defaultValue")
      }
      // leadType is handled exactly like ctaType.
      val __leadType : String?
      if (savedStateHandle.contains("leadType")) {
        __leadType = savedStateHandle["leadType"]
        if (__leadType == null) {
          throw IllegalArgumentException("Argument \"leadType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"leadType\" is missing and does not have an android:defaultValue")
      }
      // dealerInfo is the last argument checked, so a missing dealerInfo is reported only when all
      // five before it are valid.
      val __dealerInfo : InventoryV5DealerInfo?
      if (savedStateHandle.contains("dealerInfo")) {
        if (Parcelable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
          __dealerInfo = savedStateHandle["dealerInfo"]
        } else {
          throw UnsupportedOperationException(InventoryV5DealerInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dealerInfo == null) {
          throw IllegalArgumentException("Argument \"dealerInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"dealerInfo\" is missing and does not have an android:defaultValue")
      }
      // All six values are non-null here, so the constructor call matches what fromBundle produces
      // for equal stored data.
      return LeadFormFragmentArgs(__inventory, __ctaType, __universalProfileVIN,
          __universalProfileMakeModel, __leadType, __dealerInfo)
    }
  }
}
