/*
 * Checks that a page-enter report travels through the tracker to the Beacon reporter carrying the
 * common parameters every event gets. The app info provider is a dynamic proxy, so the user id,
 * version and build type the sender reads all come from the map below. The Qimei device id is
 * initialised before reporting. The event is then awaited among those recorded after this test
 * began, and its parameters are checked one by one.
 */
package com.ralrotia.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.TestBackend;

import com.ralrotia.commonutils.AppContextHolder;
import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.qimei.sdk.QimeiSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;

@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    @Test
    public void pageEnterReachesBeaconWithCommonParameters() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // every other member is a string; later classes may read them
        Map<String, Object> info = Map.of("getUID", 42L, "getAppId", 0, "getBuildType", 1, "getOaid", "ZZ",
                "getVersion", "1.5.6.1283", "getBuildNumber", "YOUR_APP_ID");
        // Each call is answered from the map by method name, and any getter not listed there
        // returns the empty string.
        DeviceInfoManager.getInstance().setAppInfo((AppInfoProvider) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AppInfoProvider.class},
                (proxy, method, args) -> info.getOrDefault(method.getName(), "")));
        // the device id is issued after consent; events wait for it
        QimeiSDK.getInstance("YOUR_APP_ID").init(app);

        // the stand-in keeps every event of the process, earlier tests' too: only those after this call count
        List<BeaconEvent> events = BeaconReport.getInstance().reportedEvents;
        int before = events.size();
        PageTracker.getInstance().reportPageEnter("goods_detail",
                Collections.singletonList(new ReportSender.ReportParam("goods_id", "1001")));

        TestBackend.await(() -> events.stream().skip(before).anyMatch(e -> e.code.equals("goods_detail_enter")));
        BeaconEvent event = events.stream().skip(before).filter(e -> e.code.equals("goods_detail_enter")).findFirst().orElse(null);
        assertNotNull(event);
        assertEquals("app_foreground", event.params.get("enter_from"));
        assertEquals("1001", event.params.get("goods_id"));
        // The long 42 that getUID returns reaches the event as the string "42".
        assertEquals("42", event.params.get("userid"));
        assertEquals("test", event.params.get("env_biz"));
        assertEquals("1.5.6.1283", event.params.get("env_version"));
        // 36 characters is the length of a UUID in its usual hyphenated text form.
        assertEquals(36, event.params.get("event_uuid").length());
        assertTrue(BeaconReport.getInstance().getQimei().getQimei16().length() == 16);
    }
}
