// Stand-in for com.appeaser.sublimepickerlibrary (not served here): the chosen date or date range.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar firstDate;
    private final Calendar secondDate;

    public SelectedDate(Calendar date) {
        this(date, date);
    }

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.firstDate = startDate;
        this.secondDate = endDate;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }

    public Calendar getSecondDate() {
        return secondDate;
    }

    public Calendar getStartDate() {
        return firstDate;
    }

    public Calendar getEndDate() {
        return secondDate;
    }
}
