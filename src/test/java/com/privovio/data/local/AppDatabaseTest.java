/*
 * Each test gets a fresh in-memory AppDatabase from open and returns it in close. In between, it
 * drives one group of DAOs through insert, query, update and delete, and checks the rows and
 * counts they return. Some checks confirm that child rows vanish with their parent.
 * reopensFromFile instead writes a named file database and reads it back through a second
 * instance.
 */
package com.privovio.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.data.dao.BuildingDao;
import app.data.dao.DepartmentDao;
import app.data.dao.DoorDao;
import app.data.dao.FilterItemDao;
import app.data.dao.FloorDao;
import app.data.dao.StaffInfoDao;

import com.privovio.data.models.DeviceLiveHistory;
import com.privovio.data.models.app.ErrorMessage;
import com.privovio.data.models.da.Building;
import com.privovio.data.models.da.Door;
import com.privovio.data.models.da.Floor;
import com.privovio.data.models.device.Device;
import com.privovio.data.models.log.FilterItem;
import com.privovio.data.models.network.WifiInfo;
import com.privovio.data.models.space.TimeZoneBean;
import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.JoinDepartmentWithStaff;
import com.privovio.data.models.user.JoinRoleWithStaff;
import com.privovio.data.models.user.Role;
import com.privovio.data.models.user.SimpleWorkerInfo;
import com.privovio.data.models.user.StaffInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The local database opens (in memory, and again from a file) and each DAO family the screens use
 * stores, reads, updates and deletes rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    /**
     * Rebuilt before and closed after every test, so no rows carry over from one test to the next.
     */
    private AppDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries lets the tests call the DAOs directly on the test thread, which
        // Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void close() {
        db.close();
    }

    /** Sites, floors and doors (location screens), with the cascades of their foreign keys. */
    @Test
    public void buildingsFloorsAndDoors() {
        BuildingDao buildings = db.getFirstAuxiliaryDao();
        FloorDao floors = db.getDomainDao();
        DoorDao doors = db.getFifthAuxiliaryDao();

        buildings.insert(new Building("b1", "HQ", "Europe/Berlin", "Main St 1", "w1", true));
        // b2 leaves its optional fields null, so the table must accept nulls there.
        buildings.insert(new Building("b2", "Annex", null, null, null, false));
        floors.insert(new Floor("f1", "Ground", "b1", "HQ Ground", true));
        floors.insert(new Floor("f2", "First", "b1", "HQ First", false));
        doors.insertAll(Arrays.asList(
                new Door("d1", "Front", "f1", "HQ Front", true, null, true, "door", true, "Front door"),
                new Door("d2", "Back", "f1", "HQ Back", false, null, false, "gate", false, null)));

        // HQ was inserted first, but Annex is expected first, so queryAll must return buildings
        // sorted by name. The floor list below is checked the same way: Ground was inserted before
        // First.
        assertEquals(Arrays.asList("Annex", "HQ"), names(buildings.queryAll()));
        Building hq = buildings.findById("b1");
        assertEquals("Main St 1", hq.getAddress());
        assertTrue(hq.getLocationRole());
        assertEquals(Arrays.asList("First", "Ground"), floorNames(floors.queryByBuilding("b1")));
        assertEquals("HQ Ground", floors.findById("f1").getFullName());
        // queryByBuilding on the door DAO is given the floor id f1 and returns both doors placed
        // on that floor.
        assertEquals(2, doors.queryByBuilding("f1").size());
        assertEquals("gate", doors.findById("d2").getDoorType());

        hq.setName("Headquarters");
        // The row keeps its id b1, so the renamed object replaces the stored one.
        buildings.update(hq);
        assertEquals("Headquarters", buildings.findById("b1").getName());

        // deleteById is given the floor id f1, and the next line expects every door on that floor
        // to be gone.
        doors.deleteById("f1");
        assertTrue(doors.queryByBuilding("f1").isEmpty());
        doors.insert(new Door("d3", "Side", "f2", "HQ Side", true, null, true, "door", true, null));
        // Deleting the floor reports one removed row, and d3, placed on floor f2 just before, must
        // vanish with it.
        assertEquals(1, floors.delete(floors.findById("f2")));
        assertNull("a door goes with its floor", doors.findById("d3"));

        floors.insert(new Floor("f3", "Roof", "b2", "Annex Roof", true));
        // floors.deleteById is given the site id b1 and removes floor f1 of that site. Floor f3 on
        // site b2 stays until deleteAll removes its site.
        floors.deleteById("b1");
        assertNull(floors.findById("f1"));
        buildings.deleteAll();
        assertTrue(buildings.queryAll().isEmpty());
        assertNull("a floor goes with its site", floors.findById("f3"));
    }

    /** Departments, staff, roles and their joins, as the user screens keep them. */
    @Test
    public void departmentsStaffAndRoles() {
        DepartmentDao departments = db.getSecondAuxiliaryDao();
        StaffInfoDao staff = db.getStringListDao();

        // root has an empty parent and is the row findRoot returns. sales and support both point
        // to root, so queryByManager of root finds those two.
        departments.insertAll(Arrays.asList(
                department("root", ""), department("sales", "root"), department("support", "root")));
        assertEquals("root", departments.findRoot().getId());
        assertEquals(2, departments.queryByManager("root").size());
        Department sales = departments.findById("sales");
        sales.setMemberNum(2);
        departments.update(sales);
        assertEquals(2, departments.findById("sales").getMemberNum());
        departments.deleteById("support");
        // With support deleted, two rows remain: root and sales.
        assertEquals(2, departments.queryAll().size());

        staff.insertAll(Arrays.asList(staff("s1", "Ann Lee", "ACTIVE", null), staff("s2", "Bob Roe", "SUSPENDED", null)));
        // s3 is not stored yet, and later queries still find it, so updateStaff also inserts a
        // missing row. Its tag -1 is what the assertions below treat as unassigned.
        staff.updateStaff(staff("s3", "Cid Poe", "ACTIVE", "-1"));
        db.getLocationDao().insertAll(Arrays.asList(
                new JoinDepartmentWithStaff("sales", "s1"), new JoinDepartmentWithStaff("sales", "s2")));
        assertEquals(Arrays.asList("s1", "s2"), staffIds(staff.queryByDepartment("sales")));
        // s1 and s3 are ACTIVE and s2 is SUSPENDED, so the plain count is 2. The visible count
        // drops s3, whose tag is -1.
        assertEquals(2, staff.countAllByStatus("ACTIVE"));
        assertEquals("the unassigned staff are left out", 1, staff.countVisibleByStatus("ACTIVE"));
        assertEquals(Collections.singletonList("s3"), staffIds(staff.queryByDepartmentTag("-1")));
        // searchByName takes a LIKE pattern, so the caller supplies the % wildcards. The pattern
        // is lower case and the stored name is capitalised, which SQLite's LIKE accepts for ASCII
        // letters.
        assertEquals(Collections.singletonList("s1"), staffIds(staff.searchByName("%ann%")));
        assertTrue("the organisation search leaves out the unassigned staff", staff.searchByName("%cid%").isEmpty());
        assertEquals("Bob Roe", staff.findById("s2").getName());

        db.getCellBasedParamDao().insertAll(Collections.singletonList(role("admin")));
        // Links role admin to s1 through the join table, which must empty later when all staff are
        // deleted.
        db.getSiteDao().insertAll(Collections.singletonList(new JoinRoleWithStaff("admin", "s1")));
        assertEquals(1, db.getCellBasedParamDao().queryAll().size());
        assertEquals("s1", db.getSiteDao().queryAll().get(0).getStaffId());

        // deleteById is given the tag -1, and s3, the only staff row with that tag, is expected to
        // be gone.
        staff.deleteById("-1");
        assertNull(staff.findById("s3"));
        assertEquals(1, staff.delete(staff.findById("s2")));
        // s2's join row to sales was never deleted directly, yet only s1 is listed, so
        // queryByDepartment returns only staff rows that still exist.
        assertEquals(Collections.singletonList("s1"), staffIds(staff.queryByDepartment("sales")));
        staff.deleteAll();
        assertTrue(staff.queryAll().isEmpty());
        assertTrue("joins go with their staff", db.getSiteDao().queryAll().isEmpty());

        SimpleWorkerInfo worker = new SimpleWorkerInfo("w1", true, "ACTIVE", null, "a.png", "w@example.com",
                "Wen", "Li", null, "Wen Li", false, false, false, null, false);
        db.getEndpointsInfoDao().insertAll(Collections.singletonList(worker));
        assertEquals("Wen Li", db.getEndpointsInfoDao().findByWorkerId("w1").getWorkerName());
        // The replacement for w1 changes the status to LOCKED_OUT and sets the last flag.
        db.getEndpointsInfoDao().updateWorker(new SimpleWorkerInfo("w1", false, "LOCKED_OUT", null, "a.png",
                "w@example.com", "Wen", "Li", null, "Wen Li", false, false, false, null, true));
        assertEquals("LOCKED_OUT", db.getEndpointsInfoDao().findByWorkerId("w1").getStatus());
        // delete is given the object as first inserted, with its old status, and still removes the
        // one row.
        assertEquals(1, db.getEndpointsInfoDao().delete(worker));
        assertNull(db.getEndpointsInfoDao().findByWorkerId("w1"));
    }

    /** The log filters the system log screens remember. */
    @Test
    public void filterItems() {
        FilterItemDao filters = db.getDeviceLiveHistoryDao();
        // Two door filters and one actor filter, all checked. The door counts and queries below
        // see only the two of type door.
        filters.insert(new FilterItem("door", "eq", "d1", false, true, 2L, "door"));
        filters.insert(new FilterItem("door", "eq", "d2", false, true, 1L, "door"));
        filters.insert(new FilterItem("actor", "eq", "u1", false, true, 3L, "actor"));

        assertEquals(2, filters.countByType("door"));
        List<FilterItem> doors = filters.queryByTypeAndLimit("door", 10);
        // d1 before d2 fits both insertion order and the larger long value coming first, so this
        // line alone does not show which one the query orders by.
        assertEquals(Arrays.asList("d1", "d2"), Arrays.asList(doors.get(0).getValue(), doors.get(1).getValue()));
        assertEquals(1, filters.queryByFilter("door", "door", "d2", "eq").size());

        FilterItem first = doors.get(0);
        first.setChecked(false);
        filters.update(first);
        // Unchecking d1 drops the count from 2 to 1, so countByType counts checked rows only.
        assertEquals(1, filters.countByType("door"));
        assertEquals(1, filters.delete(first));
        // After d1 is deleted, only d2 is left of type door.
        assertEquals(1, filters.queryByTypeAndLimit("door", 10).size());
    }

    /** Wi-Fi networks of the network screens. */
    @Test
    public void wifiNetworks() {
        db.getCompanyIdentityProviderDao().insertAll(Arrays.asList(
                new WifiInfo(true, false, "n1", "b1", false, "Office", "all", "HQ"),
                new WifiInfo(false, true, "n2", "b1", true, "Guests", "all", "HQ")));
        List<WifiInfo> all = db.getCompanyIdentityProviderDao().queryAll();
        assertEquals(2, all.size());
        // The replacement for n2 carries the SSID Visitors, which the next read must show.
        db.getCompanyIdentityProviderDao().update(new WifiInfo(true, true, "n2", "b1", true, "Visitors", "all", "HQ"));
        assertTrue(ssids(db.getCompanyIdentityProviderDao().queryAll()).contains("Visitors"));
        // all.get(0) is whichever row queryAll returned first. Either way one row is removed and
        // one remains.
        assertEquals(1, db.getCompanyIdentityProviderDao().delete(all.get(0)));
        assertEquals(1, db.getCompanyIdentityProviderDao().queryAll().size());
        db.getCompanyIdentityProviderDao().deleteAll();
        assertTrue(db.getCompanyIdentityProviderDao().queryAll().isEmpty());
    }

    /** Devices (identification) and the last live view of a device (access, location). */
    @Test
    public void devicesAndLiveHistory() {
        // reader keeps the first version of r1. The update below replaces it, yet delete(reader)
        // with this stale object still removes the row.
        Device reader = device("r1", "Reader", true);
        db.getThirdAuxiliaryDao().insert(reader);
        db.getThirdAuxiliaryDao().insert(device("r2", "Gate", false));
        assertEquals(2, db.getThirdAuxiliaryDao().queryAll().size());
        // queryByGroup is given the device id r1 and returns that device.
        assertEquals("Reader", db.getThirdAuxiliaryDao().queryByGroup("r1").get(0).getName());
        db.getThirdAuxiliaryDao().update(device("r1", "Reader 2", false));
        assertFalse(db.getThirdAuxiliaryDao().queryByGroup("r1").get(0).isOnline());
        assertEquals(1, db.getThirdAuxiliaryDao().delete(reader));
        assertTrue(db.getThirdAuxiliaryDao().queryByGroup("r1").isEmpty());

        db.getFourthAuxiliaryDao().insert(new DeviceLiveHistory("r1", "/cache/a.jpg", 10L));
        DeviceLiveHistory history = db.getFourthAuxiliaryDao().findById("r1");
        assertEquals("/cache/a.jpg", history.getCoverPath());
        history.setCoverPath("/cache/b.jpg");
        history.setLastVisitTime(20L);
        db.getFourthAuxiliaryDao().update(history);
        assertEquals(20L, db.getFourthAuxiliaryDao().findById("r1").getLastVisitTime());
        // A second insert with the same id r1 replaces the row instead of failing or adding one,
        // as the read of cover c.jpg shows.
        db.getFourthAuxiliaryDao().insert(new DeviceLiveHistory("r1", "/cache/c.jpg", 30L));
        assertEquals("/cache/c.jpg", db.getFourthAuxiliaryDao().findById("r1").getCoverPath());
        // history still holds cover b.jpg, yet delete removes the replaced row.
        assertEquals(1, db.getFourthAuxiliaryDao().delete(history));
        assertNull(db.getFourthAuxiliaryDao().findById("r1"));
    }

    /** Error texts and time zones the app keeps, and clearData on a session change. */
    @Test
    public void errorMessagesTimeZonesAndClearData() throws Exception {
        db.getSixthAuxiliaryDao().insertAll(Arrays.asList(
                new ErrorMessage("E_1", "First"), new ErrorMessage("E_2", "Second")));
        db.getSixthAuxiliaryDao().update(new ErrorMessage("E_1", "Changed"));
        // The update on E_1 changed its text without adding a row, so two rows remain.
        assertEquals(2, db.getSixthAuxiliaryDao().queryAll().size());
        assertTrue(db.getSixthAuxiliaryDao().queryAll().toString().contains("Changed"));
        // The object passed to delete has an empty message text and still removes E_2.
        assertEquals(1, db.getSixthAuxiliaryDao().delete(new ErrorMessage("E_2", "")));

        db.getCellBasedInfoDao().insertAll(Collections.singletonList(
                new TimeZoneBean(0, "Berlin", "Germany", "Europe/Berlin", "49")));
        TimeZoneBean zone = db.getCellBasedInfoDao().queryAll().get(0);
        assertTrue("the id is given by the table", zone.getId() > 0);
        zone.setName("Berlin (DE)");
        db.getCellBasedInfoDao().update(zone);
        assertEquals("Berlin (DE)", db.getCellBasedInfoDao().queryAll().get(0).getName());
        assertEquals(1, db.getCellBasedInfoDao().delete(zone));

        db.getFirstAuxiliaryDao().insert(new Building("b1", "HQ", null, null, null, true));
        // clearData runs on a thread of its own, and join waits for it to end, so the queries that
        // follow see its result in both the error text and site tables.
        Thread clear = new Thread(db::clearData);
        clear.start();
        clear.join();
        assertTrue(db.getSixthAuxiliaryDao().queryAll().isEmpty());
        assertTrue(db.getFirstAuxiliaryDao().queryAll().isEmpty());
    }

    /** A database file written once opens again with its rows (the schema identity matches). */
    @Test
    public void reopensFromFile() {
        Context context = RuntimeEnvironment.getApplication();
        // Deletes any file left from an earlier run, so the read below can only see this run's
        // row.
        context.deleteDatabase("data-test.db");
        AppDatabase file = Room.databaseBuilder(context, AppDatabase.class, "data-test.db")
                .allowMainThreadQueries().build();
        file.getFirstAuxiliaryDao().insert(new Building("b1", "HQ", null, null, null, true));
        // Closing the first instance before opening the second keeps a single open connection to
        // the file.
        file.close();

        AppDatabase again = Room.databaseBuilder(context, AppDatabase.class, "data-test.db")
                .allowMainThreadQueries().build();
        assertEquals("HQ", again.getFirstAuxiliaryDao().findById("b1").getName());
        again.close();
    }

    private static Department department(String id, String upId) {
        // The name is the id plus " team", and upId fills two parameters. An empty upId makes the
        // row the one findRoot returns.
        return new Department(id, id + " team", false, false, "", 0, id, upId, upId, "HUMAN", null);
    }

    private static StaffInfo staff(String id, String name, String status, String tag) {
        // The name must contain a space: the second word goes into its own field, and a one-word
        // name throws ArrayIndexOutOfBoundsException. The status is passed twice.
        String[] parts = name.split(" ");
        return new StaffInfo("", id + "@example.com", parts[0], id, false, parts[1], null, name, null,
                status, status, id, tag, false, false, false, null);
    }

    private static Role role(String id) {
        return new Role("a1", "Site", "SITE", "", id, 1, id, "rw1", false, "", null, false, null);
    }

    private static Device device(String id, String name, boolean online) {
        return new Device("agent", "HQ", "", "connected", "UA-Reader", "Front", "1.0", "", "Ground", online,
                "b1", name, "", "r", "", id, "1.0", "nfc", "");
    }

    /**
     * Maps rows to names in list order, so an equals check tests order as well as content; the
     * other list helpers below do the same with their own field.
     */
    private static List<String> names(List<Building> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i).getName();
        return Arrays.asList(out);
    }

    private static List<String> floorNames(List<Floor> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i).getName();
        return Arrays.asList(out);
    }

    private static List<String> staffIds(List<StaffInfo> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i).getId();
        return Arrays.asList(out);
    }

    private static List<String> ssids(List<WifiInfo> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i).getSsid();
        return Arrays.asList(out);
    }
}
