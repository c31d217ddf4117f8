/*
 * Shows a SublimePicker date, time and recurrence picker inside a dialog fragment and passes the
 * result to an optional Callback. Picker options arrive in the fragment arguments under
 * SUBLIME_OPTIONS. onCreateView inflates the picker and hands it those options together with
 * pickerListener. Whether the user sets a value or cancels, the callback is told if one is
 * present, and then the dialog is dismissed.
 */
package com.privovio.basebusiness.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.privovio.basebusiness.LayoutIds;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

// 弹窗式的时间选择器
public class DateTimePickerFragment extends DialogFragment {
    /**
     * timeFormat is configured once in the constructor; picker is assigned each time onCreateView
     * runs.
     */
    DateFormat timeFormat;SublimePicker picker;
    Callback callback;
    public DateTimePickerFragment() {
        // The no-argument constructor uses the device's default time zone.
        this(TimeZone.getDefault());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through the activity's inflater with container as root, and casts the result
        // directly to SublimePicker.
        picker = (SublimePicker) getActivity().getLayoutInflater().inflate(
                LayoutIds.sublime_picker, container);
        Bundle parentOptionsBundle = getArguments();
        SublimeOptions options = null;
        if (parentOptionsBundle != null) {
            // Without arguments, options stays null and is passed to the picker as null.
            options = parentOptionsBundle.getParcelable("SUBLIME_OPTIONS");
        }
        picker.initializePicker(options, pickerListener);
        return picker;
    }

    public DateTimePickerFragment(TimeZone tz) {
        // Both formats use the default locale at construction time; only the short time format is
        // bound to the given zone.
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        timeFormat.setTimeZone(tz);
    }

    /**
     * A field initializer, so it exists before onCreateView hands it to the picker. Both callbacks
     * read the callback field at the moment they fire, so setCallback may be called any time
     * before that. Both end with dismiss whether or not a callback is set.
     */
    SublimeListenerAdapter pickerListener =
            new SublimeListenerAdapter() {
                @Override
                public void onCancelled() {
                    Callback callback = DateTimePickerFragment.this.callback;
                    if (callback != null) {
                        callback.onCancelled();
                    }
                    DateTimePickerFragment.this.dismiss();
                }

                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate, int hourOfDay, int minute,
                        SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                        String recurrenceRule) {

                    Callback callback = DateTimePickerFragment.this.callback;
                    if (callback != null) {
                        callback.onDateTimeRecurrenceSet(selectedDate, hourOfDay,
                                minute, recurrenceOption,
                                recurrenceRule);
                    }
                    DateTimePickerFragment.this.dismiss();
                }
            };

    /**
     * Implemented by the host to receive the picked values; each method runs just before the
     * dialog is dismissed.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                 SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }
}
