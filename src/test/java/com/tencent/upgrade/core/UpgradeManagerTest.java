/*
 * Runs the upgrade SDK against the test backend's release entry. The first test initialises with
 * build 1283 and expects the custom dialog to be offered version 1.5.7, not forced. It then starts
 * the download and waits for an install intent. Next it moves the current build to 1290 and
 * expects a manual check to report no version, show no second dialog and clear the running flag.
 * The second test switches the backend release to strategy 3 and checks that a check announcing
 * the version still lets the next check run. The finally block puts the strategy back to 1 so
 * later tests see the usual release.
 */
package com.tencent.upgrade.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import backend.TestBackend;

import com.google.gson.JsonObject;
import com.tencent.upgrade.bean.UpgradeConfig;
import com.tencent.upgrade.callback.UpgradeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    @Test
    public void newerBuildPopsTheDialogAndDownloadsForInstallSameBuildDoesNot() {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        List<String> dialogs = new CopyOnWriteArrayList<>();
        UpgradeConfig config = new UpgradeConfig();
        config.appId = "YOUR_UPGRADE_APP_ID";
        config.currentBuildNo = 1283;
        config.customDialogCallback = (title, content, versionName, isForced) ->
                dialogs.add(title + "|" + versionName + "|" + isForced);
        // init checks at once, also when another test already started this process's upgrade SDK
        GlobalValues.instance.isInit = false;
        UpgradeManager.getInstance().init(app, config);
        TestBackend.await(() -> !dialogs.isEmpty());
        assertEquals(List.of("Version 1.5.7|1.5.7|false"), dialogs);

        // the dialog's "upgrade now": the package is fetched, its MD5 checked and handed to the installer
        UpgradeManager.getInstance().startDownload();
        Intent[] install = new Intent[1];
        // Each poll stores the next started activity, so the loop ends as soon as any activity has
        // started and the array holds it.
        TestBackend.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        // running the offered build, the same strategy pops nothing
        GlobalValues.instance.currentBuildNo = 1290;
        List<String> calls = new CopyOnWriteArrayList<>();
        UpgradeCallback callback = (UpgradeCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{UpgradeCallback.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
        UpgradeManager.getInstance().checkUpgrade(true, true, callback);
        TestBackend.await(() -> calls.contains("onUpgradeNoVersion"));
        assertEquals(List.of("onUpgradeNoVersion"), calls);
        assertEquals(1, dialogs.size());
        assertFalse(GlobalValues.instance.isRunning);
    }

    @Test
    public void silentStrategyOffWifiEndsItsCheckSoTheNextCheckRuns() {
        JsonObject release = TestBackend.start().data.root.getAsJsonObject("upgrade");
        release.addProperty("updateStrategy", 3);
        try {
            List<String> calls = new CopyOnWriteArrayList<>();
            UpgradeConfig config = new UpgradeConfig();
            config.appId = "YOUR_UPGRADE_APP_ID";
            config.currentBuildNo = 1283;
            config.customDialogCallback = (title, content, versionName, isForced) -> calls.add("dialog");
            config.customUpgradeCallback = (UpgradeCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{UpgradeCallback.class}, (proxy, method, args) -> calls.add(method.getName()) ? null : null);
            GlobalValues.instance.isInit = false;
            // Clearing isRunning as well lets init start a fresh check even if an earlier test
            // left one marked as running.
            GlobalValues.instance.isRunning = false;
            // the test machine is not on Wi-Fi, so the silent download waits and the check ends
            UpgradeManager.getInstance().init(RuntimeEnvironment.getApplication(), config);
            TestBackend.await(() -> calls.contains("onUpgradeHaveNewVersion"));
            // Emptying the list lets the second await see only what the next check reports.
            calls.clear();

            UpgradeManager.getInstance().checkUpgrade(true);
            TestBackend.await(() -> calls.contains("onUpgradeHaveNewVersion"));
            assertEquals(List.of("onUpgradeHaveNewVersion"), calls);
        } finally {
            release.addProperty("updateStrategy", 1);
        }
    }
}
