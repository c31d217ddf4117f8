// Stand-in for com.appeaser.sublimepickerlibrary (not served here): only the repeat choices.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM, CREATE_CUSTOM_OPTION
    }

    private SublimeRecurrencePicker() {
    }
}
