/*
 * Stand-in for the board's libandroid_device.so (com.quanetia.zim200.jni.Devices): a plain
 * device in memory that keeps what was set and answers from it. GPIO lines and relays keep their
 * level, the serial ports give back what was sent, the Wiegand output is read back as input, and
 * the RFID reader holds one card, laid on it through the environment variable ZIM200_RFID_CARD
 * (the card's UID in hex), with 64 blocks of 16 bytes and a key A and B per sector.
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
