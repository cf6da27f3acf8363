package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The start: boots the program in Robolectric, its Android host here, as Android would (the
 * Application that the manifest names, then the launcher activity) and runs it in step with real
 * time. This is the program's host, not a test: surefire never runs it; README shows the command.
 * {@code start.host} names another host to run instead, such as an example of the program's calls.
 */
public final class ZkStart {

    private ZkStart() {
    }

    public static void main(String[] args) throws Exception {
        // the board's identity (devtool's keys), before the program reads it
        File state = new File(System.getenv("ZK_STUB_DIR"), "devtool");
        state.getParentFile().mkdirs();
        Files.copy(Paths.get("src/start/devtool"), state.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Class<?> host = Class.forName(System.getProperty("start.host", ZkStartHost.class.getName()));
        Result result = new JUnitCore().run(Request.method(host, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
