/* Stand-in for the BottomSheet dialogs library (org.michaelbel:bottomsheet, not served by Maven Central): the members the app calls; the sheet is a plain Dialog with one row per item. */
package org.michaelbel.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog {

    private final List<BottomSheetItem> items;
    private final List<View.OnClickListener> listeners;

    BottomSheet(Builder builder) {
        super(builder.context);
        this.items = builder.items;
        this.listeners = builder.listeners;
        setCancelable(builder.cancelable);
        if (builder.title != null) setTitle(builder.title);
        LinearLayout list = new LinearLayout(builder.context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final BottomSheetItem item = items.get(i);
            final View.OnClickListener listener = listeners.get(i);
            TextView row = new TextView(builder.context);
            // The item's icon is never drawn in this stub, only its text and colour, unlike the
            // library's sheet, which shows each item's icon beside its text.
            row.setText(item.getText());
            row.setTextColor(item.getTextColor());
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onClick(v);
            });
            list.addView(row);
        }
        setContentView(list);
        Window window = getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
    }

    public int getItemCount() { return items.size(); }
    public BottomSheetItem getItem(int index) { return items.get(index); }

    /** Presses the row at index, as a tap on it would. */
    public void performItemClick(int index) {
        dismiss();
        View.OnClickListener listener = listeners.get(index);
        if (listener != null) listener.onClick(null);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        boolean cancelable = true;
        final List<BottomSheetItem> items = new ArrayList<>();
        final List<View.OnClickListener> listeners = new ArrayList<>();
        BottomSheet sheet;

        public Builder(Context context) { this.context = context; }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }

        public Builder setTitle(int titleRes) { this.title = context.getText(titleRes); return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder addItem(BottomSheetItem item, View.OnClickListener listener) {
            items.add(item);
            listeners.add(listener);
            return this;
        }

        /** Shows the builder's sheet, made on the first call: one builder shows one sheet. */
        public BottomSheet show() {
            if (sheet == null) sheet = new BottomSheet(this);
            sheet.show();
            return sheet;
        }
    }
}
