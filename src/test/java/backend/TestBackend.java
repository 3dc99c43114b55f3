/*
 * Keeps one backend server per test JVM in a static field, creating and starting it on the first
 * start call under the class lock. It also lets tests wait for asynchronous results by pumping the
 * Robolectric main looper.
 */
package backend;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per test JVM and points the app's server setting at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = new BackendServer(BackendData.load());
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // The setting is written on every call, not just the first, so a test that pointed it
        // elsewhere gets the running server back.
        System.setProperty("bamboo.server", server.address());
        return server;
    }

    /** Runs the main looper until the condition holds (or 10 s pass). */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One last pass runs callbacks posted just as the condition turned true; a timeout returns
        // normally and leaves the caller to fail.
        ShadowLooper.idleMainLooper();
    }
}
