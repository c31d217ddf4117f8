/*
 * Finds the first case-insensitive occurrence of a filter in a string and colours that range in a
 * TextView. findHighlightRange supplies the range that highlightText expects, and highlightText
 * needs a non-null range.
 */
package com.privovio.basebusiness.helpers;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.widget.TextView;

public class TextHighlighter {
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public static Pair<Integer, Integer> findHighlightRange(String input, String filter) {
        //Filter match should be case-insensitive
        int start = -1;
        // Stops at the first match; when the filter is longer than the input the bound is negative
        // and the loop never runs, giving null, while an empty filter matches at 0 and gives (0,
        // 0).
        for (int i = 0; start == -1 && i <= input.length() - filter.length(); i++) {
            if (input.regionMatches(true, i, filter, 0, filter.length())) {
                start = i;
            }
        }
        // CASE NOT EXIST
        if(start == -1){
            return null;
        }
        // The end is taken from the filter length, since the match is found on the original string.
        int end = start + filter.length();

        return new Pair<>(start, end);
    }

    public static void highlightText(TextView textView, String input, int color, Pair<Integer, Integer> highlightRange) {
        Spannable spannable = spannableFactory.newSpannable(input);
        // The end index is exclusive under SPAN_EXCLUSIVE_EXCLUSIVE, matching the
        // start-plus-length end from findHighlightRange.
        spannable.setSpan(
                new ForegroundColorSpan(color),
                highlightRange.first,
                highlightRange.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
