/*
 * Stand-in for the board's libandroid_device.so (com.quanetia.zim200.jni.Devices): a plain
 * device in memory that keeps what was set and answers from it. GPIO lines and relays keep their
 * level, the serial ports give back what was sent, the Wiegand output is read back as input, and
 * the RFID reader holds one card, laid on it through the environment variable ZIM200_RFID_CARD
 * (the card's UID in hex) and taken off by the host (stubs.board.RfidReader), with 64 blocks of
 * 16 bytes and a key A and B per sector.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdio.h>

#define FN(name) JNICALL Java_com_quanetia_zim200_jni_Devices_##name
#define GPIO_COUNT 256
#define PORT_COUNT 4
#define PORT_SIZE 4096
#define BLOCKS 64

static int control_open = 0;
static int gpio_level[GPIO_COUNT];
static int gpio_model[GPIO_COUNT];
static unsigned char port_data[PORT_COUNT][PORT_SIZE];
static int port_len[PORT_COUNT];
static int port_baud[PORT_COUNT];
static unsigned char wiegand[64];
static int wiegand_len = 0;
static int wiegand_bits = 0;
static int watchdog = 0;
static int heating[3];
static int elevator_type = -1;
static unsigned char elevator_addr[64];

static int rfid_open = 0;
static int rfid_debug = 0;
static int key_type = 0;
static unsigned char blocks[BLOCKS][16];
static unsigned char keys_a[BLOCKS / 4][6];
static unsigned char keys_b[BLOCKS / 4][6];

/* The card on the reader: its UID from ZIM200_RFID_CARD, or none. */
static int card_uid(unsigned char *uid, int max) {
    const char *hex = getenv("ZIM200_RFID_CARD");
    int n = 0;
    if (hex == NULL) return 0;
    while (hex[n * 2] && hex[n * 2 + 1] && n < max) {
        unsigned int b;
        if (sscanf(hex + n * 2, "%2x", &b) != 1) return 0;
        uid[n++] = (unsigned char) b;
    }
    return n;
}

/* The hand at the reader (stubs.board.RfidReader) takes the card off. */
JNIEXPORT void JNICALL Java_stubs_board_RfidReader_takeCardOff(JNIEnv *env, jclass c) {
    unsetenv("ZIM200_RFID_CARD");
}

/* 0 when the UID given matches the card on the reader, else the "no card" code. */
static int same_card(JNIEnv *env, jbyteArray uuid) {
    unsigned char uid[16];
    int n = card_uid(uid, sizeof(uid));
    if (n == 0 || uuid == NULL || (*env)->GetArrayLength(env, uuid) < n) return -4013;
    jbyte *given = (*env)->GetByteArrayElements(env, uuid, NULL);
    int diff = memcmp(given, uid, n);
    (*env)->ReleaseByteArrayElements(env, uuid, given, JNI_ABORT);
    return diff == 0 ? 0 : -4013;
}

static int give_card(JNIEnv *env, jbyteArray out) {
    unsigned char uid[16];
    int n = card_uid(uid, sizeof(uid));
    if (n == 0) return -4001;
    if (out == NULL || (*env)->GetArrayLength(env, out) < n) return -1503;
    (*env)->SetByteArrayRegion(env, out, 0, n, (jbyte *) uid);
    return n;
}

static int put_string(JNIEnv *env, jbyteArray out, const char *s) {
    int n = (int) strlen(s);
    if (out == NULL || (*env)->GetArrayLength(env, out) < n) return -1503;
    (*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *) s);
    return n;
}

static int valid_gpio(int num) { return control_open && num >= 0 && num < GPIO_COUNT; }

/* ---- control ---- */
JNIEXPORT jint FN(native_1control_1open)(JNIEnv *env, jclass c, jstring dev) {
    control_open = 1;
    return 3;
}
JNIEXPORT jint FN(native_1control_1close)(JNIEnv *env, jclass c) {
    control_open = 0;
    return 0;
}
JNIEXPORT jint FN(native_1control_1setGPIOModel)(JNIEnv *env, jclass c, jint num, jint cmd) {
    if (!valid_gpio(num)) return -1;
    gpio_model[num] = cmd;
    return 1;
}
JNIEXPORT jint FN(native_1control_1setGPIOStatus)(JNIEnv *env, jclass c, jint num, jint level) {
    if (!valid_gpio(num)) return -1;
    gpio_level[num] = level;
    return 1;
}
JNIEXPORT jint FN(native_1control_1getGPIOStatus)(JNIEnv *env, jclass c, jint num) {
    if (!valid_gpio(num)) return -1;
    return gpio_level[num];
}
JNIEXPORT jint FN(native_1control_1elevatorControl)(JNIEnv *env, jclass c, jint type, jbyteArray cmd) {
    if (!control_open) return -1;
    elevator_type = type;
    memset(elevator_addr, 0, sizeof(elevator_addr));
    if (cmd != NULL) {
        int n = (*env)->GetArrayLength(env, cmd);
        (*env)->GetByteArrayRegion(env, cmd, 0, n < 64 ? n : 64, (jbyte *) elevator_addr);
    }
    return 0;
}
JNIEXPORT jint FN(native_1control_1setWigandParameter)(JNIEnv *env, jclass c, jint width, jint interval) {
    return control_open ? 1 : -1;
}
JNIEXPORT jint FN(native_1control_1setWigandOutBit)(JNIEnv *env, jclass c, jint bits) {
    if (!control_open) return -1;
    wiegand_bits = bits;
    return 1;
}
JNIEXPORT jint FN(native_1control_1sentWigandData)(JNIEnv *env, jclass c, jbyteArray data, jint len) {
    if (!control_open || len < 0 || len > (jint) sizeof(wiegand)) return -1;
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *) wiegand);
    wiegand_len = len;
    return len;
}
JNIEXPORT jint FN(native_1control_1getWigandData)(JNIEnv *env, jclass c, jbyteArray data) {
    if (!control_open) return -1;
    int n = wiegand_len;
    if ((*env)->GetArrayLength(env, data) < n) n = (*env)->GetArrayLength(env, data);
    (*env)->SetByteArrayRegion(env, data, 0, n, (jbyte *) wiegand);
    wiegand_len = 0;
    return n;
}
JNIEXPORT jint FN(native_1control_1rfid_1getRfidModuleVersion)(JNIEnv *env, jclass c, jint baud, jbyteArray version) {
    if (!control_open) return -1;
    return put_string(env, version, "STUB-RFID-1.0");
}
/* frame: two-byte little-endian length (port byte included), the port byte, the payload */
JNIEXPORT jint FN(native_1control_1sentRS232Data)(JNIEnv *env, jclass c, jbyteArray data, jint len) {
    if (!control_open || len < 3) return -1;
    unsigned char head[3];
    (*env)->GetByteArrayRegion(env, data, 0, 3, (jbyte *) head);
    int port = head[2];
    int n = len - 3;
    if (port >= PORT_COUNT || n > PORT_SIZE - 1) return -1;
    port_data[port][0] = (unsigned char) port;
    (*env)->GetByteArrayRegion(env, data, 3, n, (jbyte *) port_data[port] + 1);
    port_len[port] = n + 1;
    return len;
}
/* answers the port byte, then what was sent to that port */
JNIEXPORT jint FN(native_1control_1readRS232Data)(JNIEnv *env, jclass c, jint num, jbyteArray data) {
    if (!control_open || num < 0 || num >= PORT_COUNT) return -1;
    int n = port_len[num];
    if ((*env)->GetArrayLength(env, data) < n) n = (*env)->GetArrayLength(env, data);
    (*env)->SetByteArrayRegion(env, data, 0, n, (jbyte *) port_data[num]);
    port_len[num] = 0;
    return n;
}
JNIEXPORT jint FN(native_1control_1setRS232Pro)(JNIEnv *env, jclass c, jint port, jint baud, jint bit, jint stop, jint even) {
    if (!control_open || port < 0 || port >= PORT_COUNT) return -1;
    port_baud[port] = baud;
    return 1;
}
JNIEXPORT jint FN(native_1control_1rfid_1checkCard)(JNIEnv *env, jclass c, jint baud, jbyteArray uuid) {
    if (!control_open) return -1;
    return give_card(env, uuid);
}
JNIEXPORT jint FN(native_1control_1setWatchdogTime)(JNIEnv *env, jclass c, jint t) {
    if (!control_open) return -1;
    watchdog = t;
    return 0;
}
JNIEXPORT jint FN(native_1control_1setHeatingMcuStatus)(JNIEnv *env, jclass c, jint type, jint num, jint value) {
    if (!control_open) return -1;
    heating[0] = type; heating[1] = num; heating[2] = value;
    return 0;
}
JNIEXPORT jint FN(native_1control_1getHeatingMcuStatus)(JNIEnv *env, jclass c, jbyteArray buf) {
    if (!control_open) return -1;
    jbyte b[3] = {(jbyte) heating[0], (jbyte) heating[1], (jbyte) heating[2]};
    int n = (*env)->GetArrayLength(env, buf) < 3 ? (*env)->GetArrayLength(env, buf) : 3;
    (*env)->SetByteArrayRegion(env, buf, 0, n, b);
    return n;
}
JNIEXPORT jint FN(native_1control_1getMcuVersion)(JNIEnv *env, jclass c) {
    return control_open ? 100 : -1;
}

/* ---- RFID ---- */
JNIEXPORT jint FN(native_1rfid_1open)(JNIEnv *env, jclass c, jint baud, jstring dev) {
    rfid_open = 1;
    return 4;
}
JNIEXPORT jint FN(native_1rfid_1close)(JNIEnv *env, jclass c) {
    rfid_open = 0;
    return 0;
}
JNIEXPORT jint FN(native_1rfid_1getRfidModuleType)(JNIEnv *env, jclass c, jint type) {
    return rfid_open ? 2 : -1;
}
JNIEXPORT jint FN(native_1rfid_1getRfidModuleVersion)(JNIEnv *env, jclass c, jbyteArray ver) {
    if (!rfid_open) return -1;
    return put_string(env, ver, "STUB-RFID-1.0");
}
JNIEXPORT jint FN(native_1rfid_1checkCard)(JNIEnv *env, jclass c, jbyteArray uuid) {
    if (!rfid_open) return -1;
    return give_card(env, uuid);
}
JNIEXPORT jint FN(native_1rfid_1checkCardEx)(JNIEnv *env, jclass c, jbyteArray uuid) {
    if (!rfid_open) return -1;
    return give_card(env, uuid);
}
JNIEXPORT jint FN(native_1rfid_1checkCardCPU)(JNIEnv *env, jclass c, jbyteArray uuid) {
    if (!rfid_open) return -1;
    return give_card(env, uuid);
}
JNIEXPORT jint FN(native_1rfid_1checkCardIclass)(JNIEnv *env, jclass c, jbyteArray uuid) {
    if (!rfid_open) return -1;
    return give_card(env, uuid);
}
JNIEXPORT jint FN(native_1rfid_1readBlock)(JNIEnv *env, jclass c, jint addr, jbyteArray uuid, jbyteArray data) {
    if (!rfid_open) return -1500;
    if (addr < 0 || addr >= BLOCKS) return -4020;
    int r = same_card(env, uuid);
    if (r != 0) return r;
    if ((*env)->GetArrayLength(env, data) < 16) return -1503;
    (*env)->SetByteArrayRegion(env, data, 0, 16, (jbyte *) blocks[addr]);
    return 0;
}
JNIEXPORT jint FN(native_1rfid_1writeBlock)(JNIEnv *env, jclass c, jint addr, jbyteArray uuid, jbyteArray data) {
    if (!rfid_open) return -1500;
    if (addr < 0 || addr >= BLOCKS) return -4020;
    int r = same_card(env, uuid);
    if (r != 0) return r;
    if ((*env)->GetArrayLength(env, data) < 16) return -1503;
    (*env)->GetByteArrayRegion(env, data, 0, 16, (jbyte *) blocks[addr]);
    return 0;
}
static int set_key(JNIEnv *env, unsigned char keys[][6], jint block, jbyteArray key, jbyteArray uuid) {
    if (!rfid_open) return -1500;
    if (block < 0 || block >= BLOCKS / 4) return -4020;
    int r = same_card(env, uuid);
    if (r != 0) return r;
    if (key == NULL || (*env)->GetArrayLength(env, key) < 6) return -1503;
    (*env)->GetByteArrayRegion(env, key, 0, 6, (jbyte *) keys[block]);
    return 0;
}
JNIEXPORT jint FN(native_1rfid_1setSectorKeyA)(JNIEnv *env, jclass c, jint block, jbyteArray key, jbyteArray uuid) {
    return set_key(env, keys_a, block, key, uuid);
}
JNIEXPORT jint FN(native_1rfid_1setSectorKeyB)(JNIEnv *env, jclass c, jint block, jbyteArray key, jbyteArray uuid) {
    return set_key(env, keys_b, block, key, uuid);
}
JNIEXPORT jint FN(native_1rfid_1SetAuthenticateKeyType)(JNIEnv *env, jclass c, jint type) {
    if (!rfid_open) return -1500;
    key_type = type;
    return 0;
}
JNIEXPORT jint FN(native_1rfid_1debugeInformation)(JNIEnv *env, jclass c, jint flags) {
    rfid_debug = flags;
    return 0;
}

/* ---- the MM32F0010 controller of the simple access board: its own lines, relays, watchdog ---- */
static int mm_level[GPIO_COUNT];
static int mm_dir[GPIO_COUNT];
static int mm_relay[2];
static int mm_watchdog = 0;
static int mm_unlock[3];

static int mm_valid(int num) { return control_open && num >= 0 && num < GPIO_COUNT; }

JNIEXPORT jint FN(native_1control_1MM32F0010_1reset)(JNIEnv *env, jclass c) {
    if (!control_open) return -1;
    memset(mm_level, 0, sizeof(mm_level));
    memset(mm_dir, 0, sizeof(mm_dir));
    memset(mm_relay, 0, sizeof(mm_relay));
    mm_watchdog = 0;
    return 0;
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1setGPIOModel)(JNIEnv *env, jclass c, jint index, jint dir, jint level) {
    if (!mm_valid(index)) return -1;
    mm_dir[index] = dir;
    mm_level[index] = level;
    return 0;
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1getGPIOStatus)(JNIEnv *env, jclass c, jint index) {
    if (!mm_valid(index)) return -1;
    return mm_level[index];
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1setGPIOStatus)(JNIEnv *env, jclass c, jint num, jint level) {
    if (!mm_valid(num)) return -1;
    mm_level[num] = level;
    return 1;
}
/* the door magnet is the controller's line 0 */
JNIEXPORT jint FN(native_1control_1MM32F0010_1getDoorMagnet)(JNIEnv *env, jclass c) {
    if (!control_open) return -1;
    return mm_level[0];
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1setRelay1)(JNIEnv *env, jclass c, jint num, jint level) {
    if (!control_open) return -1;
    mm_relay[0] = level;
    return 0;
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1setRelay2)(JNIEnv *env, jclass c, jint num, jint level) {
    if (!control_open) return -1;
    mm_relay[1] = level;
    return 0;
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1setWatchdogTime)(JNIEnv *env, jclass c, jint t) {
    if (!control_open) return -1;
    mm_watchdog = t;
    return 0;
}
JNIEXPORT jint FN(native_1control_1MM32F0010_1setUnlockDelay)(JNIEnv *env, jclass c, jint num, jint time, jint status) {
    if (!control_open) return -1;
    mm_unlock[0] = num; mm_unlock[1] = time; mm_unlock[2] = status;
    return 0;
}

/* ---- firmware upgrade: the data sent is kept; the board reports the upgrade done ---- */
static int firmware_len = 0;
static int firmware_started = 0;

JNIEXPORT jint FN(native_1control_1sentFirmwarePro)(JNIEnv *env, jclass c, jbyteArray cmd) {
    if (!control_open) return -1;
    firmware_started = 1;
    firmware_len = 0;
    return 0;
}
JNIEXPORT jint FN(native_1control_1sentFirmwareData)(JNIEnv *env, jclass c, jbyteArray data, jint len) {
    if (!control_open || !firmware_started || len < 0) return -1;
    firmware_len += len;
    return len;
}
JNIEXPORT jint FN(native_1control_1getFirmwareResult)(JNIEnv *env, jclass c) {
    if (!control_open || !firmware_started) return -1;
    return firmware_len > 0 ? 0 : -1;
}

/* ---- CPU frequency: the board's governor and maximum frequency, as set ---- */
static char cpu_governor[64] = "ondemand";
static char cpu_max[32] = "1800000";

static int keep_string(JNIEnv *env, jstring s, char *buf, size_t size) {
    if (s == NULL) return -1503;
    const char *v = (*env)->GetStringUTFChars(env, s, NULL);
    strncpy(buf, v, size - 1);
    buf[size - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, s, v);
    return 0;
}
JNIEXPORT jint FN(native_1cpu_1cmd)(JNIEnv *env, jclass c, jstring cmd) {
    return keep_string(env, cmd, cpu_governor, sizeof(cpu_governor));
}
JNIEXPORT jint FN(native_1cpu_1setScalingMaxFreq)(JNIEnv *env, jclass c, jstring hz) {
    return keep_string(env, hz, cpu_max, sizeof(cpu_max));
}
JNIEXPORT jstring FN(native_1cpu_1getScalingAvailableFrequencies)(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "408000 600000 816000 1008000 1200000 1416000 1608000 1800000");
}
JNIEXPORT jint FN(native_1cpu_1setScalingGovernor)(JNIEnv *env, jclass c, jstring gov) {
    return keep_string(env, gov, cpu_governor, sizeof(cpu_governor));
}

/* ---- I2C: writes to the open device's registers are kept ---- */
static int iic_open = 0;
static unsigned char iic_regs[256];

JNIEXPORT jint FN(native_1iic_1open)(JNIEnv *env, jclass c, jstring dev, jbyte addr) {
    iic_open = 1;
    return 0;
}
JNIEXPORT jint FN(native_1iic_1writeData)(JNIEnv *env, jclass c, jint addr, jbyteArray data) {
    if (!iic_open || addr < 0 || addr > 255 || data == NULL) return -1;
    int n = (*env)->GetArrayLength(env, data);
    if (addr + n > 256) n = 256 - addr;
    (*env)->GetByteArrayRegion(env, data, 0, n, (jbyte *) iic_regs + addr);
    return 0;
}
JNIEXPORT void FN(native_1iic_1close)(JNIEnv *env, jclass c) {
    iic_open = 0;
}

/* ---- IC03 reader commands, answered by the same reader and card ---- */
JNIEXPORT jint FN(native_1rfid_1ic03PackCommand)(JNIEnv *env, jclass c, jint id, jint type, jbyteArray data, jint len, jbyteArray response, jint responseLen) {
    if (!rfid_open) return -1500;
    switch (type & 0xFF) {
    case 0x09: return put_string(env, response, "STUB-IC03-0001");  /* reader serial number */
    case 0x0a: return put_string(env, response, "STUB-RFID-1.0");   /* reader version */
    case 0x0c: {                                                    /* type of the card on it */
        unsigned char uid[16];
        jbyte t = card_uid(uid, sizeof(uid)) > 0 ? 1 : 0;
        (*env)->SetByteArrayRegion(env, response, 0, 1, &t);
        return 1;
    }
    case 0x0f: {                                                    /* mode switch */
        jbyte mode = 0;
        (*env)->SetByteArrayRegion(env, response, 0, 1, &mode);
        return 0;
    }
    case 0x25:                                                      /* card serial numbers */
    case 0x60:
        return give_card(env, response);
    default:
        return -1506;
    }
}
