/*
 * Registers a request statistics hook with a 500 ms threshold and sends two requests through the
 * interceptor registry. One is answered after 100 ms of real sleep, the other after the same sleep
 * plus 800 ms added to Robolectric's system clock. The slow one must reach the callback with its
 * path and an elapsed time of at least 800.
 */
package elvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.net.interceptor.InterceptorRegistry;
import app.net.model.Request;
import app.net.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReqStatisticsInterceptorTest {

    @Test
    public void reportsOnlyRequestsSlowerThanThreshold() throws Exception {
        CountDownLatch slow = new CountDownLatch(1);
        long[] elapsed = {0};
        String[] path = {null};
        ReqStatisticsKt.register(500L, (req, rsp, ms) -> {
            path[0] = req.getPath();
            elapsed[0] = ms;
            slow.countDown();
            return kotlin.Unit.INSTANCE;
        }, null);

        Request fast = new Request("zz/goods/fast");
        InterceptorRegistry.INSTANCE.dispatchRequest(fast);
        Thread.sleep(100);
        InterceptorRegistry.INSTANCE.dispatchResponse(fast, new Response(new byte[0]));

        Request slowReq = new Request("zz/goods/slow");
        InterceptorRegistry.INSTANCE.dispatchRequest(slowReq);
        Thread.sleep(100);
        // Elapsed time follows the Robolectric clock, which the real sleep leaves unmoved; the 800
        // ms advance is what puts this request over the 500 ms threshold.
        ShadowSystemClock.advanceBy(Duration.ofMillis(800));
        InterceptorRegistry.INSTANCE.dispatchResponse(slowReq, new Response(new byte[0]));

        assertTrue(slow.await(5, TimeUnit.SECONDS));
        assertEquals("zz/goods/slow", path[0]);
        assertTrue(elapsed[0] >= 800);
    }
}
