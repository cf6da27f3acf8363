/*
 * Integer codes for row kinds, used for both a bean's type and its endType.
 */
package com.quanetia.biocv.lib_common.menu.options.base;

/**
 * 菜单选项类型
 */
public @interface MenuOptionsType {

    int NONE = 0;

    int EDIT = 1;

    int ENTER = 2;

    int SWITCH = 3;

    int SELECT = 4;

    int CLOCK = 5;

    int SEEK = 6;
}
