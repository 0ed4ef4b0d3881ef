package com.welmevik.scheduling;

public final class BR {
    public static final int _all = 0;
    public static final int displayText = 3;
    public static final int displayValue = 10;
    public static final int seekValue = 17;
    public static final int viewModel = 44;

    /**
     * Interleaves the two strings. string1 must be the same length or one longer, so "abc" and
     * "de" give "adbec". Null input throws NullPointerException.
     */
    public static String mergeStrings(String string1, String string2) {
        int diff = string1.length() - string2.length();

        if (diff < 0 || diff > 1)
            throw new IllegalArgumentException("Invalid input received");

        // Initializing our result string
        // with size of length of str1 + length of str2 length
        StringBuilder result = new StringBuilder(string1.length() + string2.length());

        // Take the characters alternately; string1 may be one character longer
        for (int i=0; i<string1.length(); i++) {
            result.append(string1.charAt(i));
            if(string2.length() > i)
                result.append(string2.charAt(i));
        }

        return result.toString();
    }
}
