/*
 * Validates lead form input: names, email, phone number and ZIP code, plus a non-empty password
 * check. validateLeadFormInputData runs its checks in a fixed order (first name, last name, email,
 * phone) and returns the code of the first failure, so a form with several problems reports only
 * one. The codes are consecutive ints from 0 to 12, grouped by the LeadFormValidationResult
 * annotation, with 0 meaning valid. Phone checks work on the digits-only form returned by
 * normalizePhoneNumber.
 */
package com.quanemex.util;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.util.regex.Pattern;

import static java.lang.annotation.RetentionPolicy.SOURCE;

public final class LeadFormUtils {

    /**
     * These lengths split a ten-digit number into a 3-digit area code, a 3-digit prefix and the
     * remaining 4 digits.
     */
    private static final int AREA_CODE_LENGTH = 3;
    private static final int PHONE_NUMBER_LENGTH = 10;
    private static final int PHONE_PREFIX_LENGTH = 3;
    public static final int CODE_LEAD_FORM_VALID = 0x0000;
    public static final int CODE_LEAD_FORM_FIRST_NAME_EMPTY = 0x0001;
    public static final int CODE_LEAD_FORM_FIRST_NAME_SPACES_ONLY = 0x0002;
    public static final int CODE_LEAD_FORM_FIRST_NAME_TOO_SHORT = 0x0003;
    public static final int CODE_LEAD_FORM_FIRST_NAME_CONTAINS_SPECIAL_CHARS = 0x0004;
    public static final int CODE_LEAD_FORM_LAST_NAME_EMPTY = 0x0005;
    public static final int CODE_LEAD_FORM_LAST_NAME_SPACES_ONLY = 0x0006;
    public static final int CODE_LEAD_FORM_LAST_NAME_TOO_SHORT = 0x0007;
    public static final int CODE_LEAD_FORM_LAST_NAME_CONTAINS_SPECIAL_CHARS = 0x0008;
    public static final int CODE_LEAD_FORM_EMAIL_EMPTY = 0x0009;
    public static final int CODE_LEAD_FORM_EMAIL_INVALID = 0x000A;
    public static final int CODE_LEAD_FORM_PHONE_EMPTY = 0x000B;
    public static final int CODE_LEAD_FORM_PHONE_INVALID = 0x000C;
    /**
     * find() matches any single listed character anywhere in the name.
     */
    private static final Pattern PATTERN_SPECIAL_CHARACTERS = Pattern.compile("[$&+,:;=?@#|]");
    /**
     * Applied with find() to exactly three digits, and each alternative is three digits long, so
     * this acts as equality with one listed code.
     */
    private static final Pattern PATTERN_INVALID_AREA_CODE =
            Pattern.compile("222|333|411|444|456|500|555|666|777|911|900|999");
    private static final Pattern PATTERN_INVALID_PHONE_PREFIX =
            Pattern.compile("411|555|611|911");
    private static final Pattern PATTERN_INVALID_PHONE_NUMBER =
            Pattern.compile("1111111111|0000000000|8888888888");

    @IntDef({CODE_LEAD_FORM_VALID,
            CODE_LEAD_FORM_FIRST_NAME_EMPTY,
            CODE_LEAD_FORM_FIRST_NAME_SPACES_ONLY,
            CODE_LEAD_FORM_FIRST_NAME_TOO_SHORT,
            CODE_LEAD_FORM_FIRST_NAME_CONTAINS_SPECIAL_CHARS,
            CODE_LEAD_FORM_LAST_NAME_EMPTY,
            CODE_LEAD_FORM_LAST_NAME_SPACES_ONLY,
            CODE_LEAD_FORM_LAST_NAME_TOO_SHORT,
            CODE_LEAD_FORM_LAST_NAME_CONTAINS_SPECIAL_CHARS,
            CODE_LEAD_FORM_EMAIL_EMPTY,
            CODE_LEAD_FORM_EMAIL_INVALID,
            CODE_LEAD_FORM_PHONE_EMPTY,
            CODE_LEAD_FORM_PHONE_INVALID
    })
    @Retention(SOURCE)
    public @interface LeadFormValidationResult {
    }

    private LeadFormUtils() {
    }

    public static String normalizePhoneNumber(@Nullable String phoneNumber) {
        // Removes every non-digit, e.g. "(234) 567-8901" becomes "2345678901"; null or empty input
        // gives "".
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber.replaceAll("\\D", "");
    }

    /**
     * @param email is email to be validated.
     * @return true if email has valid format, false otherwise.
     */
    public static boolean validateEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        if (!email.contains("@")) {
            return false;
        }

        String[] emailParts = email.split("@");

        if (emailParts.length != 2) { // more than one '@' or nothing after it
            return false;
        }

        // A leading '@' gives an empty first part, as in "@b.co".
        if (TextUtils.isEmpty(emailParts[0])) {
            return false;
        }

        if (!emailParts[1].contains(".")) {
            return false;
        }

        String[] bySuffix = emailParts[1].split("\\.");

        // A trailing dot, as in "a@b.", leaves a single part and fails here.
        if (bySuffix.length < 2) {
            return false;
        }

        int startIndex = email.indexOf("@");
        int endIndex = email.lastIndexOf(".") - 1;

        if (TextUtils.isEmpty(email.substring(startIndex, endIndex))) {
            return false;
        }

        //Check last part of the domain name - .com or similar. It should have at least 2 symbols.
        String rootDomain = bySuffix[bySuffix.length - 1];
        return rootDomain.length() >= 2;
    }

    /**
     * @param password is password to be validated.
     * @return true if password is not empty, false otherwise.
     */
    public static boolean validateInsiderPassword(String password) {
        return !TextUtils.isEmpty(password);
    }

    public static
    @LeadFormValidationResult
    int validateLeadFormInputData(@Nullable CharSequence firstName, @Nullable CharSequence lastName,
                                  @Nullable CharSequence email, @Nullable CharSequence phone) {
        if (TextUtils.isEmpty(firstName)) {
            return CODE_LEAD_FORM_FIRST_NAME_EMPTY;
        }

        if (TextUtils.isEmpty(firstName.toString().trim())) {
            return CODE_LEAD_FORM_FIRST_NAME_SPACES_ONLY;
        }

        // The length is counted after trimming, so " a" fails.
        if (firstName.toString().trim().length() < 2) {
            return CODE_LEAD_FORM_FIRST_NAME_TOO_SHORT;
        }

        // Runs on the untrimmed input and only after the length checks, so a one-character name
        // that is a special character reports TOO_SHORT instead.
        if (PATTERN_SPECIAL_CHARACTERS.matcher(firstName).find()) {
            return CODE_LEAD_FORM_FIRST_NAME_CONTAINS_SPECIAL_CHARS;
        }

        if (TextUtils.isEmpty(lastName)) {
            return CODE_LEAD_FORM_LAST_NAME_EMPTY;
        }

        if (TextUtils.isEmpty(lastName.toString().trim())) {
            return CODE_LEAD_FORM_LAST_NAME_SPACES_ONLY;
        }

        if (lastName.toString().trim().length() < 2) {
            return CODE_LEAD_FORM_LAST_NAME_TOO_SHORT;
        }

        if (PATTERN_SPECIAL_CHARACTERS.matcher(lastName).find()) {
            return CODE_LEAD_FORM_LAST_NAME_CONTAINS_SPECIAL_CHARS;
        }

        if (TextUtils.isEmpty(email)) {
            return CODE_LEAD_FORM_EMAIL_EMPTY;
        }

        // validateEmail receives the full string untrimmed, so surrounding spaces stay part of the
        // address.
        if (!validateEmail(email.toString())) {
            return CODE_LEAD_FORM_EMAIL_INVALID;
        }

        if (TextUtils.isEmpty(phone)) {
            return CODE_LEAD_FORM_PHONE_EMPTY;
        }

        String phoneNumberNormalized = normalizePhoneNumber(phone.toString());

        // A leading country code makes 11 digits, e.g. "+1 234 567 8901", and is rejected here.
        if (phoneNumberNormalized.length() != PHONE_NUMBER_LENGTH) {
            return CODE_LEAD_FORM_PHONE_INVALID;
        }

        String areaCode = phoneNumberNormalized.substring(0, AREA_CODE_LENGTH);
        if (PATTERN_INVALID_AREA_CODE.matcher(areaCode).find()) {
            return CODE_LEAD_FORM_PHONE_INVALID;
        }

        // Takes digits 3 to 5; for "2345678901" the prefix is "567", which is not listed, so the
        // number goes on to the whole-number check.
        String phonePrefix = phoneNumberNormalized.substring(
                AREA_CODE_LENGTH, AREA_CODE_LENGTH + PHONE_PREFIX_LENGTH);

        if (PATTERN_INVALID_PHONE_PREFIX.matcher(phonePrefix).find()) {
            return CODE_LEAD_FORM_PHONE_INVALID;
        }
        if (PATTERN_INVALID_PHONE_NUMBER.matcher(phoneNumberNormalized).find()) {
            return CODE_LEAD_FORM_PHONE_INVALID;
        }

        return CODE_LEAD_FORM_VALID;
    }

    /**
     * Checks length only: exactly five characters passes, and null gives false.
     */
    public static boolean validateZipCode(@Nullable CharSequence zipCode) {
        return zipCode != null && zipCode.length() == 5;
    }
}
