package stubs.board;

/**
 * The hand at the RFID reader of the native stand-in libandroid_device (stubs/native): the card
 * that ZIM200_RFID_CARD lays on the reader at start, the host takes off.
 */
public final class RfidReader {
    static {
        System.loadLibrary("android_device");
    }

    private RfidReader() {
    }

    public static native void takeCardOff();
}
