package com.quanetia.biocv.zkdigimaxapp.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/** The state and log of the command stand-ins in stubs/bin ($ZK_STUB_DIR, one for each test JVM). */
public final class StubState {

    public static final File DIR = new File(System.getenv().getOrDefault("ZK_STUB_DIR", "target/stub-cmd"));

    /**
     * The state is one folder for the test JVMs that run side by side: the first use here locks
     * it until this JVM ends (one test class a JVM), so no two test classes use it at once.
     */
    private static final FileChannel LOCK = lock();

    private static FileChannel lock() {
        try {
            DIR.mkdirs();
            FileChannel channel = FileChannel.open(new File(DIR, ".lock").toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE);
            try {
                channel.lock();
            } catch (OverlappingFileLockException heldHere) {
                // another class loader of this JVM holds it already
            }
            return channel;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StubState() {
    }

    public static void clear() {
        for (String name : new String[]{"props", "settings", "devtool", "commands.log"}) {
            new File(DIR, name).delete();
        }
    }

    public static void write(String name, String content) throws IOException {
        DIR.mkdirs();
        Files.write(new File(DIR, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static String read(String name) throws IOException {
        File file = new File(DIR, name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
