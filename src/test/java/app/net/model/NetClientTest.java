/*
 * Drives real requests through NetClient against the test backend on the main looper. The send
 * helper follows the app's call path: it dispatches the request to the process-wide
 * InterceptorRegistry and then sends it. Its callback dispatches the response or error, then
 * stores either the parsed home-cards reply or an ApiException in a one-element holder, which
 * TestBackend.await polls. Each test then casts that holder to the outcome it expects.
 */
package app.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.net.ApiException;
import app.net.interceptor.Interceptor;
import app.net.interceptor.InterceptorRegistry;
import backend.TestBackend;

import com.ralrotia.groupx.user.LoginTestSupportKt;
import com.ralrotia.groupx.user.manager.UserInfoProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import xplan.zz.goods.mvp.MvpZzGoods;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

    private final Object[] outcome = new Object[1];
    private Request sent;

    private Request send(String path, com.google.protobuf.MessageLite body) {
        Request req = new Request(path);
        // Set before dispatchRequest, so the test's interceptor can already match this request in
        // onRequest.
        sent = req;
        req.setBody(body);
        req.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Request r, Response response) {
                // Dispatched before parsing, so interceptors see the response before the outcome
                // becomes non-null and await returns.
                InterceptorRegistry.INSTANCE.dispatchResponse(r, response);
                outcome[0] = response.parse(MvpZzGoods.GetGoodsHomePageCardsRsp.getDefaultInstance());
            }

            @Override
            public void onFailure(Request r, ErrorResponse response) {
                InterceptorRegistry.INSTANCE.dispatchError(r, response);
                // The ErrorResponse travels along as the exception's data, which the network-error
                // test checks.
                outcome[0] = new ApiException(response.getType(), response.getCode(), response.getMsg(), response);
            }
        });
        InterceptorRegistry.INSTANCE.dispatchRequest(req);
        NetClient.send(req);
        // Await gives up after ten seconds without failing, and the test then fails when it uses
        // the null outcome.
        TestBackend.await(() -> outcome[0] != null);
        return req;
    }

    @Before
    public void setUp() {
        // a signed-out session, not one that an earlier class left
        LoginTestSupportKt.useSession(new UserInfoProfile(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pagesHomeCardsFromBackendAndDispatchesAroundTheCall() {
        List<String> events = new ArrayList<>();
        // interceptors see every call, earlier tests' too: only this test's request counts
        InterceptorRegistry.INSTANCE.register(new Interceptor() {
            @Override
            public void onRequest(Object req) {
                if (req == sent) {
                    events.add("request " + ((Request) req).getServerName());
                }
            }

            @Override
            public void onResponse(Object req, Object rsp) {
                if (req == sent) {
                    events.add("response");
                }
            }
        });

        // Asks for four cards starting at cursor 4, so the reply should carry the next cursor, 4 +
        // 4 = 8.
        send("zz/goods/GetGoodsHomePageCards", MvpZzGoods.GetGoodsHomePageCardsReq.newBuilder().setCursor(4).setLimit(4).build());

        MvpZzGoods.GetGoodsHomePageCardsRsp rsp = (MvpZzGoods.GetGoodsHomePageCardsRsp) outcome[0];
        assertEquals(4, rsp.getCardsCount());
        assertEquals(8, rsp.getCursor());
        assertEquals(true, rsp.getIsMore());
        assertEquals(MvpZzGoods.ZZHomePageCard.CardCase.CARD_NOT_SET, rsp.getCards(0).getCardCase());
        assertEquals("Paper Lantern", rsp.getCards(1).getSingle().getHomePageGoodsViewInfo().getGoodsName());
        assertEquals(List.of("request GetGoodsHomePageCards", "response"), events);
    }

    @Test
    public void unreachableServerFailsAsNetworkError() {
        // Nothing listens on port 1 of the loopback interface here, so the connection fails before
        // any reply arrives.
        System.setProperty("bamboo.server", "http://127.0.0.1:1");
        send("zz/goods/GetGoodsHomePageCards", MvpZzGoods.GetGoodsHomePageCardsReq.getDefaultInstance());

        ApiException e = (ApiException) outcome[0];
        assertEquals(ErrorResponse.TYPE_NETWORK, e.getType());
        assertNotNull(e.getData());
        assertTrue(e.getData() instanceof ErrorResponse);
    }
}
