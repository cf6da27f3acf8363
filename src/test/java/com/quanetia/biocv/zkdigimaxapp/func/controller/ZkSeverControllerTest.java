/*
 * Writes a device id and a secret key into the board's devtool state and reads the server menu
 * rows from ZkSeverController. The first row shows the id, and the second shows the key masked.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quanetia.biocv.lib_common.menu.options.base.ZkMenuOptionsBean;
import com.quanetia.biocv.zkdigimaxapp.utils.StubState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The server settings rows: the device's id, and its secret key masked but for its head. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkSeverControllerTest {

    @Test
    public void rowsShowTheDeviceIdentity() throws Exception {
        StubState.clear();
        StubState.write("devtool", "~DeviceId=dev-001\n~SecretKey=abcdefghijkl\n");

        List<ZkMenuOptionsBean> options = new ZkSeverController().getServerMenuOptions();

        assertEquals("dev-001", options.get(0).getValue());
        // The 12-character key keeps its first 4 characters, and the remaining 8 become asterisks.
        assertEquals("abcd********", options.get(1).getValue());
    }
}
