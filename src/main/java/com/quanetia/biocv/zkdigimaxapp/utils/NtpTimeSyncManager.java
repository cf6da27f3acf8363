/*
 * Asks an NTP server over UDP for the time and sets the device clock to it. setDeviceTime reads
 * the server from ZkConfigUtils, calls requestTime, and passes a positive result to
 * ZkDeviceUtil.setDeviceSystemTime. requestTime sends a 48-byte request and reuses the same buffer
 * for the reply. The static helpers convert between Unix milliseconds and the packet's big-endian
 * seconds-plus-fraction timestamps.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * description：从NTP服务器（ZkConfigUtils.getNtpServer）取时间并设置为设备时间<br>
 */
public class NtpTimeSyncManager {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int TIMEOUT_MS = 5000;
    /**
     * 1900-01-01 到 1970-01-01 的秒数
     */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private static final NtpTimeSyncManager INSTANCE = new NtpTimeSyncManager();

    public static NtpTimeSyncManager getInstance() {
        return INSTANCE;
    }

    private NtpTimeSyncManager() {
    }

    /**
     * 同步设备时间（阻塞，勿在主线程调用）
     *
     * @return 是否成功
     */
    public boolean setDeviceTime() {
        long ntpTime = requestTime(ZkConfigUtils.getNtpServer());
        // requestTime returns -1 on any failure, including the 5-second receive timeout, and then
        // the clock is left unchanged.
        if (ntpTime <= 0) {
            ZkLogUtils.writeLog("DeviceLog", "NtpTimeSync: no time from " + ZkConfigUtils.getNtpServer());
            return false;
        }
        boolean result = ZkDeviceUtil.setDeviceSystemTime(ntpTime);
        ZkLogUtils.writeLog("DeviceLog", "NtpTimeSync: set " + ntpTime + " ret:" + result);
        return result;
    }

    /**
     * SNTP请求，返回按往返时延修正后的当前时间（毫秒），失败返回-1
     */
    long requestTime(String host) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // LI = 0, VN = 3, Mode = 3 (client)
            buffer[0] = 0x1b;
            long requestTime = System.currentTimeMillis();
            // The client's send time goes in the transmit field. The server echoes it back as the
            // originate timestamp read at offset 24.
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // The reply overwrites buffer, so every read below sees the server's fields.
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            // Example: originate 1000, receive 1600, transmit 1610 and responseTime 1020 give an
            // offset of (600 + 590) / 2 = 595 and a result of 1615.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            return responseTime + clockOffset;
        } catch (Exception e) {
            ZkLogUtils.writeLog("DeviceLog", "NtpTimeSync error:" + e.getMessage());
            return -1;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // The fraction counts 1/2^32 of a second, so 0x80000000 adds 500 ms. Subtracting the epoch
        // offset turns NTP seconds into Unix time.
        return (seconds - OFFSET_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        // Example: time 1500 gives seconds = 1 + epoch offset and fraction = 500 * 2^32 / 1000 =
        // 0x80000000. The loop fills positions 3 down to 0 with successive low bytes, which gives
        // big-endian order.
        long fraction = (time % 1000L) * 0x100000000L / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xff);
            buffer[offset + 4 + i] = (byte) (fraction & 0xff);
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
