/* Stand-in for the BottomSheet dialogs library (org.michaelbel:bottomsheet, not served by Maven Central): the members the app calls; the sheet is a plain Dialog with one row per item. */
package org.michaelbel.bottomsheet;

import android.graphics.drawable.Drawable;

/** One row of a bottom sheet: its text, text colour and optional icon. */
public class BottomSheetItem {
    private final CharSequence text;
    private final int textColor;
    private final Drawable icon;

    public BottomSheetItem(CharSequence text, int textColor, Drawable icon) {
        this.text = text;
        this.textColor = textColor;
        this.icon = icon;
    }

    public CharSequence getText() { return text; }
    public int getTextColor() { return textColor; }
    public Drawable getIcon() { return icon; }
}
