package start;

import android.app.Application;
import android.app.smdt.SmdtManager;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanetia.biocv.zkdigimaxapp.utils.ZkConfigUtils;
import com.quanetia.edk.dms.service.utils.ZkSPUtils;
import com.xbh.sdk4.rtctimer.RtcTimerHelper;
import com.ys.rkapi.MyManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.UUID;

import cn.fenvinor.toolkit.SdkConfigs;
import standin.ai.AiPersonTrafficStandIn;
import standin.cms.CmsStandIn;
import standin.dms.DmsStandIn;
import standin.pull.PullServiceStandIn;
import stubs.board.BoardBroadcastStandIn;
import stubs.board.BoardStandIns;
import stubs.board.MeridianServiceStandIn;
import stubs.board.ToolBoxServiceStandIn;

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
        // no time server here: it points at this machine; the DMS stand-in tells the public IP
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
        // the weather by area (the device's public IP, 127.0.0.1 here) and the news by category,
        // from the files that a user edits
        JsonObject weather = readJson("src/start/weather.json");
        for (String area : weather.keySet()) {
            JsonObject now = weather.getAsJsonObject(area);
            cms.setWeather(area, now.get("location").getAsString(), now.get("temp_c").getAsDouble(),
                    now.get("text").getAsString(), now.get("icon").getAsString());
        }
        JsonObject news = readJson("src/start/news.json");
        for (String category : news.keySet()) {
            for (JsonElement title : news.getAsJsonArray(category)) {
                cms.addNews(category, title.getAsString());
            }
        }
        System.out.println("[start] CMS stand-in " + cms.baseUrl());
    }

    private static JsonObject readJson(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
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

    /** What the boards' stand-ins were given: the A2's time zone, each other board's power off and on times. */
    static String boardState(Application app) {
        SmdtManager n2 = SmdtManager.create(app);
        MyManager ys = MyManager.getInstance(app);
        MeridianServiceStandIn boe = MeridianServiceStandIn.get();
        return "A2 zone " + BoardStandIns.quanetia().getSystemTimeZone()
                + "; N2 " + n2.getOffTime() + "/" + n2.getOnTime()
                + "; Langgo " + Arrays.toString(RtcTimerHelper.getPowerOffTime()) + "/" + Arrays.toString(RtcTimerHelper.getPowerOnTime())
                + "; HdV2 " + ToolBoxServiceStandIn.get().getConfig(SdkConfigs.POWER_ON_OFF)
                + "; bar screen " + onOff(BoardBroadcastStandIn.last("android.intent.action.setpoweronoff"))
                + "; Zckj " + onOff(BoardBroadcastStandIn.last("android.56iq.intent.action.setpoweronoff"))
                + "; BOE " + Arrays.toString(boe.setting("TvOffTimer")) + "/" + Arrays.toString(boe.setting("TvOnTimer"))
                + "; YS " + Arrays.toString(ys.getPowerOffTime()) + "/" + Arrays.toString(ys.getPowerOnTime());
    }

    private static String onOff(Intent intent) {
        return intent == null ? "null" : Arrays.toString(intent.getIntArrayExtra("timeoff")) + "/" + Arrays.toString(intent.getIntArrayExtra("timeon"));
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
