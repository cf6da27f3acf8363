// Stand-in: the DMS server on loopback. Over HTTP: device state, device certificate and
// pre-registration, the public-IP check (the address a request came from), plus a control API
// (send a command, read what devices published). Over HTTPS:
// temporary upload credentials (client certificate required) and an S3-like upload target that
// stores what it receives. An MQTT broker with TLS (moquette) on port 8883, the port the IoT SDK
// uses, of 127.0.0.1 (or the next loopback address when that is taken). It answers from its own
// state: the devices added to it, the certificates it made, the credentials it gave, the jobs
// queued and the files it received.
package standin.dms;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;

public final class DmsStandIn {

    /** The port the IoT SDK's MQTT client connects to. */
    public static final int MQTT_PORT = 8883;
    public static final String ROLE_ALIAS = "dms-upload";
    public static final String REGION = "us-east-1";
    public static final String BUCKET = "dms-files";

    /** A device the DMS knows; a null company means not bound to one (state code DMSE0013). */
    public static final class Device {
        public final String id;
        public final String secret;
        public volatile String companyId;
        public final String siteId;

        Device(String id, String secret, String companyId, String siteId) {
            this.id = id;
            this.secret = secret;
            this.companyId = companyId;
            this.siteId = siteId;
        }
    }

    /** A message a client published to the broker. */
    public static final class Published {
        public final String clientId;
        public final String topic;
        public final String payload;

        Published(String clientId, String topic, String payload) {
            this.clientId = clientId;
            this.topic = topic;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return topic + " " + payload;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    private final Map<String, String> preRegistered = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> jobs = new ConcurrentHashMap<>();
    private final List<Published> published = new CopyOnWriteArrayList<>();
    private final File dir;
    private DmsCertificates certificates;
    private HttpServer http;
    private HttpsServer https;
    private Server broker;
    private String brokerHost;

    public DmsStandIn(File dir) {
        this.dir = dir;
    }

    /**
     * Starts the servers and makes this JVM trust the stand-in's CA (javax.net.ssl.trustStore),
     * as a device trusts its DMS's CA. Pre-registration takes the secret given here.
     */
    public DmsStandIn start() throws Exception {
        dir.mkdirs();
        // the address is held until the broker binds it, and a stand-in starting beside this one (a
        // test fork in another JVM) waits on this machine's lock till then and takes another address
        java.nio.channels.FileChannel portLock = java.nio.channels.FileChannel.open(
                new File(System.getProperty("java.io.tmpdir"), "dms-stand-in-" + MQTT_PORT + ".lock").toPath(),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
        portLock.lock();
        java.net.ServerSocket brokerPort = freeLoopbackPort();
        brokerHost = brokerPort.getInetAddress().getHostAddress();
        certificates = new DmsCertificates(brokerHost, new File(dir, "ca.jks"));
        char[] password = UUID.randomUUID().toString().toCharArray();
        KeyStore serverKeys = certificates.serverKeyStore(password);
        File serverJks = new File(dir, "server.jks");
        DmsCertificates.save(serverKeys, serverJks, password);
        File trustJks = new File(dir, "truststore.jks");
        DmsCertificates.save(certificates.trustStore(), trustJks, password);
        System.setProperty("javax.net.ssl.trustStore", trustJks.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/v3/device/state", this::deviceState);
        http.createContext("/api/v1/device/certificate", this::deviceCertificate);
        http.createContext("/api/v2/pre_register_device/3party", this::preRegister);
        http.createContext("/checkip", this::checkIp);
        http.createContext("/standin/", this::control);
        http.start();

        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(serverKeys, password);
        javax.net.ssl.TrustManagerFactory trustManagers =
                javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(certificates.trustStore());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters parameters = sslContext.getDefaultSSLParameters();
                // The credentials endpoint checks the certificate; the upload target takes none.
                parameters.setWantClientAuth(true);
                params.setSSLParameters(parameters);
            }
        });
        https.createContext("/role-aliases/", this::temporaryCredentials);
        https.createContext("/", this::s3);
        https.start();

        Properties properties = new Properties();
        properties.setProperty(BrokerConstants.HOST_PROPERTY_NAME, brokerHost);
        properties.setProperty(BrokerConstants.PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        properties.setProperty(BrokerConstants.SSL_PORT_PROPERTY_NAME, String.valueOf(MQTT_PORT));
        properties.setProperty(BrokerConstants.JKS_PATH_PROPERTY_NAME, serverJks.getAbsolutePath());
        properties.setProperty(BrokerConstants.KEY_STORE_PASSWORD_PROPERTY_NAME, new String(password));
        properties.setProperty(BrokerConstants.KEY_MANAGER_PASSWORD_PROPERTY_NAME, new String(password));
        // Every client must show a certificate from this CA, but no topic rules are set. Any such
        // client may therefore publish and subscribe on any topic, unlike AWS IoT Core, where the
        // policies attached to a certificate limit its topics.
        properties.setProperty(BrokerConstants.NEED_CLIENT_AUTH, "true");
        properties.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        properties.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        properties.setProperty(BrokerConstants.ENABLE_TELEMETRY_NAME, "false");
        properties.setProperty(BrokerConstants.NETTY_EPOLL_PROPERTY_NAME, "false");
        properties.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        brokerPort.close();
        broker = new Server();
        broker.startServer(new MemoryConfig(properties), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "dms-stand-in";
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                byte[] bytes = new byte[msg.getPayload().readableBytes()];
                msg.getPayload().getBytes(msg.getPayload().readerIndex(), bytes);
                published.add(new Published(msg.getClientID(), msg.getTopicName(), new String(bytes, StandardCharsets.UTF_8)));
                answerJobRequest(msg.getTopicName());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        }));
        portLock.close();
        return this;
    }

    /**
     * Port 8883 bound on the first loopback address (127.0.0.1, 127.0.0.2, ...) where it is free, so
     * that stand-ins of runs beside each other on one machine don't collide on the SDK's fixed port.
     */
    private static java.net.ServerSocket freeLoopbackPort() throws IOException {
        for (int i = 1; i < 64; i++) {
            java.net.ServerSocket probe = new java.net.ServerSocket();
            try {
                probe.bind(new InetSocketAddress("127.0.0." + i, MQTT_PORT));
                return probe;
            } catch (IOException busy) {
                // taken: try the next address
                probe.close();
            }
        }
        throw new IOException("no loopback address with port " + MQTT_PORT + " free");
    }

    public void stop() {
        if (broker != null) broker.stopServer();
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    /** Base URL of the HTTP API (device state, certificate, pre-registration, public IP, control). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Base URL of the HTTPS upload target (S3 endpoint). */
    public String s3Url() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    public Device addDevice(String id, String secret, String companyId, String siteId) {
        Device device = new Device(id, secret, companyId, siteId);
        devices.put(id, device);
        return device;
    }

    public Device device(String id) {
        return devices.get(id);
    }

    /** Sends a command envelope to the device on its command topic. */
    public String sendCommand(String deviceId, String commandJson) {
        Device device = devices.get(deviceId);
        String topic = String.format("cmd/minerva-iot/company-%s/site-%s/%s", device.companyId, device.siteId, deviceId);
        publish(topic, commandJson);
        return topic;
    }

    public void publish(String topic, String payload) {
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
                .build(), "dms-stand-in");
    }

    /**
     * Queues a job (its document is a command envelope, e.g. ota.upgrade.firmware) and notifies
     * the device on $aws/things/ID/jobs/notify, as AWS IoT Jobs does.
     */
    public void addJob(String deviceId, String jobId, String jobDocument) {
        Map<String, String> queued = jobs.computeIfAbsent(deviceId, id -> new LinkedHashMap<>());
        queued.put(jobId, jobDocument);
        List<Map<String, String>> list = new ArrayList<>();
        for (String id : queued.keySet()) list.add(Collections.singletonMap("jobId", id));
        // The notification names each queued job by its jobId alone, while AWS IoT Jobs also sends
        // a timestamp and, per job, fields such as queuedAt, lastUpdatedAt and executionNumber.
        // Jobs are never taken off the queue here, so each call lists every job added for the
        // device so far.
        publish("$aws/things/" + deviceId + "/jobs/notify",
                gson.toJson(Collections.singletonMap("jobs", Collections.singletonMap("QUEUED", list))));
    }

    /** $aws/things/ID/jobs/JOB/get is answered on .../get/accepted with the job's execution. */
    private void answerJobRequest(String topic) {
        String[] parts = topic.split("/");
        // Only a get for a job id queued on this device is answered. An unknown id gets no reply
        // at all, where AWS IoT Jobs would answer on .../get/rejected, and that includes the $next
        // alias that AWS resolves to the next pending job. No jobs/.../update topic is handled, so
        // a job's status stays QUEUED.
        if (parts.length != 6 || !topic.startsWith("$aws/things/") || !"jobs".equals(parts[3]) || !"get".equals(parts[5])) return;
        String document = jobs.getOrDefault(parts[2], Collections.emptyMap()).get(parts[4]);
        if (document == null) return;
        JsonObject execution = new JsonObject();
        execution.addProperty("jobId", parts[4]);
        execution.addProperty("status", "QUEUED");
        execution.add("jobDocument", JsonParser.parseString(document));
        JsonObject reply = new JsonObject();
        reply.add("execution", execution);
        publish(topic + "/accepted", reply.toString());
    }

    public List<Published> published() {
        return new ArrayList<>(published);
    }

    /** Messages the given client published whose topic and payload match. */
    public List<Published> published(String clientId, Predicate<Published> filter) {
        List<Published> result = new ArrayList<>();
        for (Published message : published) {
            if (clientId.equals(message.clientId) && filter.test(message)) result.add(message);
        }
        return result;
    }

    /** Objects received by the upload target, by "bucket/key". */
    public Map<String, byte[]> uploads() {
        return new HashMap<>(objects);
    }

    private void deviceState(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Device device = signedDevice(query);
        JsonObject body = new JsonObject();
        if (device == null) {
            body.addProperty("code", "DMSE0001");
            body.addProperty("message", "unknown device or bad signature");
        } else if (device.companyId == null) {
            body.addProperty("code", "DMSE0013");
            body.addProperty("message", "device not bound to a company");
        } else {
            body.addProperty("code", "DMSI0000");
            body.addProperty("message", "get device state success");
            JsonObject data = new JsonObject();
            data.addProperty("id", device.id);
            data.addProperty("companyId", device.companyId);
            body.add("data", data);
        }
        reply(exchange, 200, body.toString());
    }

    private void deviceCertificate(HttpExchange exchange) throws IOException {
        Device device = signedDevice(query(exchange));
        JsonObject body = new JsonObject();
        if (device == null || device.companyId == null) {
            body.addProperty("code", "DCME0001");
            body.addProperty("message", "device not allowed");
        } else {
            String[] certificate;
            try {
                certificate = certificates.issueDevice(device.id);
            } catch (Exception e) {
                throw new IOException(e);
            }
            body.addProperty("code", "DCMI0001");
            JsonObject data = new JsonObject();
            data.addProperty("certificatePem", certificate[0]);
            data.addProperty("privateKey", certificate[1]);
            data.addProperty("iotEndpoint", brokerHost);
            data.addProperty("credEndpoint", "127.0.0.1:" + https.getAddress().getPort());
            data.addProperty("roleAlias", ROLE_ALIAS);
            data.addProperty("s3BucketPath", BUCKET + "/company-" + device.companyId + "/" + device.id);
            data.addProperty("region", REGION);
            data.addProperty("siteId", device.siteId);
            body.add("data", data);
        }
        reply(exchange, 200, body.toString());
    }

    /** The address the request came from, one line of plain text, as a public-IP check answers. */
    private void checkIp(HttpExchange exchange) throws IOException {
        reply(exchange, 200, exchange.getRemoteAddress().getAddress().getHostAddress() + "\n");
    }

    /** POST registers a device's serial number (with the 3rd-party secret header); GET reads it. */
    private void preRegister(HttpExchange exchange) throws IOException {
        String secret = exchange.getRequestHeaders().getFirst("X-MIOT-3PARTY-DEVICE");
        JsonObject body = new JsonObject();
        if (secret == null || secret.isEmpty()) {
            body.addProperty("code", "DMSE0002");
            body.addProperty("message", "missing device secret");
            reply(exchange, 401, body.toString());
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            String request = read(exchange.getRequestBody());
            JsonObject device = JsonParser.parseString(request).getAsJsonObject();
            preRegistered.put(device.get("sn").getAsString(), request);
            body.addProperty("code", "DMSI0000");
            body.addProperty("message", "pre-registered");
            reply(exchange, 200, body.toString());
        } else {
            String path = exchange.getRequestURI().getPath();
            String sn = path.substring(path.lastIndexOf('/') + 1);
            String device = preRegistered.get(sn);
            if (device == null) {
                body.addProperty("code", "DMSE0004");
                reply(exchange, 404, body.toString());
            } else {
                body.addProperty("code", "DMSI0000");
                body.add("data", JsonParser.parseString(device));
                reply(exchange, 200, body.toString());
            }
        }
    }

    /** Temporary credentials for the thing that the client certificate names. */
    private void temporaryCredentials(HttpExchange exchange) throws IOException {
        String thing = exchange.getRequestHeaders().getFirst("x-amzn-iot-thingname");
        String certificateName;
        try {
            X509Certificate peer = (X509Certificate) ((HttpsExchange) exchange).getSSLSession().getPeerCertificates()[0];
            certificateName = peer.getSubjectX500Principal().getName();
        } catch (SSLPeerUnverifiedException e) {
            reply(exchange, 403, "{\"message\":\"no client certificate\"}");
            return;
        }
        // A thing is accepted only when the certificate's subject is exactly CN=<thing name>, so a
        // certificate issued for device D1 gets credentials only with x-amzn-iot-thingname: D1.
        // The AWS IoT credentials provider instead checks that the certificate is attached to the
        // named thing.
        if (thing == null || !certificateName.equals("CN=" + thing)
                || !exchange.getRequestURI().getPath().equals("/role-aliases/" + ROLE_ALIAS + "/credentials")) {
            reply(exchange, 403, "{\"message\":\"forbidden\"}");
            return;
        }
        String[] issued = {"ASIA" + hex(8).toUpperCase(), hex(20), hex(32)};
        credentials.put(issued[0], issued);
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("accessKeyId", issued[0]);
        inner.put("secretAccessKey", issued[1]);
        inner.put("sessionToken", issued[2]);
        inner.put("expiration", java.time.Instant.now().plusSeconds(3600).toString());
        reply(exchange, 200, gson.toJson(Collections.singletonMap("credentials", inner)));
    }

    /**
     * PUT /bucket/key stores the body when the request is signed with credentials this stand-in
     * gave (access key in the Authorization header, session token in x-amz-security-token).
     */
    private void s3(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = exchange.getRequestHeaders().getFirst("x-amz-security-token");
        String[] issued = null;
        if (authorization != null) {
            int start = authorization.indexOf("Credential=");
            if (start >= 0) {
                String accessKey = authorization.substring(start + 11, authorization.indexOf('/', start));
                issued = credentials.get(accessKey);
            }
        }
        // Only two things are checked: the access key id in the Credential= part of the
        // Authorization header, and the session token. The SigV4 signature is not recomputed,
        // unlike Amazon S3. Issued keys never expire here, despite the one-hour expiration sent
        // with them.
        if (issued == null || !issued[2].equals(token)) {
            reply(exchange, 403, "<Error><Code>AccessDenied</Code></Error>");
            return;
        }
        // Every method but PUT answers 405, so object reads are not served. Neither is the
        // POST-based multipart upload that Amazon S3 offers for large objects.
        if (!"PUT".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "<Error><Code>MethodNotAllowed</Code></Error>");
            return;
        }
        // The path is read as bucket/key, in path-style addressing. A virtual-hosted request, with
        // the bucket in the host name, would be stored under the key alone.
        String key = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        // Only this one content-sha256 value is unchunked, and its chunk signatures are skipped,
        // not checked as Amazon S3 checks them. Bodies sent with the trailer variants, such as
        // STREAMING-UNSIGNED-PAYLOAD-TRAILER, are stored still chunked.
        if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(exchange.getRequestHeaders().getFirst("x-amz-content-sha256"))) {
            bytes = unchunk(bytes);
        }
        objects.put(key, bytes);
        File file = new File(dir, "s3/" + key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        try {
            exchange.getResponseHeaders().add("ETag", "\"" + toHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"");
        } catch (Exception e) {
            throw new IOException(e);
        }
        reply(exchange, 200, "");
    }

    /** The data of an aws-chunked body: "hex-size;chunk-signature=...\r\n" data "\r\n", to a 0 chunk. */
    private static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int index = 0;
        while (index < body.length) {
            int lineEnd = index;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, index, lineEnd - index, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.substring(0, header.indexOf(';')), 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            index = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /**
     * POST /standin/command?device=ID with a command envelope publishes it to the device;
     * POST /standin/publish?topic=T publishes the body as is; GET /standin/published lists what
     * the clients published; GET /standin/uploads lists the received files.
     */
    private void control(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange);
        switch (path) {
            case "/standin/command":
                reply(exchange, 200, sendCommand(query.get("device"), read(exchange.getRequestBody())));
                break;
            case "/standin/publish":
                publish(query.get("topic"), read(exchange.getRequestBody()));
                reply(exchange, 200, query.get("topic"));
                break;
            case "/standin/published":
                reply(exchange, 200, gson.toJson(published));
                break;
            case "/standin/uploads":
                Map<String, Integer> sizes = new LinkedHashMap<>();
                for (Map.Entry<String, byte[]> entry : objects.entrySet()) sizes.put(entry.getKey(), entry.getValue().length);
                reply(exchange, 200, gson.toJson(sizes));
                break;
            default:
                reply(exchange, 404, "");
        }
    }

    /** The device whose request carries SHA1(sorted(deviceId, secret, random, stamp)). */
    private Device signedDevice(Map<String, String> query) {
        Device device = devices.get(String.valueOf(query.get("deviceId")));
        if (device == null || query.get("random") == null || query.get("stamp") == null) return null;
        String[] parts = {device.id, device.secret, query.get("random"), query.get("stamp")};
        Arrays.sort(parts);
        try {
            String signature = toHex(MessageDigest.getInstance("SHA-1")
                    .digest(String.join("", parts).getBytes(StandardCharsets.UTF_8)));
            return signature.equals(query.get("signature")) ? device : null;
        } catch (Exception e) {
            return null;
        }
    }

    private Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int index = pair.indexOf('=');
            if (index > 0) {
                result.put(URLDecoder.decode(pair.substring(0, index), "UTF-8"), URLDecoder.decode(pair.substring(index + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return toHex(data);
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
