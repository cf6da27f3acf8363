package start;

import android.app.Application;

import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.edk.dms.service.utils.ZkSPUtils;

import java.io.File;
import java.util.UUID;

import standin.ai.AiPersonTrafficStandIn;
import standin.cms.CmsStandIn;
import standin.dms.DmsStandIn;
import standin.pull.PullServiceStandIn;
import stubs.board.BoardStandIns;

/** Starts the stand-ins from stubs/ that the program talks to, and points its settings at them. */
public final class ZkStandIns {

    private static DmsStandIn dms;
    private static CmsStandIn cms;
    private static String deviceId;

    private ZkStandIns() {
    }

    static void start(Application app) {
        // board: the vendors' services that the board layer binds or looks up
        BoardStandIns.install(app);
        // multi: the AI person-traffic app and the pull service app that the program binds; the
        // multiscreen master's clock goes to this machine only
        AiPersonTrafficStandIn.install(app);
        PullServiceStandIn.install(app);
        ZkConfigUtils.setNettyUdpAddress("127.0.0.1");
        // iot: the DMS (device state, certificate, MQTT broker, upload credentials and target),
        // knowing this device under its own id and secret; its CA kept in the stand-ins' folder
        // ($ZK_STUB_DIR), which is the start's own and each test JVM's own
        try {
            dms = new DmsStandIn(new File(System.getenv().getOrDefault("ZK_STUB_DIR", "target"), "dms")).start();
        } catch (Exception e) {
            throw new IllegalStateException("DMS stand-in", e);
        }
        deviceId = ZkConfigUtils.getDeviceID();
        if (deviceId != null) {
            dms.addDevice(deviceId, ZkConfigUtils.getDeviceSecretKey(), "1", "1");
        }
        ZkConfigUtils.setDeviceStatusUrlPrefix(dms.url());
        ZkConfigUtils.setDeviceCertUrlPrefix(dms.url());
        ZkSPUtils.setParam(app, "SP_S3_ENDPOINT", dms.s3Url());
        ZkConfigUtils.setPreRegistrationHostUrl(dms.url());
        // no time server and no public-IP service here: both point at this machine
        ZkConfigUtils.setNtpServer("127.0.0.1");
        ZkConfigUtils.setNetIpUrl(dms.url() + "/checkip");
        System.out.println("[start] DMS stand-in " + dms.url() + " for device " + deviceId);
        // cms: the weather and news that page components pull, and the media of the play lists
        // (src/start/media); a play list names them as ${cms}/media/NAME (see cmsUrls)
        try {
            cms = new CmsStandIn().start();
        } catch (Exception e) {
            throw new IllegalStateException("CMS stand-in", e);
        }
        cms.serveMedia(new File("src/start/media"));
        System.out.println("[start] CMS stand-in " + cms.baseUrl());
    }

    /** The data of a command with ${cms} standing for the CMS stand-in's address. */
    static String cmsUrls(String data) {
        return data.replace("${cms}", cms.baseUrl());
    }

    public static void stop() {
        if (dms != null) {
            dms.stop();
        }
        if (cms != null) {
            cms.stop();
        }
    }

    /** The DMS stand-in that the program talks to. */
    public static DmsStandIn dms() {
        return dms;
    }

    /** A DMS command to the device: function id (cmd_type) and its data (JSON). */
    static void sendDmsCommand(String functionId, String payload) {
        if (dms == null) {
            throw new IllegalStateException("no DMS stand-in is running");
        }
        dms.sendCommand(deviceId, "{\"cmd_id\":\"" + UUID.randomUUID() + "\",\"cmd_type\":\"" + functionId
                + "\",\"timestamp\":\"" + System.currentTimeMillis() + "\",\"priority\":\"0\",\"data\":" + payload + "}");
    }
}
