/*
 * Compares a region of one CharSequence with a region of another, optionally ignoring case.
 */
package com.galvavan.live.auction.app.aes;

public class CharSequenceUtils {
    static boolean regionMatches(final CharSequence cs,  boolean ignoreCase, final int thisStart,
                                 final CharSequence substring,  int start, final int length)    {
        // Two Strings go to String.regionMatches. Other types are compared char by char with no
        // bounds check, so an out-of-range region throws from charAt, and a length of zero or less
        // returns true.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;
        while (tmpLen-- > 0) {
            char c1 = cs.charAt(index1++);
            char c2 = substring.charAt(index2++);
            if (c1 == c2) {
                continue;
            }
            if (!ignoreCase) {
                return false;
            }
            // When ignoring case, two chars match if either their upper-case or their lower-case
            // forms agree, as 'a' and 'A' do.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2) && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }
}
