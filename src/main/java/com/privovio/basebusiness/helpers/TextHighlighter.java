package com.privovio.basebusiness.helpers;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.widget.TextView;

public class TextHighlighter {
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Returns [start, end) of the first case-insensitive match, or null when absent. An empty
     * filter gives (0, 0).
     */
    public static Pair<Integer, Integer> findHighlightRange(String input, String filter) {
        //Filter match should be case-insensitive
        int start = input.toUpperCase().indexOf(filter.toUpperCase());
        // CASE NOT EXIST
        if(start == -1){
            return null;
        }
        // The end is taken from the filter length measured on the original string, which assumes
        // upper-casing kept the length.
        int end = start + filter.length();

        return new Pair<>(start, end);
    }

    /**
     * highlightRange must be non-null and within input, or setSpan throws; pass the result of
     * findHighlightRange only after a null check.
     */
    public static void highlightText(TextView textView, String input, int color, Pair<Integer, Integer> highlightRange) {
        Spannable spannable = spannableFactory.newSpannable(input);
        spannable.setSpan(
                new ForegroundColorSpan(color),
                highlightRange.first,
                highlightRange.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
