/*
 * Holds a user's name and phone fields, seeds them from the UniversalProfile object, checks them
 * and writes them back. The phone is read from and stored in the profile's first phone entry as a
 * three-digit area code plus a seven-digit number. updatedUserData does not validate its input, so
 * callers need to pass names and a plain ten-digit string that the validate methods and
 * filterDigit have already checked and cleaned.
 */
package com.quanemex.api.viewmodels

import android.text.TextUtils
import com.quanemex.firebase.model.UniversalProfile
import com.quanemex.firebase.model.UniversalProfilePII
import java.util.regex.Pattern

class InsiderAccountSettingsViewModel {

    var firstName: String? = null
    var lastName: String? = null
    var phoneNumberString: String? = null

    init {
        val profile = UniversalProfile
        profile.firstName?.let { firstName = it }
        profile.lastName?.let { lastName = it }
        // The phone field is filled only when the first entry has an area code; the number is then
        // appended directly after it.
        if (profile.phoneNumber.isNotEmpty() && profile.phoneNumber[0].areaCode != null) {
            phoneNumberString = profile.phoneNumber[0].areaCode + profile.phoneNumber[0].number
        }
    }

    private fun normalizePhoneNumber(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return ""
        }
        // Removes every non-digit, e.g. "(312) 420-1234" gives "3124201234".
        return s.replace("\\D".toRegex(), "")
    }

    /**
     * Keeps characters that Character.isDigit accepts, which includes non-ASCII digits, whereas
     * the \D pattern above keeps only 0 to 9.
     */
    fun filterDigit(phoneNumberString: String): String {
        val sb = StringBuilder()
        for (i in 0 until phoneNumberString.length) {
            val c = phoneNumberString.get(i)
            if (Character.isDigit(c)) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    fun updatedUserData(firstName: String, lastName: String, phoneNumberString: String) {

        // Splits "3124201234" into "312" and "4201234"; any characters past the tenth are dropped,
        // and input shorter than ten throws.
        val ac = phoneNumberString.substring(0, 3)
        val n = phoneNumberString.substring(3, 10)

        val profile = UniversalProfile!!
        profile.firstName = firstName
        profile.lastName = lastName

        // With no phone entry a new single-entry list is created; otherwise the first entry is
        // overwritten in place.
        if(profile.phoneNumber.isEmpty()) {
            val number = UniversalProfilePII.UniversalProfilePhoneNumber()
            number.areaCode = ac
            number.number = n
            profile.phoneNumber = mutableListOf(number)
        } else {
            profile.phoneNumber[0].areaCode = ac
            profile.phoneNumber[0].number = n
        }
    }

    fun validateName(name: String): Boolean {
        if (TextUtils.isEmpty(name)) {
            return false
        }

        // Trim leading and trailing characters <= ' '
        var st = 0
        var en = name.length - 1
        var checkInnerText = false
        // Advances st past leading characters at or below ' ', then moves en back past trailing
        // ones, e.g. "  Al " gives st=2, en=3 and subName "Al". All-blank input ends with st past
        // en and an empty subName.
        while (st <= en) {
            val toCompare = if (!checkInnerText) st else en
            val isBlank = name[toCompare] <= ' '
            if (!checkInnerText) {
                if (!isBlank) {
                    checkInnerText = true
                } else {
                    st++
                }
            } else {
                if (!isBlank) {
                    break
                } else {
                    en--
                }
            }
        }
        val subName = name.subSequence(st, en + 1)
        if (TextUtils.isEmpty(subName.toString())) {
            return false
        }

        // This checks the trimmed length, so " a" fails.
        if (subName.length < 2) {
            return false
        }

        val specialRegex = "[$&+,:;=?@#|]"
        val p = Pattern.compile(specialRegex)
        // The check runs on the untrimmed name; any one of the listed characters anywhere in it
        // rejects the name.
        val m = p.matcher(name)

        return !m.find()
    }

    fun validatePhoneNumber(phoneNumber: String): Boolean {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false
        }
        val normalizedPhoneNumber = normalizePhoneNumber(phoneNumber)
        // Exactly ten digits must remain after stripping, so an eleven-digit number with a leading
        // 1 fails.
        if (normalizedPhoneNumber.length != 10) {
            return false
        }
        val portedareasCodes = "222|333|411|444|456|500|555|666|777|911|900|999"
        var pattern = Pattern.compile(portedareasCodes)
        // Each alternative is three digits long and the input is three characters, so find here
        // matches the area code exactly.
        var matcher = pattern.matcher(normalizedPhoneNumber.substring(0, 3))
        if (matcher.find()) {
            return false
        }
        val portedExchangeCodes = "411|555|611|911"
        pattern = Pattern.compile(portedExchangeCodes)
        // Applies the same exact three-digit check to digits four to six.
        matcher = pattern.matcher(normalizedPhoneNumber.substring(3, 6))
        if (matcher.find()) {
            return false
        }
        val invalidNumbers10digit = "1111111111|0000000000|8888888888"
        pattern = Pattern.compile(invalidNumbers10digit)
        matcher = pattern.matcher(normalizedPhoneNumber)
        // Rejects these three repeated-digit numbers as a whole.
        return !matcher.find()
    }
}
