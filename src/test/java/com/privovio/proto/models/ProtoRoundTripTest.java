/*
 * Builds each adoption message, encodes it with its generated ADAPTER and decodes the bytes again.
 * Wire messages compare all their fields in equals, so one assertEquals covers the whole round
 * trip, and a few single fields are read back as spot checks.
 */
package com.privovio.proto.models;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/**
 * The adoption messages the device setup screens send encode with the Wire runtime and decode to
 * the same message.
 */
public class ProtoRoundTripTest {

    @Test
    public void doorAccessAdoptionRoundTrips() throws Exception {
        DAAdoption adoption = new DAAdoption.Builder()
                .Name("Reader").CompanyId("c-1").ControllerId("ctl-1").DoorId("d-1").DoorName("Front")
                .CompanyName("Acme").InOrOut("in").deviceId("dev-1")
                .open_door_nfc("yes").open_door_face("no").worker_id("w-1")
                .build();

        // The key 0x0A is (field 1 << 3) | wire type 2, the length-delimited type used for
        // strings; only the first 8 bytes are compared.
        byte[] bytes = DAAdoption.ADAPTER.encode(adoption);
        // Field 1 (Name) is the first on the wire: key 0x0A, length 6, "Reader".
        assertArrayEquals(new byte[] {0x0A, 6, 'R', 'e', 'a', 'd', 'e', 'r'}, Arrays.copyOf(bytes, 8));

        DAAdoption decoded = DAAdoption.ADAPTER.decode(bytes);
        assertEquals(adoption, decoded);
        assertEquals("Front", decoded.DoorName);
        assertEquals("no", decoded.open_door_face);
        // open_door_bt is never set on the builder, so nothing is written for it and it decodes as
        // null.
        assertEquals(null, decoded.open_door_bt);
    }

    @Test
    public void hubAdoptionRoundTrips() throws Exception {
        UAHAdoption adoption = new UAHAdoption.Builder()
                .Name("Hub").CompanyId("c-1").ControllerId("ctl-1").DoorId("d-1").DoorName("Back")
                .CompanyName("Acme").DeviceId("hub-1").MessageId("m-1")
                .Configs(Arrays.asList("relay=1", "sensor=0"))
                .build();

        // The encoded bytes go straight into decode, so only the decoded result is checked.
        UAHAdoption decoded = UAHAdoption.ADAPTER.decode(UAHAdoption.ADAPTER.encode(adoption));

        assertEquals(adoption, decoded);
        // The repeated Configs field comes back with both entries in the order they were added.
        assertEquals(Arrays.asList("relay=1", "sensor=0"), decoded.Configs);
        assertEquals("m-1", decoded.MessageId);
    }
}
