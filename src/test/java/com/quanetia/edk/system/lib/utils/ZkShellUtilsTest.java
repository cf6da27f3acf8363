/*
 * Runs commands through ZkShellUtils.execCommand, either one string or an array that runs in
 * sequence, with or without root, and checks the exit code, standard output and error text in the
 * CommandResult. The first test also reads the commands.log record, where root commands appear
 * with an "su> " prefix.
 */
package com.quanetia.edk.system.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quanetia.biocv.zkdigimaxapp.utils.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Shell commands, run through the stand-ins of stubs/bin and never this machine's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkShellUtilsTest {

    @Before
    public void clearState() {
        StubState.clear();
    }

    @Test
    public void rootCommandsRunInOrderAndGiveTheTrimmedOutput() throws Exception {
        // The setprop writes true before the getprop reads it, so the output is "true"; successMsg
        // is expected without the trailing newline that getprop prints.
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand(new String[]{
                "setprop persist.vendor.linuxptp.master true", "getprop persist.vendor.linuxptp.master "}, true);

        assertEquals(0, result.result);
        assertEquals("true", result.successMsg);
        assertEquals("", result.errorMsg);
        assertTrue(StubState.read("commands.log").contains("su> setprop persist.vendor.linuxptp.master true"));
    }

    @Test
    public void aCommandWithMoreErrorsThanAPipeHoldsStillEnds() throws Exception {
        // 3000 failing commands each print an error line, more than a pipe buffer holds; if stderr
        // were not drained while the process ran, the child would block, and the 60 s get turns
        // that hang into a TimeoutException.
        ZkShellUtils.CommandResult result = Executors.newSingleThreadExecutor().submit(() -> ZkShellUtils.execCommand(
                "for ((i = 0; i < 3000; i++)); do nosuchcommand; done; echo done", false)).get(60, TimeUnit.SECONDS);

        // The exit code is 0 because the last command, echo, succeeds; each of the 3000 failures
        // contributes exactly one line to errorMsg.
        assertEquals(0, result.result);
        assertEquals("done", result.successMsg);
        assertEquals(3000, result.errorMsg.split("\n").length);
    }

    @Test
    public void aFailingCommandGivesItsExitCodeAndError() {
        ZkShellUtils.CommandResult result = ZkShellUtils.execCommand("nosuchcommand -x", false);

        // 127 is the exit status a POSIX shell gives when a command is not found.
        assertEquals(127, result.result);
        assertEquals("", result.successMsg);
        assertTrue(result.errorMsg.contains("nosuchcommand"));
    }
}
