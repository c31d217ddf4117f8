/*
 * Screen that feeds user input into HolidayViewModel and draws the form state back. The name
 * field, the two date pickers and the repeat switch each call a setter. invalidate() redraws the
 * date labels and the switch from the state. Save runs check() and either shows a message or
 * finishes with the holiday. The holiday field must be set before the view model is first read,
 * since its factory seeds the form from it.
 */
package com.privovio.policy.ui.holiday.add

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.privovio.library.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.helpers.UtcDateFormat
import com.privovio.data.models.permission.Holiday
import com.privovio.policy.base.PolicyMvRxActivity
import com.privovio.policy.R
import com.privovio.policy.di.AccessPolicyComponentProvider
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * Adds a customized holiday to a holiday group, or edits one ("EXTRA_HOLIDAY"): a name, the first
 * and last day and whether it repeats every year. Save returns the holiday as "EXTRA_HOLIDAY" with
 * RESULT_OK; a form without a name or a start day, or ending before it starts, is not saved.
 */
class AddHolidayActivity : PolicyMvRxActivity() {

    /**
     * HolidayViewModel's companion factory needs this, so it must be injected before viewModel is
     * first read.
     */
    @Inject
    lateinit var viewModelFactory: HolidayViewModel.AssistedFactory

    /** The holiday being edited; null when adding. */
    var holiday: Holiday? = null

    /**
     * Created on first access; creation calls setHoliday(holiday).
     */
    private val viewModel: HolidayViewModel by viewModel()

    private val dateFormat = UtcDateFormat("MMM dd, yyyy")

    override fun getLayoutId(): Int = R.layout.activity_add_holiday

    override fun injectDependencies() {
        AccessPolicyComponentProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(if (holiday == null) R.string.policy_add_holiday else R.string.policy_edit_holiday)
        val etName = findViewById<EditText>(R.id.etName)
        // The text is filled in before the watcher is attached, so it doesn't pass through
        // setName; the form's name comes from setHoliday instead.
        holiday?.let { etName.setText(it.name) }
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setName(s?.toString() ?: "")
            }
        })
        findViewById<TextView>(R.id.tvStartDate).setOnClickListener {
            withState(viewModel) { pickDate(it.holiday.startDate) { date -> viewModel.setStartDate(date) } }
        }
        findViewById<TextView>(R.id.tvEndDate).setOnClickListener {
            // The end picker opens on the end day, else on the start day, else on today.
            withState(viewModel) { pickDate(it.holiday.endDate ?: it.holiday.startDate) { date -> viewModel.setEndDate(date) } }
        }
        // When invalidate() sets isChecked, it calls this listener back, which stores the same
        // value again.
        findViewById<CompoundButton>(R.id.swRepeat).setOnCheckedChangeListener { _, checked ->
            viewModel.setRepeat(checked)
        }
    }

    /**
     * The name field isn't redrawn here; the EditText keeps its own text.
     */
    override fun invalidate() = withState(viewModel) { state ->
        val form = state.holiday
        findViewById<TextView>(R.id.tvStartDate).text = form.startDate?.let { dateFormat.format(it) } ?: ""
        findViewById<TextView>(R.id.tvEndDate).text = form.endDate?.let { dateFormat.format(it) } ?: ""
        findViewById<CompoundButton>(R.id.swRepeat).isChecked = form.repeat
    }

    private fun pickDate(current: Long?, onPicked: (Long) -> Unit) {
        // Both calendars use UTC, matching the form's UTC-midnight dates, so a stored day opens in
        // the picker and comes back as that same day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        if (current != null) calendar.timeInMillis = current
        DatePickerDialog(this, { _, year, month, day ->
            val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // clear() drops the current time of day, so the result is midnight UTC of the chosen
            // day.
            picked.clear()
            picked.set(year, month, day)
            onPicked(picked.timeInMillis)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.policy_menu_save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() = withState(viewModel) { state ->
        val message = when (viewModel.check(state.holiday)) {
            HolidayViewModel.Problem.NAME_EMPTY -> R.string.policy_holiday_name_empty
            HolidayViewModel.Problem.DATE_EMPTY -> R.string.policy_holiday_date_empty
            HolidayViewModel.Problem.END_BEFORE_START -> R.string.policy_holiday_end_before_start
            null -> 0
        }
        if (message != 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            return@withState
        }
        // toHoliday() needs a start date, which check() has already required.
        setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_HOLIDAY", state.holiday.toHoliday()))
        finish()
    }
}
