/*
 * Checks the holiday form's validation and its conversion to and from a Holiday. check returns a
 * Problem for a bad form and null for an acceptable one. toHoliday trims the name, stretches the
 * chosen days to whole UTC days and keeps a given id. Companion.from turns a saved holiday back
 * into form data that converts to an equal holiday.
 */
package com.privovio.policy.ui.holiday.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.privovio.data.models.permission.Holiday;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The add/edit holiday form: what it refuses, and the holiday it gives back (UTC days, from the
 * start of the first to the end of the last, a new id only for a new holiday).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddHolidayRulesTest {

    private static final long JUNE_1 = 1780272000000L; // 2026-06-01T00:00:00Z
    /**
     * Offsets use the form's own day length, so one DAY here is one day to the form.
     */
    private static final long DAY = HolidayFormData.DAY_MILLIS;

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own view model.
     */
    private final HolidayViewModel viewModel = new HolidayViewModel(new AddHolidayViewState());

    @Test
    public void aFormWithoutNameOrStartOrWithTheEndFirstIsRefused() {
        assertEquals(HolidayViewModel.Problem.NAME_EMPTY,
                viewModel.check(new HolidayFormData(null, "  ", JUNE_1, JUNE_1, false)));
        // With both dates null the date problem is reported; a blank name is caught on its own in
        // the line above.
        assertEquals(HolidayViewModel.Problem.DATE_EMPTY,
                viewModel.check(new HolidayFormData(null, "Party", null, null, false)));
        assertEquals(HolidayViewModel.Problem.END_BEFORE_START,
                viewModel.check(new HolidayFormData(null, "Party", JUNE_1, JUNE_1 - DAY, false)));
        // A start with no end is accepted; the next test shows that it becomes a one-day holiday.
        assertNull(viewModel.check(new HolidayFormData(null, "Party", JUNE_1, null, false)));
    }

    @Test
    public void theHolidayRunsFromTheFirstDayToTheEndOfTheLast() {
        // The end is JUNE_1 + DAY, so the holiday ends on the last millisecond of that second day:
        // two days minus 1 ms from the start. No id is given, so toHoliday creates one.
        Holiday holiday = new HolidayFormData(null, " Party ", JUNE_1, JUNE_1 + DAY, true).toHoliday();
        assertEquals("Party", holiday.getName());
        assertEquals("2026-06-01T00:00:00.000Z", holiday.getStartTime());
        assertEquals("2026-06-02T23:59:59.999Z", holiday.getEndTime());
        assertNotNull(holiday.getId());
        assertFalse("a customized holiday is never a system one", holiday.getSystem());

        // A given id is kept. With a null end the start day is also the last day.
        Holiday oneDay = new HolidayFormData("h1", "Party", JUNE_1, null, false).toHoliday();
        assertEquals("h1", oneDay.getId());
        assertEquals("2026-06-01T23:59:59.999Z", oneDay.getEndTime());
    }

    @Test
    public void editingStartsFromTheHolidaysDays() {
        // Converting back must parse each stored string to the midnight of its day, so the end
        // string maps to JUNE_1 + DAY and not to its last millisecond.
        Holiday saved = new Holiday("h1", "Party", "2026-06-01T00:00:00.000Z", "2026-06-02T23:59:59.999Z", true, false);
        HolidayFormData form = HolidayFormData.Companion.from(saved);
        assertEquals("h1", form.getId());
        assertEquals(Long.valueOf(JUNE_1), form.getStartDate());
        assertEquals(Long.valueOf(JUNE_1 + DAY), form.getEndDate());
        // Equality means every field, the two flags included, survives the round trip from Holiday
        // to form and back.
        assertEquals(saved, form.toHoliday());
    }
}
