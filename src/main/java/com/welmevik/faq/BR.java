/*
 * Two integer combinatorics helpers. combins computes n choose r. getRSSvalue walks the widths
 * array and, for each element but the last, uses combins to add up how many width patterns with a
 * smaller width at that position fit the remaining total, dropping those over maxWidth.
 */
package com.welmevik.faq;

public final class BR {
    // Binomial coefficient n over r, dividing as it multiplies to keep the intermediate value small.
    public static int combins(int n, int r) {
        int minDenominator;
        int maxDenominator;
        int difference = n - r;
        if (difference > r) {
            minDenominator = r;
            maxDenominator = difference;
        } else {
            minDenominator = difference;
            maxDenominator = r;
        }
        int value = 1;
        int divisor = 1;
        while (n > maxDenominator) {
            value *= n;
            // Dividing by 1, 2, and so on after each multiply stays exact because any k
            // consecutive integers are divisible by k!; for n=5, r=2 the steps are 5/1=5, then
            // 20/2=10.
            if (divisor <= minDenominator) {
                value /= divisor;
                divisor++;
            }
            n--;
        }
        while (divisor <= minDenominator) {
            value /= divisor;
            divisor++;
        }
        return value;
    }

    // Computes the RSS value encoded by the given element widths.
    public static int getRSSvalue(int[] widths, int maxWidth, boolean noNarrow) {
        int sum = 0;
        for (int width : widths) {
            sum += width;
        }
        int length = widths.length;
        int value = 0;
        int narrowMask = 0;
        for (int bar = 0; bar < length - 1; bar++) {
            int element = 1 << bar;
            // A bit stays set only for elements whose own width is 1, because their inner loop
            // never runs. So inside the loop narrowMask is zero from the second candidate width
            // onward when no earlier element has width 1.
            narrowMask |= element;
            int elementWidth;
            for (elementWidth = 1; elementWidth < widths[bar]; elementWidth++) {
                int subValue = sum - elementWidth;
                int remaining = length - bar;
                int remainingMinusTwo = remaining - 2;
                int maxElementWidth = subValue - remainingMinusTwo;
                int combinations = combins(subValue - 1, remainingMinusTwo);
                if (noNarrow && narrowMask == 0 && (subValue - (remaining - 1) >= remaining - 1)) {
                    combinations -= combins(subValue - remaining, remainingMinusTwo);
                }
                if (remaining - 1 <= 1) {
                    if (subValue > maxWidth) {
                        combinations--;
                    }
                } else {
                    int lessValue = 0;
                    while (maxElementWidth > maxWidth) {
                        lessValue += combins(subValue - maxElementWidth - 1, remaining - 3);
                        maxElementWidth--;
                    }
                    combinations -= (length - 1 - bar) * lessValue;
                }
                value += combinations;
                narrowMask &= ~element;
            }
            // Removes this element's actual width from the remaining total before moving to the
            // next element.
            sum -= elementWidth;
        }
        return value;
    }
}
