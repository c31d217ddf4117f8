/*
 * Exercises the network repository against the test backend. Before each test a Wi-Fi with two
 * users on different channels is seeded and a user signs in. Each test then calls repository
 * methods and checks either their answers or the rows left in the backend's store. Answers
 * delivered on the main thread are read through await and awaitError, which pump the main looper;
 * the rest are read with blockingFirst. Error cases expect either a RetrofitResponseException or a
 * failed JsonResult carrying E_U_RESOURCE_NOT_FOUND.
 */
package com.privovio.network.api;

import static com.privovio.network.NetworkTestSupport.ACCOUNTS;
import static com.privovio.network.NetworkTestSupport.WORKSPACE;
import static com.privovio.network.NetworkTestSupport.app;
import static com.privovio.network.NetworkTestSupport.await;
import static com.privovio.network.NetworkTestSupport.awaitError;
import static org.junit.Assert.assertNull;
import static com.privovio.network.NetworkTestSupport.channel;
import static com.privovio.network.NetworkTestSupport.putVpn;
import static com.privovio.network.NetworkTestSupport.putWifi;
import static com.privovio.network.NetworkTestSupport.putWifiUser;
import static com.privovio.network.NetworkTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.privovio.basebusiness.retrofit.RetrofitResponseException;
import com.privovio.data.models.JsonResult;
import com.privovio.data.models.network.AddUsersToChannelParam;
import com.privovio.data.models.network.NetworkChannelCount;
import com.privovio.data.models.network.UpdateUsersChannelParam;
import com.privovio.data.models.network.WifiUser;
import com.privovio.network.di.NetworkComponentProvider;
import com.privovio.network.repository.models.IotDevice;
import com.privovio.network.repository.models.IotStatus;
import com.privovio.network.service.NetworkService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.StandInRule;

/**
 * The network part's rules as its repository carries them out against the stand-in: channel
 * membership of Wi-Fi users, the VPN's user list, IoT device approval and the status filter,
 * and the error answers of wrong calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WifiVpnRepositoryTest {

    /**
     * A new backend per test, so rows written by one test never reach another.
     */
    @Rule
    public final StandInRule backend = new StandInRule(ACCOUNTS, WORKSPACE);

    /**
     * Taken from the network component after sign-in, so its calls use the session that signIn
     * stored.
     */
    private WifiVpnRepository repository;

    /**
     * Starting counts for wifi-1: w1 on the default channel and w2 on the blocked channel. That
     * gives one user each on default and blocked, and none on VIP.
     */
    @Before
    public void signInWithAWifi() {
        putWifi(backend.server());
        putWifiUser(backend.server(), "wifi-1", "w1", "Worker One", channel("ch-default", "Default", "default"));
        putWifiUser(backend.server(), "wifi-1", "w2", "Worker Two", channel("ch-blocked", "Blocked", "blocked"));
        signIn();
        repository = NetworkComponentProvider.INSTANCE.getComponent(app()).getNetworkApi();
    }

    /**
     * Reads one channel's user count from a fresh getChannelCounts answer for wifi-1, so each call
     * reflects the store after the last change. A channel id missing from the answer fails the
     * test instead of counting as zero.
     */
    private int count(String channelId) {
        for (NetworkChannelCount c : repository.getChannelCounts("wifi-1").blockingFirst().data) {
            if (c.getChannel_info().getId().equals(channelId)) return c.getUsersCount();
        }
        throw new AssertionError("no channel " + channelId);
    }

    /**
     * Trace of the counts: default 1 and blocked 1 at the start. Adding w1 and w2 to default gives
     * default 2 and blocked 0. Moving w1 to VIP gives VIP 1 and default 1. Deleting w2 leaves
     * default 0.
     */
    @Test
    public void channelCountsAndMovingAndRemovingWifiUsers() {
        assertEquals(1, count("ch-default"));
        assertEquals(1, count("ch-blocked"));

        // Assigning to the default channel sends its whole list: w1 stays, w2 moves over from blocked.
        repository.addUsersToChannel("ch-default", Arrays.asList(
                new AddUsersToChannelParam("w1", "worker"), new AddUsersToChannelParam("w2", "worker"))).blockingFirst();
        assertEquals(2, count("ch-default"));
        assertEquals(0, count("ch-blocked"));

        repository.updateUsersChannel(new UpdateUsersChannelParam(Collections.singletonList("w1"), "ch-vip")).blockingFirst();
        assertEquals(1, count("ch-vip"));

        // Deleting takes the user off the Wi-Fi entirely, not only off its channel. Only w1's row
        // stays in wifi_users for wifi-1, hence a store count of 1.
        repository.deleteUsersToChannel("wifi-1", Collections.singletonList(new AddUsersToChannelParam("w2", "worker"))).blockingFirst();
        assertEquals(0, count("ch-default"));
        assertEquals(1, backend.server().store().where("wifi_users", "wifi_id", "wifi-1").size());
    }

    /**
     * The Wi-Fi JSON returned by putWifi is deep-copied before its id changes to wifi-2. Users are
     * filtered by wifi_id, so wifi-1 keeps its two users and wifi-2 lists only w3.
     */
    @Test
    public void eachWifiListsItsOwnUsers() {
        JsonObject second = putWifi(backend.server()).deepCopy();
        second.addProperty("id", "wifi-2");
        backend.server().store().put("wifis", second);
        putWifiUser(backend.server(), "wifi-2", "w3", "Worker Three", channel("ch-default", "Default", "default"));

        assertEquals(2, await(repository.getWifiUsers("wifi-1")).data.size());
        List<WifiUser> users = await(repository.getWifiUsers("wifi-2")).data;
        assertEquals(1, users.size());
        assertEquals("w3", users.get(0).getUserId());
    }

    /**
     * Seeds vpn-1 with w1 and w2. updateVpnUsers carries the full list to keep, so sending only w2
     * leaves one vpn_users row. The VPN bean's assigned-user count drops from 2 to 1.
     */
    @Test
    public void theVpnsUserListIsReplacedByTheOneSent() {
        putVpn(backend.server(), "w1", "w2");

        // Deleting w1 sends the remaining list.
        repository.updateVpnUsers("vpn-1", Collections.singletonList(new AddUsersToChannelParam("w2", "worker"))).blockingFirst();

        List<JsonObject> users = backend.server().store().where("vpn_users", "vpn_id", "vpn-1");
        assertEquals(1, users.size());
        assertEquals("w2", users.get(0).get("user_id").getAsString());
        assertEquals(1, repository.getVpnBeans().blockingFirst().data.get(0).getAssigned_user().getUsersCount());
    }

    /**
     * A copy of the Wi-Fi with wifi_type iot serves as the IoT network. A successful add yields
     * exactly one device under the pending status. After approval the pending filter returns
     * nothing.
     */
    @Test
    public void aRegisteredIotDeviceWaitsForApprovalAndTheStatusFilterFindsIt() {
        JsonObject iot = putWifi(backend.server()).deepCopy();
        iot.addProperty("id", "iot-1");
        iot.addProperty("wifi_type", "iot");
        backend.server().store().put("wifis", iot);

        assertNull(awaitError(repository.addIotDevice("iot-1", "Printer", "aa:bb:cc:dd:ee:ff")));

        List<IotDevice> pending = await(repository.getIotDevices("iot-1", Collections.singletonList(IotStatus.PENDING.getStatus())));
        assertEquals(1, pending.size());
        assertEquals("Printer", pending.get(0).getName());

        assertNull(awaitError(repository.approveIotDevice(pending.get(0).getUniqueId())));

        assertTrue(await(repository.getIotDevices("iot-1", Collections.singletonList(IotStatus.PENDING.getStatus()))).isEmpty());
        // A null status list applies no filter, so the approved device is still listed; its status
        // maps to ENABLE.
        IotDevice approved = await(repository.getIotDevices("iot-1", null)).get(0);
        assertEquals(IotStatus.ENABLE, IotStatus.Companion.getIotStatus(approved.getStatus()));
    }

    /**
     * The Wi-Fi copy here has no wifi_type, yet an empty device name is still expected to fail
     * with a RetrofitResponseException. Deleting a device id the store does not hold must fail
     * with the not-found code, checked through matchesCode.
     */
    @Test
    public void aDeviceWithoutANameIsRefusedAndAnUnknownDeviceIsAnError() {
        JsonObject iot = putWifi(backend.server()).deepCopy();
        iot.addProperty("id", "iot-1");
        backend.server().store().put("wifis", iot);

        Throwable noName = awaitError(repository.addIotDevice("iot-1", "", "aa:bb:cc:dd:ee:ff"));
        assertTrue(String.valueOf(noName), noName instanceof RetrofitResponseException);

        Throwable unknown = awaitError(repository.deleteIotDevice("no-such-device"));
        assertTrue(String.valueOf(unknown), unknown instanceof RetrofitResponseException
                && ((RetrofitResponseException) unknown).matchesCode("E_U_RESOURCE_NOT_FOUND"));
    }

    /**
     * NetworkService is built directly on the application rather than taken from the component.
     * With only the normal Wi-Fi stored the answer is false; once a Wi-Fi of type iot is stored
     * the same call answers true.
     */
    @Test
    public void iotWifiIsAvailableOnlyWhenTheSiteHasOne() {
        NetworkService service = new NetworkService(app());
        assertFalse(await(service.isIotWiFIAvailable(true)));

        JsonObject iot = putWifi(backend.server()).deepCopy();
        iot.addProperty("id", "iot-1");
        iot.addProperty("wifi_type", "iot");
        backend.server().store().put("wifis", iot);

        assertTrue(await(service.isIotWiFIAvailable(true)));
    }

    /**
     * Unlike the Completable calls, this failure is not an Rx error. The JsonResult itself reports
     * no success and carries the not-found code.
     */
    @Test
    public void anUnknownWifiAnswersNotFound() {
        JsonResult<List<NetworkChannelCount>> result = repository.getChannelCounts("no-such-wifi").blockingFirst();
        assertFalse(result.isSuccess());
        assertEquals("E_U_RESOURCE_NOT_FOUND", result.code);
    }
}
