/*
 * Sends the RFix config request twice against the test backend. With the expected app key, the
 * response code and version id are 0 and client info is present. With a wrong key, the code is 2.
 */
package com.tencent.rfix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.TestBackend;

import com.ralrotia.commonutils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RFixTest {

    private RFix request(String appKey) {
        RFixParams params = new RFixParams();
        params.appId = "YOUR_RFIX_APP_ID";
        params.appKey = appKey;
        params.userId = "10001";
        RFix rFix = RFix.getInstance();
        // Clearing the last response lets the await below tell this request's answer from the
        // previous one.
        rFix.configManager.lastResponse = null;
        rFix.setParams(params);
        rFix.requestConfig();
        TestBackend.await(() -> rFix.configManager.lastResponse != null);
        return rFix;
    }

    @Test
    public void signedSealedConfigRequestLearnsThereIsNoPatchAndABadKeyIsRefused() {
        TestBackend.start();
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());

        RFix rFix = request("YOUR_RFIX_APP_KEY");
        assertEquals(0, rFix.configManager.lastResponse.retCode);
        assertEquals(0, rFix.configManager.versionId);
        assertNotNull(rFix.configManager.getCurrentConfig().clientInfo);

        assertEquals(2, request("WRONG_KEY").configManager.lastResponse.retCode);
    }
}
