/*
 * Holds a single public mutable flag, enable, which defaults to false.
 */
package cn.fenvinor.mode;

public class MobileDataInfo {
    public boolean enable;

    public MobileDataInfo() {
    }
}
