/*
 * Checks ZkDeviceUtil's device values against the identity file read by devtool and the
 * cms_share_date preferences, both emptied before each test. Identity lines have the form
 * ~Key=Value; without them the code falls back to the cached id, the build model and an empty
 * serial. Further tests cover the time zone texts, the device report built from these values, and
 * picking the master device from the stored role list.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.quanetia.biocv.zkdigimaxapp.bean.DeviceShadowBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

/** The device panel's values, from the identity the board holds (read with devtool). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkDeviceUtilTest {

    /**
     * Captured when the test instance is created, so the default zone that the time zone test
     * changes is restored after each test.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @Before
    public void clearState() {
        StubState.clear();
        SPUtils.getInstance("cms_share_date").clear();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void panelShowsTheFactoryIdentity() throws Exception {
        // Each ~Key=Value line gives one field; the three getters read SN, DeviceName and
        // DeviceId.
        StubState.write("devtool", "~SN=ZK24SN0001\n~DeviceName=Hall screen 2\n~DeviceId=dev-001\n");

        assertEquals("ZK24SN0001", ZkDeviceUtil.getDeviceSn());
        assertEquals("Hall screen 2", ZkDeviceUtil.getDeviceSameName());
        assertEquals("dev-001", ZkDeviceUtil.getDeviceId());
    }

    @Test
    public void withoutFactoryIdentityTheCachedIdAndTheModelStandIn() {
        // With no devtool file written, the id comes from this cached entry and the name from
        // Build.MODEL.
        SPUtils.getInstance("cms_share_date").put("DEVICE_ID", "cached-9");

        assertEquals("cached-9", ZkDeviceUtil.getDeviceId());
        assertEquals(Build.MODEL, ZkDeviceUtil.getDeviceSameName());
        assertEquals("", ZkDeviceUtil.getDeviceSn());
    }

    @Test
    public void timeZoneOffsetsOfTheDeviceAndItsConfiguredZone() throws Exception {
        // getTimeZoneTime is expected to report the JVM default zone's offset text, so a fixed
        // offset zone gives a predictable answer.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        assertEquals("GMT-03:30", ZkDeviceUtil.getTimeZoneTime());
        // Without a TimezoneId line, the configured zone falls back to Asia/Shanghai.
        assertEquals("Asia/Shanghai", ZkDeviceUtil.getTimeZoneId());

        StubState.write("devtool", "~TimezoneId=Europe/Berlin\n");
        assertEquals("Europe/Berlin", ZkDeviceUtil.getTimeZoneId());
        // 2:00 is Berlin's daylight-saving offset (its standard offset is 1:00), so the expected
        // value does not depend on the date the test runs.
        assertEquals("2:00", ZkDeviceUtil.getSummerCampTimeZone());
    }

    @Test
    public void deviceReportCarriesTheAdbSwitchVolumeAndZone() throws Exception {
        StubState.write("devtool", "~DeviceName=Hall screen 2\n");
        // The adb switch is written to the settings file, and the report is expected to read it
        // back as Y.
        ZkDeviceCmdUtils.getInstance().setAdbSwitch(true);

        // The argument 35 is the volume, which must pass through unchanged into dev_param.
        DeviceShadowBean.StateDTO.ReportedDTO reported = ZkDeviceUtil.buildDeviceShadow("35").state.reported;

        assertEquals("Hall screen 2", reported.dev_type);
        assertEquals("Y", reported.dev_param.adb_switch);
        assertEquals("35", reported.dev_param.volume);
        assertEquals(ZkDeviceUtil.getTimeZoneTime(), reported.dev_param.time_zone);
    }

    @Test
    public void masterIsTheDeviceWhoseRoleIsOne() {
        // With no role entry stored, the master id is empty.
        assertEquals("", ZkDeviceUtil.getMasterDeviceId());

        // Entries are id:role pairs separated by semicolons, and dev-b is the only one with role
        // 1.
        SPUtils.getInstance("cms_share_date").put("DEVICE_MULTISCREEN_ROLE_KEY", "dev-a:0;dev-b:1;dev-c:0");
        assertEquals("dev-b", ZkDeviceUtil.getMasterDeviceId());
    }
}
