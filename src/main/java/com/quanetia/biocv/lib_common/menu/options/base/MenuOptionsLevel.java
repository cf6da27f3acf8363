/*
 * Indent levels for menu rows; the adapter indents only TWO and THREE.
 */
package com.quanetia.biocv.lib_common.menu.options.base;

/**
 * 菜单选项层级
 */
public @interface MenuOptionsLevel {

    int ONE = 1;

    int TWO = 2;

    int THREE = 3;
}
