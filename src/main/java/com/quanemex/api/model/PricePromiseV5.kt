/*
 * Maps a price promise from JSON with Gson and, through Parcelize, makes it a Parcelable; every
 * field is nullable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores exactly these constructor properties.
 */
@Parcelize
data class PricePromiseV5(

	@SerializedName("customerIncentive")
	var customerIncentive: Double? = null,

	@SerializedName("guaranteedPrice")
	var guaranteedPrice: Double? = null,

	@SerializedName("guaranteedPriceExpireDate")
	var guaranteedPriceExpireDate: Long? = null,

	@SerializedName("savings")
	var savings: Double? = null,

	@SerializedName("purchasePromiseDisclaimer")
	var purchasePromiseDisclaimer: String? = null

) : Parcelable
