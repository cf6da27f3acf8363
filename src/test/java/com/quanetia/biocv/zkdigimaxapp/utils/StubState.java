/*
 * Gives tests file access to the shared state folder, so they can seed board state such as devtool
 * and read back settings and commands.log.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The state and log of the command stand-ins in stubs/bin ($ZK_STUB_DIR, one for each test JVM). */
public final class StubState {

    /**
     * Taken from ZK_STUB_DIR when it is set, otherwise a relative folder under the working
     * directory.
     */
    public static final File DIR = new File(System.getenv().getOrDefault("ZK_STUB_DIR", "target/stub-cmd"));

    private StubState() {
    }

    public static void clear() {
        for (String name : new String[]{"props", "settings", "devtool", "commands.log"}) {
            // delete returns false for a missing file and that result is ignored, so clearing an
            // empty or new folder is harmless.
            new File(DIR, name).delete();
        }
    }

    public static void write(String name, String content) throws IOException {
        DIR.mkdirs();
        Files.write(new File(DIR, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String name) throws IOException {
        File file = new File(DIR, name);
        // A missing file reads as an empty string, so checks on a file that was never written
        // compare against "".
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
