/*
 * Names the research and shop flows; @Parcelize makes it Parcelable.
 */
package com.quanemex.api.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SearchFlow : Parcelable {
    RESEARCH, SHOP
}
