package com.quanetia.zim200.jni;

/**
 * Static JNI entry points only. If the library cannot load, the first use of this class throws
 * UnsatisfiedLinkError, and later uses get NoClassDefFoundError.
 */
public class Devices {
    static {
        // Under standard JNI naming, each native is resolved from this class's package, class name
        // and method signature, so renaming or moving anything here must be matched in the
        // library.
        System.loadLibrary("android_device");
    }

    // ==================== 控制类接口 ====================

    /**
     * 打开控制设备
     * @param dev 设备路径
     * @return 设备操作符，失败返回 < 0
     */
    public static native int native_control_open(String dev);

    /**
     * 关闭控制设备
     * @return 0 成功
     * @return < 0 失败
     */
    public static native int native_control_close();

    /**
     * 设置 GPIO 模式
     * @param cmd  0x01 输入，0x02 输出
     * @return 0 成功
     * @return < 0 失败
     */
    public static native int native_control_setGPIOModel(int num,int cmd);

    /**
     * 设置 GPIO 状态
     * @param nLevel  0x00 低电平，0x01 高电平
     * @return 0 成功
     * @return < 0 失败
     */
    public static native int native_control_setGPIOStatus(int num,int nLevel);

    /**
     * 获取 GPIO 状态  读取 GPIO 状态 GPIO 属性设置 为输入时有效
     * @return 0x00 低电平，0x01 高电平，其余失败
     */
    public static native int native_control_getGPIOStatus(int num);

    /**
     * 电梯控制
     */
    public static native int native_control_elevatorControl(int type,byte[] cmd);

    //写模块固件数据
    public static native int native_control_sentFirmwareData(byte[] data,int len);

    /**
     * Unlike the documented calls above, these declarations state no return convention. Do not
     * assume 0 means success and a negative value means failure without checking the native side.
     */
    public static native int native_control_setWigandParameter(int type, int parameter);

    public static native int native_control_sentWigandData(byte[] data, int len);

    public static native int native_control_getWigandData(byte[] data);

    /**
     * These control-side RFID calls take a baud rate on every call.
     * native_rfid_getRfidModuleVersion and native_rfid_checkCard further down take none.
     */
    public static native int native_control_rfid_getRfidModuleVersion(int baud, byte[] version);
    public static native int native_control_setWigandOutBit(int num);
    public static native int native_control_sentRS232Data(byte[] data, int len);
    public static native int native_control_readRS232Data(int num, byte[] data);
    public static native int native_control_setRS232Pro(int baudRate,int bit,int stop,int even,int control);

    /**
     * The uuid buffer is filled by native code, so the caller must allocate it before the call.
     */
    public static native int native_control_rfid_checkCard(int baud, byte[] uuid);
    public static native int native_control_setWatchdogTime(int delaytime);
    public static native int native_control_setHeatingMcuStatus(int type, int num, int value);
    public static native int native_control_getHeatingMcuStatus(byte[] buf);
    public static native int native_control_sentFirmwarePro(byte[] cmd);
    public static native int native_control_getFirmwareResult();
    /**
     * This variant takes no buffer and returns only an int, unlike
     * SimpleAccessDevice.getMcuVersion, which fills a byte array.
     */
    public static native int native_control_getMcuVersion();

    /**
     * The MM32F0010 calls form their own set beside the unprefixed control calls; nothing on the
     * Java side links the two sets.
     */
    public static native int native_control_MM32F0010_reset();
    public static native int native_control_MM32F0010_setGPIOModel(int index, int dir, int level);
    public static native int native_control_MM32F0010_getGPIOStatus(int index);
    public static native int native_control_MM32F0010_setGPIOStatus(int num, int level);
    public static native int native_control_MM32F0010_getDoorMagnet();
    public static native int native_control_MM32F0010_setRelay1(int num, int level);
    public static native int native_control_MM32F0010_setRelay2(int num, int level);
    public static native int native_control_MM32F0010_setWatchdogTime(int time);
    public static native int native_control_MM32F0010_setUnlockDelay(int num, int time, int status);


    // ==================== 工具/系统类接口 ====================

    /**
     * RFID IC03 指令打包
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_ic03PackCommand(int commandId, int commandType, byte[] commandData, int commandDataLen, byte[] response, int responseFrameLen);

    /**
     * CPU 频率调速
     * @param cmd 调速命令字符串（如 "performance", "powersave"）
     */
    public static native int native_cpu_cmd(String cmd);

    /**
     * 设置 CPU 最大频率
     * @param hz 频率字符串
     * @return 0 成功，失败返回错误码
     */
    public static native int native_cpu_setScalingMaxFreq(String hz);

    /**
     * 获取 CPU 支持的频率列表
     * @return 支持的频率字符串
     */
    public static native String native_cpu_getScalingAvailableFrequencies();

    /**
     * 设置 CPU 调速策略
     * @param gov 调速策略字符串（如 "performance", "ondemand"）
     * @return 0 成功，失败返回错误码
     */
    public static native int native_cpu_setScalingGovernor(String gov);

    // ==================== IIC 设备接口 ====================

    /**
     * IIC 打开设备
     * @param dev 设备路径
     * @param addr 设备地址
     * @return 0 成功，失败返回 -1
     */
    public static native int native_iic_open(String dev, byte addr);

    /**
     * IIC 写数据
     * @param addr 寄存器地址
     * @param data 写入数据
     * @return 0 成功，失败返回 -1
     */
    public static native int native_iic_writeData(int addr, byte[] data);

    /**
     * IIC 关闭设备
     */
    public static native void native_iic_close();

    // ==================== RFID 设备接口 ====================

    /**
     * RFID 打开设备
     * @param baud 波特率
     * @param dev 设备路径
     * @return 0 成功，失败返回负数
     */
    public static native int native_rfid_open(int baud, String dev);

    /**
     * RFID 获取模块版本
     * @param ver 版本缓冲区（16字节）
     * @return 0 成功
     */
    public static native int native_rfid_getRfidModuleVersion(byte[] ver);

    /**
     * RFID 区块写入
     * @param addr 区块地址
     * @param uuid 卡片 UID
     * @param data 写入数据（16字节）
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_writeBlock(int addr, byte[] uuid, byte[] data);

    /**
     * RFID 区块读取
     * @param addr 区块地址
     * @param uuid 卡片 UID
     * @param data 读取缓冲区（16字节）
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_readBlock(int addr, byte[] uuid, byte[] data);

    /**
     * RFID 卡片检测
     * @param uuid 卡片 UID 缓冲区（7字节）
     * @return 0 成功，1 无卡，2 失败
     */
    public static native int native_rfid_checkCard(byte[] uuid);

    /**
     * RFID IC 检测（扩展）
     * @param uuid 卡片 UID 缓冲区
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_checkCardEx(byte[] uuid);

    /**
     * RFID CPU 检测
     * @param uuid 卡片 UID 缓冲区
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_checkCardCPU(byte[] uuid);

    /**
     * RFID ICLASS 检测
     * @param uuid 卡片 UID 缓冲区
     * @return 负数失败，其他成功
     */
    public static native int native_rfid_checkCardIclass(byte[] uuid);

    /**
     * RFID 关闭设备
     * @return 0 成功
     */
    public static native int native_rfid_close();

    /**
     * RFID 调试信息打印
     * @param flags 调试标志位
     * @return 0 成功
     */
    public static native int native_rfid_debugeInformation(int flags);

    /**
     * RFID 获取模块类型
     * @return 0 成功
     */
    public static native int native_rfid_getRfidModuleType(int type);

    /**
     * RFID 设置验证密钥类型
     * @param type 密钥类型
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_SetAuthenticateKeyType(int type);

    /**
     * 设置扇区 Key A
     * @param block 区块号
     * @param sectorKey 扇区密钥（6字节）
     * @param uuid 卡片 UID
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_setSectorKeyA(int block, byte[] sectorKey, byte[] uuid);

    /**
     * 设置扇区 Key B
     * @param block 区块号
     * @param sectorKey 扇区密钥（6字节）
     * @param uuid 卡片 UID  返回
     * @return 0 成功，失败返回错误码
     */
    public static native int native_rfid_setSectorKeyB(int block, byte[] sectorKey, byte[] uuid);
}
