/*
 * Checks that a download resumes from a partial temp file. A loopback HTTP server serves a
 * 5000-byte body and answers a Range header with the remainder and status 206. The test pre-writes
 * the first 2000 bytes to ".tmp_file.bin" beside the target. The task must send "bytes=2000-" and
 * end with the full content in the target file.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String rangeSeen;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void resumesFromBytesAlreadyOnDisk() throws Exception {
        byte[] content = new byte[5000];
        // Bytes follow i*31 cut to a byte, so a part joined at the wrong offset shows up; byte
        // 2000 is 62000 mod 256 = 48.
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file.bin", exchange -> {
            rangeSeen = exchange.getRequestHeaders().getFirst("Range");
            // Only the start offset N is read from "bytes=N-"; with no header the whole body is
            // sent with status 200.
            int from = rangeSeen == null ? 0 : Integer.parseInt(rangeSeen.replaceAll("bytes=(\\d+)-.*", "$1"));
            byte[] part = Arrays.copyOfRange(content, from, content.length);
            exchange.sendResponseHeaders(rangeSeen == null ? 200 : 206, part.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(part);
            }
        });
        server.start();

        File target = new File(folder.getRoot(), "file.bin");
        // an earlier attempt left the first 2000 bytes in the temp file
        Files.write(new File(folder.getRoot(), ".tmp_file.bin").toPath(), Arrays.copyOf(content, 2000));

        DownloadTask task = new DownloadTask("http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin", target);
        task.start();
        long deadline = System.currentTimeMillis() + 10000;
        // Idling the main looper runs whatever the task posted there; the loop ends on state 3 or
        // 4 or after ten seconds, and the assertion then requires 3.
        while (task.getState() != 3 && task.getState() != 4 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(3, task.getState());
        assertEquals("bytes=2000-", rangeSeen);
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
    }
}
