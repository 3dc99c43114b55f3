package com.ralrotia.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralrotia.commonutils.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import deviceinfo.AppInfoProvider;
import deviceinfo.DeviceInfoManager;

@RunWith(RobolectricTestRunner.class)
public class DMRouterTest {

    @Before
    public void setUp() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // the app's provider answers "ZZ" as the route scheme; later classes may read the others
        DeviceInfoManager.getInstance().setAppInfo((AppInfoProvider) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AppInfoProvider.class},
                (proxy, method, args) -> method.getName().equals("getOaid") ? "ZZ"
                        : method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == long.class ? (Object) 0L : ""));
    }

    @Test
    public void buildResolvesRouteFromInitTableWithQueryExtras() {
        DMRouter.DMRouteNavigator navigator = DMRouter.getInstance().buildForUrl("zz://feedback?from=setting");
        Intent intent = navigator.getIntent();
        assertEquals("com.ralrotia.bamboo.feedback.FeedbackWebActivity", intent.getComponent().getClassName());
        assertEquals("setting", intent.getStringExtra("from"));
    }

    @Test
    public void unknownHostOrForeignSchemeIsNotHandled() {
        // An unknown name yields a navigator whose intent is null rather than a null navigator,
        // and jump on it returns false.
        assertNull(DMRouter.getInstance().build("no_such_route").getIntent());
        assertNull(DMRouter.getInstance().buildForUrl("https://feedback").getIntent());
        assertFalse(DMRouter.getInstance().build("no_such_route").jump());
    }

    @Test
    public void routeInterceptorTakesOverFirstJump() {
        AppContextHolder.setTopActivity(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        int[] calls = {0};
        DMRouter.DMRouteNavigator navigator = DMRouter.getInstance().build("feedback")
                .setInterceptor(nav -> calls[0]++);
        // jump returns true although no activity starts, because the interceptor ran once in its
        // place.
        assertTrue(navigator.jump());
        assertEquals(1, calls[0]);
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
