/*
 * Checks PermissionRepository and its Retrofit interface against the stub backend that the
 * StandInRule starts, without going through any screen. Before each test, setUp signs in over
 * plain OkHttp to get a token. It then builds a Retrofit client whose every request carries that
 * token as a bearer header, puts the client's PermissionApi into a hand-made repository, and seeds
 * a building, floor and door straight into the store. The addSchedule and addGroup helpers create
 * records through the API itself and return the ids the backend assigned. Each test then writes
 * through the repository and checks both the parsed models and the error codes of refused calls.
 */
package com.privovio.policy.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privovio.data.models.Id;
import com.privovio.data.models.JsonPageResult;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.UniqueId;
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone;
import com.privovio.data.models.permission.AddOrUpdateScheduleParam;
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone;
import com.privovio.data.models.permission.DaySchedule;
import com.privovio.data.models.permission.DoorPolicy;
import com.privovio.data.models.permission.GsonAdaptersPermission;
import com.privovio.data.models.permission.Holiday;
import com.privovio.data.models.permission.HolidayGroup;
import com.privovio.data.models.permission.HolidayGroupDetail;
import com.privovio.data.models.permission.ImmutableAddOrUpdateHolidayGroupParam;
import com.privovio.data.models.permission.ImmutableAddOrUpdatePermissionGroupParam;
import com.privovio.data.models.permission.ImmutableDoorPolicyParams;
import com.privovio.data.models.permission.ImmutablePermissionGroupItemParam;
import com.privovio.data.models.permission.ImmutablePermissionGroupUsersParam;
import com.privovio.data.models.permission.LocationPermissionGroup;
import com.privovio.data.models.permission.PermissionGroup;
import com.privovio.data.models.permission.PermissionGroupDetail;
import com.privovio.data.models.permission.PermissionUsersByDepartment;
import com.privovio.data.models.permission.PermissionWorker;
import com.privovio.data.models.permission.Schedule;
import com.privovio.data.models.permission.ScheduleDetail;
import com.privovio.data.models.permission.UsersRevision;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.StandInRule;

/**
 * The part's Retrofit interface (PermissionApi, through PermissionRepository) against the backend
 * stand-in: what the screens send is what the stand-in keeps, and what it answers parses into the
 * app's models (names of doors, counts, schedules, door policies, holiday groups, the revision
 * check of a group's departments).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionApiStandInTest {

    /**
     * These must match the account given to the rule below, because setUp posts them to the login
     * endpoint to get its token.
     */
    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "Right-pass-1";

    /**
     * The rule takes the account as one "email:password" string, and its server is what
     * backend.server() reaches in setUp and in the tests.
     */
    @Rule
    public final StandInRule backend = new StandInRule(EMAIL + ":" + PASSWORD);

    /**
     * Built by hand rather than injected; its api field is replaced in setUp, so every call below
     * goes through the client configured there.
     */
    private PermissionRepository repository;

    @Before
    public void setUp() throws Exception {
        // The same Gson, with the permission models' adapters registered, reads the login reply
        // and backs Retrofit's converter, so replies parse into the same model types the
        // repository declares.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdaptersPermission()).create();
        // This client has no Authorization header, since the token does not exist until this
        // request returns.
        OkHttpClient plain = new OkHttpClient();
        // The JSON body is built by concatenation, which holds only because neither constant
        // contains a quote or backslash; no workspace field is sent here.
        Request login = new Request.Builder()
                .url(backend.server().baseUrl() + "/eot/api/account/login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}"))
                .build();
        String token;
        // try-with-resources closes the response after its body is read once; a reply without a
        // data object or token stops setUp with an exception, so no test runs unauthenticated.
        try (Response response = plain.newCall(login).execute()) {
            JsonObject data = gson.fromJson(response.body().string(), JsonObject.class).getAsJsonObject("data");
            token = data.get("token").getAsString();
        }
        // The interceptor rewrites every outgoing request, and header() replaces any Authorization
        // value already set, so each API call carries exactly this token.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        // The trailing "/" is required because Retrofit rejects a base URL that does not end in a
        // slash; the RxJava2 adapter lets the API return Observables, which the tests drain with
        // blockingFirst.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(backend.server().baseUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        repository = new PermissionRepository();
        // Assigning the field directly makes the repository's own methods, which the screens use,
        // send their requests through this authenticated client.
        repository.api = retrofit.create(PermissionApi.class);

        // The three places chain through up_id, door1 to floor1 to site1, so a group that lists
        // door1 can be answered with the door's name and its floor's name.
        JsonArray places = gson.fromJson("[{\"id\":\"site1\",\"name\":\"HQ\",\"level\":\"building\"},"
                + "{\"id\":\"floor1\",\"name\":\"1F\",\"level\":\"floor\",\"up_id\":\"site1\"},"
                + "{\"id\":\"door1\",\"name\":\"Lobby\",\"level\":\"door\",\"up_id\":\"floor1\"}]", JsonArray.class);
        // Stored straight into the backend's store rather than through the API, so the tests
        // depend only on the permission endpoints.
        places.forEach(p -> backend.server().store().create("locations", p.getAsJsonObject()));
    }

    /**
     * Saves a schedule with a single 9:00 to 12:00 slot under week key "1", an empty holiday list
     * and site1, and returns the unique id the backend assigned; a refused save fails the calling
     * test here.
     */
    private String addSchedule(String name) {
        DaySchedule morning = new DaySchedule();
        morning.setStartTime(9, 0);
        morning.setEndTime(12, 0);
        Map<String, List<DaySchedule>> week = new HashMap<>();
        week.put("1", Collections.singletonList(morning));
        JsonResult<UniqueId> added = repository.addSchedule(new AddOrUpdateScheduleParam(name, null, null,
                new AddOrUpdateHolidayTimeZone(Collections.emptyList()), new AddOrUpdateUserTimeZone(week), "site1"))
                .blockingFirst();
        assertTrue(added.isSuccess());
        return added.data.getUniqueId();
    }

    /**
     * Saves a door-access group on door1 with one worker, "w1", and returns its id; scheduleId may
     * be null, as the other tests pass it.
     */
    private String addGroup(String name, String scheduleId) {
        JsonResult<Id> added = repository.addPermissionGroup(ImmutableAddOrUpdatePermissionGroupParam.builder()
                .name(name)
                .permission_type("door_access")
                .schedule_id(scheduleId)
                .addPermission_items(ImmutablePermissionGroupItemParam.builder().item_id("door1").item_type("door")
                        .permission_name("in_and_out_permission").build())
                .permission_users(ImmutablePermissionGroupUsersParam.builder()
                        .by_workers(Collections.singletonList(new PermissionWorker("bob@example.com", "w1", "Bob",
                                "Bob", "Lee", null)))
                        .build())
                .build()).blockingFirst();
        assertTrue(added.isSuccess());
        return added.data.id;
    }

    @Test
    public void accessGroupsAreListedDetailedEditedAndDeleted() {
        String scheduleId = addSchedule("Office hours");
        String groupId = addGroup("Staff", scheduleId);

        // Calls the api directly, with a cast to the page type, because the count of matching
        // groups is read from the page's total.
        JsonPageResult<List<PermissionGroup>> page = (JsonPageResult<List<PermissionGroup>>) repository.api
                .getPermissionGroupDetailList("door_access", 20, 1).blockingFirst();
        // One group exists, so the total is 1; the item and user counts of 1 come from addGroup's
        // single door and single worker.
        assertEquals(1, page.total);
        PermissionGroup listed = page.data.get(0);
        assertEquals("Staff", listed.getName());
        assertEquals(1, listed.getItemsCount());
        assertEquals(1, listed.getUsersCount());

        PermissionGroupDetail detail = repository.getPermissionGroupDetail(groupId, "detail").blockingFirst().data;
        // The detail reports the door's and floor's names, which the backend can only resolve from
        // the locations seeded in setUp.
        assertEquals("Lobby", detail.items.get(0).item_name);
        assertEquals("1F", detail.items.get(0).floor_name);
        assertEquals("Office hours", detail.schedule.getName());
        assertEquals("w1", detail.permission_users.byWorkers.get(0).getWorker_id());
        assertTrue(detail.activated);

        JsonResult<UsersRevision> renamed = repository.updatePermissionGroup(groupId,
                ImmutableAddOrUpdatePermissionGroupParam.builder().name("Night staff").activated(false).build()).blockingFirst();
        assertTrue(renamed.isSuccess());
        detail = repository.getPermissionGroupDetail(groupId, "detail").blockingFirst().data;
        assertEquals("Night staff", detail.name);
        assertFalse(detail.activated);
        assertEquals("the doors stay when only the name changes", 1, detail.items.size());

        // A read after deletion still emits a result rather than an error, so the refusal is
        // recognised by its code.
        assertTrue(repository.deletePermissionGroup(groupId).blockingFirst().isSuccess());
        JsonResult<PermissionGroupDetail> gone = repository.getPermissionGroupDetail(groupId, "detail").blockingFirst();
        assertEquals("E_U_RESOURCE_NOT_FOUND", gone.code);
    }

    @Test
    public void wrongInputIsRefused() {
        // A name of a single space counts as empty, and the refusal carries no data.
        JsonResult<Id> noName = repository.addPermissionGroup(ImmutableAddOrUpdatePermissionGroupParam.builder()
                .name(" ").permission_type("door_access").build()).blockingFirst();
        assertFalse(noName.isSuccess());
        assertNull(noName.data);

        // A save of departments made on an older revision is refused, as the assignment screen expects.
        String groupId = addGroup("Staff", null);
        // Revision "0" differs from the one the group holds after addGroup, so the backend answers
        // with the saved-by-others code.
        PermissionUsersByDepartment stale = new PermissionUsersByDepartment();
        stale.revision = "0";
        JsonResult<UsersRevision> refused = repository.updatePermissionGroup(groupId,
                ImmutableAddOrUpdatePermissionGroupParam.builder().permission_users(
                        ImmutablePermissionGroupUsersParam.builder().by_departments(stale).build()).build()).blockingFirst();
        assertEquals("E_U_PERMISSION_USERS_SAVED_BY_OTHERS", refused.code);
    }

    @Test
    public void aDoorsGroupsAndPolicyFollowTheEdits() {
        // A group without a schedule is enough here; the door's policy is read next.
        String groupId = addGroup("Staff", null);
        LocationPermissionGroup groups = repository.getLocationPermissionGroup("door1", "door_access").blockingFirst().data;
        assertEquals(groupId, groups.in_permission_groups.get(0).getId());

        // Before any policy is saved the door reads as off, yet getData is already present, as the
        // assertion message states.
        DoorPolicy policy = repository.getDoorPolicy("door1").blockingFirst().data;
        assertFalse(policy.getStatus());
        assertNotNull("a door always has its unlock group", policy.getData());

        String scheduleId = addSchedule("Lunch");
        // status is sent as the string "true", yet getStatus reads it back as a boolean, so the
        // backend must accept the text form.
        assertTrue(repository.updateDoorPolicy("door1", ImmutableDoorPolicyParams.builder()
                .enable_first_person_in(true).schedule_id(scheduleId).status("true").build()).blockingFirst().isSuccess());
        policy = repository.getDoorPolicy("door1").blockingFirst().data;
        assertTrue(policy.getStatus());
        assertTrue(policy.getEnableFirstPersonIn());
        assertEquals("Lunch", policy.getData().getSchedule().getName());
    }

    @Test
    public void schedulesAndHolidayGroupsKeepWhatIsSaved() {
        // A system holiday is put straight into the store, so the calendar list built from it
        // holds only its calendar_id, "us".
        JsonArray system = new Gson().fromJson("[{\"id\":\"ny\",\"calendar_id\":\"us\",\"name\":\"New Year\","
                + "\"start_time\":\"2026-01-01T00:00:00.000Z\",\"end_time\":\"2026-01-01T23:59:59.999Z\"}]", JsonArray.class);
        system.forEach(h -> backend.server().store().create("system_holidays", h.getAsJsonObject()));
        assertEquals(Collections.singletonList("us"), repository.api.getHolidayCalendar().blockingFirst().data);

        Holiday party = new Holiday("party", "Party", "2026-06-01T00:00:00.000Z", "2026-06-02T23:59:59.999Z", true, false);
        assertTrue(repository.addHolidayGroup(ImmutableAddOrUpdateHolidayGroupParam.builder().name("Company")
                .calendar_id("us").addHolidays("ny").addCustomized_holidays(party).build()).blockingFirst().isSuccess());
        HolidayGroup listed = repository.getHolidayGroups(1).blockingFirst().data.get(0);
        // Two is one referenced system holiday plus one customized holiday.
        assertEquals(Integer.valueOf(2), listed.getHolidayCount());
        HolidayGroupDetail detail = repository.getHolidayGroupDetail(listed.getId()).blockingFirst().data;
        // In the detail the customized holiday comes before the system one.
        assertEquals(Arrays.asList("Party", "New Year"), Arrays.asList(detail.getHolidays().get(0).getName(),
                detail.getHolidays().get(1).getName()));

        String scheduleId = addSchedule("Office hours");
        List<Schedule> schedules = repository.getSchedules(1).blockingFirst().data;
        assertEquals("Office hours", schedules.get(0).getName());
        ScheduleDetail schedule = repository.getScheduleDetail(scheduleId).blockingFirst().data;
        // Reads back key "1" from addSchedule, where setStartTime(9, 0) comes back as "09:00:00".
        DaySchedule monday = schedule.getUserTimezone().getWeekSchedule().get("1").get(0);
        assertEquals("09:00:00", monday.start_time);
        assertTrue(repository.deleteSchedule(scheduleId).blockingFirst().isSuccess());
        // Deleting the only schedule leaves page 1 empty.
        assertTrue(repository.getSchedules(1).blockingFirst().data.isEmpty());
    }
}
