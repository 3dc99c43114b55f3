/*
 * Serialises an Env message with three fields set, parses the bytes back and expects an equal
 * message in which an unset string field reads as empty.
 */
package com.tencent.xplan.comm.price;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnvTest {

    @Test
    public void roundTripKeepsTheFields() throws Exception {
        Env sent = Env.newBuilder()
                .setOrderIp4("192.0.2.7")
                .setAndroidDeviceId("device-1")
                .setTopupPhoneNumber("13800000000")
                .build();

        Env received = Env.parseFrom(sent.toByteArray());

        assertEquals(sent, received);
        assertEquals("device-1", received.getAndroidDeviceId());
        assertEquals("", received.getImei());
    }
}
