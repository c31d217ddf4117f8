// Stand-in for com.appeaser.sublimepickerlibrary (SublimePicker; not served by the registries
// reached here): a date picker and a time picker, scrolling above a row of Cancel and OK that stays
// shown, reporting to the listener. Called members only.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private SublimeListenerAdapter listener;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options, SublimeListenerAdapter listener) {
        this.listener = listener;
        removeAllViews();
        // the pickers scroll in the room the buttons leave
        ScrollView scroll = new ScrollView(getContext());
        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setOrientation(VERTICAL);
        scroll.addView(pickers);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        Calendar start = options != null && options.getDateParams() != null
                ? options.getDateParams() : Calendar.getInstance();
        int displayOptions = options != null ? options.getDisplayOptions()
                : SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER;
        datePicker = new DatePicker(getContext());
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                start.get(Calendar.DAY_OF_MONTH));
        // Only the lower bound is applied; the max date given to setDateRange is never read,
        // whereas the library limits the picker to both ends of the range.
        if (options != null && options.getMinDate() > 0) {
            datePicker.setMinDate(options.getMinDate());
        }
        if ((displayOptions & SublimeOptions.ACTIVATE_DATE_PICKER) != 0) {
            pickers.addView(datePicker);
        }
        // The 24-hour flag from setTimeParams is not applied here, unlike the library, which
        // honours it.
        timePicker = new TimePicker(getContext());
        timePicker.setHour(options != null && options.getHourOfDay() >= 0
                ? options.getHourOfDay() : start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(options != null && options.getMinute() >= 0
                ? options.getMinute() : start.get(Calendar.MINUTE));
        if ((displayOptions & SublimeOptions.ACTIVATE_TIME_PICKER) != 0) {
            pickers.addView(timePicker);
        }
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onCancelled();
            }
        });
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            if (this.listener != null) {
                Calendar date = Calendar.getInstance();
                date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // The library's recurrence picker is never offered, so OK always reports
                // DOES_NOT_REPEAT with a null rule, even when ACTIVATE_RECURRENCE_PICKER is set.
                this.listener.onDateTimeRecurrenceSet(this, new SelectedDate(date),
                        timePicker.getHour(), timePicker.getMinute(),
                        SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
            }
        });
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(android.view.Gravity.END);
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }
}
