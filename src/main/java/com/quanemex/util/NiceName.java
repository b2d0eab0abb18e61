/*
 * Turns free text into comparable name keys in one of two styles. The legacy style keeps only
 * letters and digits and spells '+' and '!' as words. The other style unescapes HTML, folds the
 * listed accented letters to plain ones, lowercases, drops leftover non-ASCII and punctuation
 * except hyphens, and joins words with single hyphens. The public overloads only pick a style and
 * a case flag, and isEqual compares two strings by their hyphenated keys.
 */
package com.quanemex.util;

import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.CharSetUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Represents nice name for cars.
 *
 */
public final class NiceName {

    private static final Pattern ACCENTED_A = Pattern.compile("[\\xC0\\xC1\\xC2\\xC3\\xC4\\xC5\\xE0\\xE1\\xE2\\xE3\\xE4\\xE5]");
    private static final Pattern ACCENTED_C = Pattern.compile("[\\xC7\\xE7]");
    private static final Pattern ACCENTED_E = Pattern.compile("[\\xC8\\xC9\\xCA\\xCB\\xE8\\xE9\\xEA\\xEB]");
    private static final Pattern ACCENTED_I = Pattern.compile("[\\xCC\\xCD\\xCE\\xCF\\xEC\\xED\\xEE\\xEF]");
    private static final Pattern ACCENTED_N = Pattern.compile("[\\xD1\\xF1]");
    private static final Pattern ACCENTED_O = Pattern.compile("[\\xD2\\xD3\\xD4\\xD5\\xD6\\xD8\\xF0\\xF2\\xF3\\xF4\\xF5\\xF6\\xF8]");
    private static final Pattern ACCENTED_U = Pattern.compile("[\\xD9\\xDA\\xDB\\xDC\\xF9\\xFA\\xFB\\xFC]");

    private static final Pattern NO_CONTROL_CODES = Pattern.compile("[^\\p{Graph}\\p{Space}]");
    private static final Pattern NO_PLUS_SIGN = Pattern.compile("\\+");
    private static final Pattern NO_EXCLAIM_SIGN = Pattern.compile("\\!");
    private static final Pattern NO_PUNCTUATION_EXCEPT_HYPHENS = Pattern.compile("[\\p{Punct}&&[^\\-]]");
    private static final Pattern NO_PUNCTUATION = Pattern.compile("[\\p{Punct}]");
    private static final Pattern NO_WHITESPACES = Pattern.compile("[\\p{Blank}]");

    public static String getLegacyNiceName( final String str ) {
        return getLegacyNiceName(str, true);
    }

    public static String getNiceName( final String str ) {
        return toNiceName( str, true );
    }

    /**
     * Works char by char after optional lowercasing with the default locale. Every other char,
     * spaces and hyphens included, is dropped, so "Grand Tour+ 2 Door!" becomes
     * "grandtourplus2doorexclaim". Null input gives null.
     */
    public static String getLegacyNiceName(final String str, boolean lowerCase) {
        if ( str == null )
            return null;
        final StringBuffer buf = new StringBuffer( str.length() );
        final char[] chars = ( lowerCase ? str.toLowerCase(Locale.getDefault()) : str ).toCharArray();
        for( final char ch : chars ) {
            if( Character.isLetterOrDigit( ch ) ) {
                buf.append( ch );
            } else if( ch == '+' ) {
                buf.append( "plus" );
            } else if( ch == '!' ) {
                buf.append( "exclaim" );
            }
        }

        return buf.toString();
    }

    /**
     * The file flag picks the legacy, hyphen-free style, always lowercased; otherwise the
     * hyphenated style is used.
     */
    public static String getNiceName( final String str, final boolean file ) {
        if( file )
            return getLegacyNiceName( str );
        else
            return toNiceName( str, true );
    }

    public static String getNiceName( final String str, final boolean file, boolean toLowerCase) {
        if( file )
            return getLegacyNiceName( str, toLowerCase );
        else
            return toNiceName( str, toLowerCase );
    }

    private NiceName() {
    }

    public static String getNiceNameRemoveAllPunctuations(final String str) {
        return toNiceName(NO_PUNCTUATION.matcher(str).replaceAll(""), true);
    }

    /**
     * Two nulls are equal and one null is not. Otherwise both strings go through getNiceName, so
     * "Grand Tour" and "grand-tour" match because both become "grand-tour".
     */
    public static boolean isEqual(final String c1, final String c2) {
        if (c1 == null && c2 == null) { // both null
            return true;
        } else if (c1 == null || c2 == null) { // one null
            return false;
        } else { // neither null
            return getNiceName(c1).equals(getNiceName(c2));
        }
    }

    private static String toNiceName(final String str, boolean toLower){
        if ( str == null )
            return null;
        // A purely alphanumeric string has nothing to fold, strip or join, so only the case flag
        // applies to it.
        if(StringUtils.isAlphanumeric(str)){
            return toLower ? str.toLowerCase() : str;
        }
        // &mdash; becomes a space before unescaping, so it ends up as a hyphen instead of being
        // dropped as non-ASCII.
        String name = StringEscapeUtils.unescapeHtml4(str.replace("&mdash;", " ") );
        // Folding must run before the non-ASCII filter below, which would otherwise delete these
        // characters instead of keeping their base letter.
        name = ACCENTED_A.matcher( name ).replaceAll( "a" );
        name = ACCENTED_C.matcher( name ).replaceAll( "c" );
        name = ACCENTED_E.matcher( name ).replaceAll( "e" );
        name = ACCENTED_I.matcher( name ).replaceAll( "i" );
        name = ACCENTED_N.matcher( name ).replaceAll( "n" );
        name = ACCENTED_O.matcher( name ).replaceAll( "o" );
        name = ACCENTED_U.matcher( name ).replaceAll( "u" );

        name = name.toLowerCase();


        // Anything left that is not printable ASCII or whitespace is removed here, including
        // non-ASCII letters the folding above did not cover.
        name = NO_CONTROL_CODES.matcher( name ).replaceAll( "" );
        // Plus and exclaim are spelled out before punctuation is stripped, because that pattern
        // would delete them. Hyphens survive it, so existing hyphens merge with the ones made from
        // blanks. Trace: "Grand Tour+ 2 Door!" ends as "grand-tourplus-2-doorexclaim".
        name = NO_PLUS_SIGN.matcher( name ).replaceAll( "plus" );
        name = NO_EXCLAIM_SIGN.matcher( name ).replaceAll( "exclaim" );
        name = NO_PUNCTUATION_EXCEPT_HYPHENS.matcher( name ).replaceAll( "" );
        name = NO_WHITESPACES.matcher( name ).replaceAll( "-" );

        // Squeezing turns "a - b", which became "a---b", into "a-b", so at most one hyphen can
        // remain at each end for the trims below.
        name = CharSetUtils.squeeze( name, "-" );

        if( name.startsWith( "-" ) )
            name = name.substring( 1 );

        if( name.endsWith( "-" ) )
            name = name.substring( 0, name.length() - 1 );

        return name;
    }

}
