/*
 * Shared constants: on/off values for GPIO power and control lines, device error codes in the
 * -1500 range, RFID error codes in the -4000 range, status bytes returned by the lower layer, and
 * reader type identifiers. All members are static final, so callers compile the values in and must
 * be rebuilt when one changes.
 */
package com.quanetia.zim200.constant;

public class Const {
    /**
     * 常开， 即打开电源
     */
    public static final int GPIO_ON = 1;
    /**
     * 常闭，即关闭电源
     */
    public static final int GPIO_OFF = 0;
    /**
     * String forms of the same on/off states, "1" and "0", for interfaces that take text instead
     * of an int; parsed, they equal GPIO_ON and GPIO_OFF.
     */
    public static final String CONTROL_ON = "1";
    public static final String CONTROL_OFF = "0";
    public static final String ACTION_USB_PERMISSION = "com.zk.android.usb.USB_PERMISSION";//这里不是一个有效的action值，只是起了一个包名告诉系统
    /**
     * Device error codes run from -1500 to -1510 and stay apart from the RFID codes from -4001
     * down, so the range alone tells which part failed.
     */
    public static final int ERR_SENSOR_NOT_OPEN = -1500;
    public static final int ERR_SENSOR_OPEN_FAIL = -1501;
    public static final int ERR_COMM_ERROR = -1502;
    public static final int ERR_PARAMETER_ERROR = -1503;
    public static final int ERR_NOT_SUPPORT = -1506;
    public static final int ERR_UPGRADE_FILE_FORMAT = -1507;
    public static final int ERR_WATCHDOG_NOT_OPEN = -1508;
    public static final int ERR_DEVICE_FIRMWARE_ERR = -1509;
    public static final int ERR_SENSOR_NOT_EXIST = -1510;

    /**
     * 非接触智能卡(RFID)错误码
     */

    public static final int ERR_RFID_NO_CARD = -4001;
    public static final int ERR_RFID_READ_DATA_FAIL = -4002;
    public static final int ERR_RFID_WRITE_DATA_FAIL = -4003;
    public static final int ERR_RFID_CLOSE_FAIL = -4005;
    public static final int ERR_RFID_MF_KEY_VERIFY_FAIL = -4004;
    public static final int ERR_RFID_MF_COMM_ERR = -4010;
    public static final int ERR_RFID_MF_SET_FAILED = -4011;
    public static final int ERR_RFID_MF_TIME_OUT = -4012;
    public static final int ERR_RFID_MF_NO_CARD = -4013;
    public static final int ERR_RFID_MF_RECEIVE_ERROR = -4014;
    public static final int ERR_RFID_MF_AUTH_FAILED = -4015;
    public static final int ERR_RFID_MF_CARD_OP_FAILED = -4016;
    public static final int ERR_RFID_MF_PASS_FAILED = -4017;
    public static final int ERR_RFID_MF_BAD_COMMAND = -4018;
    public static final int ERR_RFID_MF_CMD_UNKNOWN_ERROR = -4019;
    public static final int ERR_RFID_MF_BLOCK_INDEX_ERROR = -4020;
    public static final int ERR_RFID_MF_NO_WRITE_READ_PERMISSION = -4021;
    public static final int ERR_RFID_MF_RESPONSE_BBC_FAILED = -4040;
    public static final int ERR_RFID_MF_UNKNOWN_ERROR = -4030;

    /**
     * 底层返回错误码
     */
    public static final int RFID_COMM_ERR = 0xFF;  //rfid 通讯错误/标签认为的错误
    /**
     * Positive one-byte status values held as int; the ERR_RFID_MF_* codes above share their
     * names, so a lower-layer status can be paired with its negative code by name.
     */
    public static final int RFID_SET_FAILED = 0x81; //此命令不能执行
    public static final int RFID_TIME_OUT = 0x82;   //标签返回超时,标签不能返回所要求的信息
    public static final int RFID_NO_CARD = 0x83;    //内部没发现标签,标签号被破坏或丢失
    public static final int RFID_RECEIVE_ERROR = 0x84; //接收标签错误,所接收的标签ID出错
    public static final int RFID_AUTH_FAILED = 0x85; //验证KEY失败,在验证M1标签KEY时失败
    public static final int RFID_CARD_OP_FAILED = 0x89; //标签不能被完成,写数据至被锁块，写数据至存在"不能写如"属性的块
    public static final int RFID_PASS_FAILED = 0x8C; //提供的密码无效
    public static final int RFID_BAD_COMMAND = 0x8F; //错误的命令,命令无效
    public static final int RFID_UNKNOWN_ERROR = 0x87;//未知错误
    /**
     * 射频卡类型
     */
    public static final byte RFID_TYPE_UNKNOWN = -1; //未识别
    /**
     * Known types use byte values 1 to 7; UNKNOWN is -1, outside that range, so it never collides
     * with a real type.
     */
    public static final byte RFID_TYPE_M330 = 1;
    public static final byte RFID_TYPE_M210 = 2;
    public static final byte RFID_TYPE_M260 = 3;
    public static final byte RFID_TYPE_B133 = 4;
    public static final byte RFID_TYPE_B107 = 5;
    public static final byte RFID_TYPE_B140 = 6;
    public static final byte RFID_TYPE_B127 = 7;
}
