package com.galmelix.meridian.manager.model;

/**
 * Types of the board's TV layer, addressed by ordinal over the "meridian" binder.
 */
public class TvOsType {
    public enum EnumInputSource {
        E_INPUT_SOURCE_NONE
    }
}
