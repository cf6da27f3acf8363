package com.softwinner;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Allwinner board's GPIO class: the pins of a plain board in memory, each keeping
 * its function (mul sel) and level as set.
 */
public class Gpio {
    private static final Map<String, Integer> MUL_SEL = new HashMap<>();
    private static final Map<String, Integer> LEVEL = new HashMap<>();

    private static String pin(char chip, int gpio) {
        return String.valueOf(chip) + gpio;
    }

    public static synchronized void setMulSel(char chip, int gpio, int mulsel) {
        MUL_SEL.put(pin(chip, gpio), mulsel);
    }

    public static synchronized int readGpio(char chip, int gpio) {
        Integer level = LEVEL.get(pin(chip, gpio));
        return level == null ? 0 : level;
    }

    public static synchronized void writeGpio(char chip, int gpio, int value) {
        LEVEL.put(pin(chip, gpio), value);
    }
}
