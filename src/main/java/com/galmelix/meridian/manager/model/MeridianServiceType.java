/*
 * Groups the integer and string codes used with the remote service into nested holders of
 * constants. These are plain values compared by number or text, not enums, so nothing stops an
 * unlisted value from being passed or received.
 */
package com.galmelix.meridian.manager.model;

public class MeridianServiceType {

    public class InputSetType {

        /**
         * Up is 0 and down is 1, while InputType and InputKey both start at 1, so 0 is never a
         * valid type or key.
         */
        public class InputControl {
            public static final int UP      = 0x0000;
            public static final int DOWN    = 0x0001;
        }

        public class InputType {
            public static final int POINT = 0x0001;
            public static final int TOUCH = 0x0002;
        }

        public class InputKey {
            public static final int KEY_TYPE_HOME = 0x0001;
            public static final int KEY_TYPE_BACK = 0x0002;
            public static final int KEY_TYPE_MENU = 0x0003;

            public static final int KEY_TYPE_VOLUME_ADD = 0x0004;
            public static final int KEY_TYPE_VOLUME_SUB = 0x0005;
        }
    }

    public class NetworkStatus {
        /**
         * The names are aliases: LINK_NO and LINK_DOWN are both 0, and LINK_CONNECT and LINK_UP
         * are both 1, so a received value cannot tell them apart.
         */
        public static final int LINK_NO      = 0;
        public static final int LINK_DOWN    = 0;
        public static final int LINK_CONNECT = 1;
        public static final int LINK_UP      = 1;
    }

    public class WifiApState {
        public static final int WIFI_AP_STATE_DISABLING = 10;
        public static final int WIFI_AP_STATE_DISABLED = 11;
        public static final int WIFI_AP_STATE_ENABLING = 12;
        public static final int WIFI_AP_STATE_ENABLED = 13;
        public static final int WIFI_AP_STATE_FAILED = 14;
    }

    public class WifiApKeyMgmt {
        /**
         * Only the codes 0 and 4 are defined; nothing is defined for 1 to 3.
         */
        public static final int WIFI_AP_SECURE_TYPE_OPEN = 0;
        /**
         * WPA pre-shared key (requires preSharedKey to be specified) for <b>APs</b>.
         */
        public static final int WIFI_AP_SECURE_TYPE_WPA2_PSK = 4;
    }

    public class WifiApFrequencyBand {
        public static final int WIFI_FREQUENCY_BAND_AUTO = 0; // auto
        public static final int WIFI_FREQUENCY_BAND_5GHZ = 1; // 5GHz
        public static final int WIFI_FREQUENCY_BAND_2GHZ = 2; // 2GHz
    }

    public class EnumTimerPeriod {
        /**
         * Codes run without gaps from 0 for off to 6, so a valid period lies in the range 0 to 6.
         */
        public static final int EN_Timer_Off = 0;
        public static final int EN_Timer_Once = 1;
        public static final int EN_Timer_Everyday = 2;
        public static final int EN_Timer_Mon2Fri = 3;
        public static final int EN_Timer_Mon2Sat = 4;
        public static final int N_Timer_Sat2Sun = 5;
        public static final int EN_Timer_Sun = 6;
    }

    public class BroadcastKeyType {
        /**
         * String keys that go with the values in BroadcastKeyValue: RESULT with success or fail,
         * and REASON with busy, in_progress or error.
         */
        public static final String RESULT = "result";
        public static final String REASON = "reason";
    }

    public class BroadcastKeyValue {
        public static final String RESULT_SUCCESS = "success";
        public static final String RESULT_FAIL = "fail";
        public static final String REASON_BUSY = "busy";
        public static final String REASON_IN_PROGRESS = "in_progress";
        public static final String REASON_ERROR = "error";
    }

    public class WriterMode {
        /**
         * The action string and the two key names, "action" and "value", that writer-mode codes
         * are sent with.
         */
        public static final String BROADCAST_ACTION = "com.galmelix.meridian.service.WRITER";

        public static final String ACTION    = "action";
        public static final String VALUE     = "value";

        public class ControlType {
            /**
             * Each group's NAME, from "1" to "4", is its category code, while member codes start
             * again at "1" in every group. A code such as "1" therefore means OPEN, RED, SIZE_1 or
             * PEN, depending on which category it comes with.
             */
            public static final String NAME     = "1";
            public static final String OPEN     = "1";
            public static final String CLOSE    = "2";
            public static final String SAVE     = "3";
        }

        public class ColorType {
            public static final String NAME     = "2";
            public static final String RED    = "1";
            public static final String BLUE   = "2";
            public static final String GREEN  = "3";
            public static final String YELLOW   = "4";
            public static final String BLACK   = "5";
            public static final String WHITE  = "6";
            public static final String PURPLE     = "7";
        }

        public class SizeType {
            public static final String NAME     = "3";
            public static final String SIZE_1    = "1";
            public static final String SIZE_2    = "2";
            public static final String SIZE_3    = "3";
            public static final String SIZE_4    = "4";
            public static final String SIZE_5    = "5";
        }

        public class PenType {
            public static final String NAME        = "4";
            public static final String PEN         = "1";
            public static final String RUBBER      = "2";
            public static final String ALL_CLEAR   = "3";
        }
    }
}
