/*
 * Drives the push manager through registration, account binding and click delivery. The lifecycle
 * listener records each bind result together with the account the push SDK holds at that moment,
 * and the message listener keeps every bundle handed to it. Binding is requested straight after
 * initialize, before registration can have completed. The single "true 10001" entry therefore
 * shows the account was held and then bound once registration finished. A clicked-message intent
 * then goes directly to the receiver, whose extras must come out as a click-result bundle with the
 * long id 7 turned into the string "7".
 */
package com.ralrotia.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import backend.TestBackend;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void accountBoundBeforeRegistrationIsBoundOnceRegisteredAndAClickReachesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        PushManager push = PushManager.getInstance();
        // Callbacks are awaited by polling from the test thread, so both lists are copy-on-write.
        List<String> bound = new CopyOnWriteArrayList<>();
        push.addPushLifecycleListener(new IPushLifecycleListener() {
            public void onRegisterSuccess(String token, int tokenType, String xgToken) {
            }

            public void onRegisterFail(int code, String message) {
            }

            public void onBindAccount(boolean success, int code, String message) {
                bound.add(success + " " + XGPushManager.account);
            }

            public void onLog(String title, String message) {
            }
        });
        List<Bundle> messages = new CopyOnWriteArrayList<>();
        push.addPushMessageListener((context, extras) -> messages.add(extras));

        push.initialize(app);
        push.bindAccount("10001");
        TestBackend.await(() -> !bound.isEmpty());
        assertEquals(List.of("true 10001"), bound);

        new XGMessageReceiver().onReceive(app, new Intent(XGPushBaseReceiver.ACTION_MESSAGE)
                .putExtra(XGPushBaseReceiver.EXTRA_KIND, "clicked")
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 7L)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"url\":\"zz://goods_detail\"}"));
        assertEquals(1, messages.size());
        assertEquals(PushConst.TYPE_CLICK_RESULT, messages.get(0).getInt(PushConst.KEY_TYPE));
        assertEquals("7", messages.get(0).getString(PushConst.KEY_PUSH_ID));
        assertEquals("{\"url\":\"zz://goods_detail\"}", messages.get(0).getString(PushConst.KEY_CUSTOM_CONTENT));
    }
}
