/*
 * Drives the department chooser's activities and its dialog service, each opened through Router
 * paths, against departments put into the StandInRule backend before every test.
 * ChooseDepartmentTestSupport does the shared work: signing in, opening a path with an optional id
 * list, waiting for text to show and finding the row that shows a name. Tests click rows and check
 * boxes as a user would, then read what each screen hands back. That is a list of Department
 * parcels from the chooser, a list of ids from the search, or the department passed to the
 * dialog's listener. Further cases cover the empty search and the error state after the server
 * stops.
 */
package com.privovio.choosedepartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privovio.choosedepartment.ui.ChooseDepartmentActivity;
import com.privovio.choosedepartment.ui.search.SearchDepartmentActivity;
import com.privovio.data.models.user.Department;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.department.chooser.DepartmentChooserProvider;
import app.core.router.Router;
import stubs.backend.StandInRule;

/**
 * The department chooser's screens, opened by their paths through the router from the program's
 * start, against the backend stand-in's departments: company "Acme" with "Sales", and "Team A"
 * under Sales.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChooseDepartmentScreensTest {

    /**
     * Starts the backend with the support class's account and workspace for each test.
     */
    @Rule
    public final StandInRule backend = new StandInRule(ChooseDepartmentTestSupport.ACCOUNT,
            ChooseDepartmentTestSupport.WORKSPACE);

    /**
     * A three-level tree. d0 has an empty up_id, d1's parent is d0 and d2's parent is d1. Search
     * rows show the full_name paths.
     */
    @Before
    public void aCompanyWithASalesDepartmentAndItsTeam() {
        put("{\"id\":\"d0\",\"name\":\"Acme\",\"full_name\":\"Acme\",\"up_id\":\"\"}");
        put("{\"id\":\"d1\",\"name\":\"Sales\",\"full_name\":\"Acme/Sales\",\"up_id\":\"d0\"}");
        put("{\"id\":\"d2\",\"name\":\"Team A\",\"full_name\":\"Acme/Sales/Team A\",\"up_id\":\"d1\"}");
        ChooseDepartmentTestSupport.signIn();
    }

    /**
     * Each JSON object is stored in the backend's "departments" collection as given.
     */
    private void put(String json) {
        backend.server().store().create("departments", new Gson().fromJson(json, JsonObject.class));
    }

    /**
     * Finds the row by the text it shows, then its cbCheck box.
     */
    private static CheckBox checkBoxOfRow(Activity activity, String name) {
        View row = ChooseDepartmentTestSupport.rowShowing(activity, name);
        return row.findViewById(R.id.cbCheck);
    }

    @Test
    public void theChooserOpensWithTheGivenDepartmentsCheckedAndGivesBackTheChosenOnes() {
        // d0 is passed as already chosen under EXTRA_CHOOSE_DEPARTMENT_IDS, so its row should open
        // checked.
        ChooseDepartmentActivity activity = ChooseDepartmentTestSupport.open("/choose_department", "EXTRA_CHOOSE_DEPARTMENT_IDS",
                new ArrayList<>(Arrays.asList("d0")), ChooseDepartmentActivity.class);
        // Rows load asynchronously, so the test waits for a known name before reading check boxes.
        ChooseDepartmentTestSupport.waitFor(activity, "Sales");
        assertTrue("the given department starts checked", checkBoxOfRow(activity, "Acme").isChecked());

        // Sales opens to show its team; the team is checked and the company unchecked.
        ChooseDepartmentTestSupport.rowShowing(activity, "Sales").performClick();
        ChooseDepartmentTestSupport.waitFor(activity, "Team A");
        // Team A (d2) is checked and the company (d0) unchecked, which leaves d2 as the only
        // department in the result.
        checkBoxOfRow(activity, "Team A").performClick();
        checkBoxOfRow(activity, "Acme").performClick();

        // Done finishes the screen with RESULT_OK and a parcelable list under
        // EXTRA_CHOOSE_DEPARTMENTS.
        activity.findViewById(R.id.tvDone).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Department> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("EXTRA_CHOOSE_DEPARTMENTS");
        assertEquals(1, chosen.size());
        assertEquals("d2", chosen.get(0).getId());
    }

    @Test
    public void theSearchFindsDepartmentsByNameAndGivesBackTheCheckedIds() {
        SearchDepartmentActivity activity = ChooseDepartmentTestSupport.open("/choose_department_search",
                "EXTRA_CHOOSE_DEPARTMENT_IDS", new ArrayList<>(Arrays.asList("d0")), SearchDepartmentActivity.class);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("team a");
        // Lowercase "team a" finds "Team A", and the row shows the full path.
        ChooseDepartmentTestSupport.waitFor(activity, "Acme/Sales/Team A");
        checkBoxOfRow(activity, "Acme/Sales/Team A").performClick();

        // Even the cancel button returns RESULT_OK. The ids come back under
        // EXTRA_CHOOSE_MEMBER_IDS: the given d0 first, then the newly checked d2.
        activity.findViewById(R.id.tvSearchCancel).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("d0", "d2"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("EXTRA_CHOOSE_MEMBER_IDS"));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyState() {
        // Null key and list mean nothing is preselected.
        SearchDepartmentActivity activity = ChooseDepartmentTestSupport.open("/choose_department_search", null, null,
                SearchDepartmentActivity.class);
        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("team a");
        // Waiting for a hit first ensures that the empty state then comes from the "nobody" query
        // and not from the screen's start.
        ChooseDepartmentTestSupport.waitFor(activity, "Acme/Sales/Team A");
        search.setText("nobody");
        ChooseDepartmentTestSupport.waitUntil("the empty state", () -> ChooseDepartmentTestSupport.shows(activity, "No data")
                && !ChooseDepartmentTestSupport.shows(activity, "Acme/Sales/Team A"));
    }

    @Test
    public void aFailedCallShowsTheErrorState() {
        // The server is stopped before the screen opens, so its first load fails and the screen
        // should show "Error".
        backend.server().stop();
        ChooseDepartmentActivity activity = ChooseDepartmentTestSupport.open("/choose_department", null, null,
                ChooseDepartmentActivity.class);
        ChooseDepartmentTestSupport.waitFor(activity, "Error");
    }

    @Test
    public void theChooserServiceDialogTellsTheListenerTheDepartmentChosen() {
        // A one-element array lets the anonymous listener hand the chosen department back to the
        // test.
        Department[] chosen = new Department[1];
        // The provider comes from the router's "/singleton" path. An empty list means nothing is
        // preselected.
        DialogFragment dialog = Router.getService(DepartmentChooserProvider.class, "/singleton")
                .getChooseDepartmentFragment(Collections.emptyList(), null, new DepartmentChooserProvider.DepartmentChooserListener() {
                    @Override
                    public void onDepartmentSelected(Department dept) {
                        chosen[0] = dept;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "choose");
        // show commits the fragment asynchronously, so the dialog is polled for until it exists.
        ChooseDepartmentTestSupport.waitUntil("the dialog", () -> dialog.getDialog() != null);
        // Rows are searched in the dialog window's decor view, not in the host activity.
        View root = dialog.getDialog().getWindow().getDecorView();

        // Opening Sales shows Team A, whose box is then checked.
        ChooseDepartmentTestSupport.rowShowing(root, "Sales").performClick();
        ((CheckBox) ChooseDepartmentTestSupport.rowShowing(root, "Team A").findViewById(R.id.cbCheck)).performClick();
        // Save is clicked only once it becomes enabled after the choice.
        ChooseDepartmentTestSupport.waitUntil("save enabled", () -> root.findViewById(R.id.btSave).isEnabled());
        root.findViewById(R.id.btSave).performClick();
        // The listener received d2, the team that was checked.
        assertEquals("d2", chosen[0].getId());
    }
}
