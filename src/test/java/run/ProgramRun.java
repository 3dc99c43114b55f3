/*
 * startBackend runs first, by @BeforeClass, and passes the backend's address on only through the
 * system property bamboo.server. run launches the app through Driver, hands each input line to
 * Driver.step and prints Driver.describe() after every handled step, including one that threw. It
 * stops the backend once the input runs out.
 */
package run;

import backend.BackendData;
import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.ralrotia.bamboo.base.HiltProxyApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The program as run.sh starts it (not part of the test suite): the backend stand-in on a free
 * loopback port, the app under Robolectric from its launcher activity, then one step a line from
 * the file named by the system property "steps" or from standard input, printing after each the
 * current activity, its visible fragments and dialogs, and the visible view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HiltProxyApplication.class)
public class ProgramRun {

    private static BackendServer server;

    /** Before the application starts, so its start already reaches the backend. */
    @BeforeClass
    public static void startBackend() throws Exception {
        server = new BackendServer(BackendData.load());
        System.out.println("BACKEND " + server.start());
        System.setProperty("bamboo.server", server.address());
    }

    @Test
    public void run() throws Exception {
        Driver driver = new Driver();
        driver.launch();
        System.out.println(driver.describe());
        String steps = System.getProperty("steps");
        // An unset or empty steps property reads standard input instead.
        try (BufferedReader in = new BufferedReader(steps == null || steps.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(steps))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Blank and #-prefixed lines are skipped without echo or state dump, which lets a
                // steps file hold comments.
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    // False means no step matched the line; continue then skips the state dump for
                    // it.
                    if (!driver.step(line)) {
                        System.out.println("unknown step (see run.sh)");
                        continue;
                    }
                } catch (RuntimeException e) {
                    // A failing step ends only that line: the error is printed and the state is
                    // still described.
                    System.out.println("step failed: " + e);
                }
                System.out.println(driver.describe());
            }
        }
        server.stop();
    }
}
