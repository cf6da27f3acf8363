package com.quanetia.biocv.zkdigimaxapp.func.bean;

/**
 * One entry of the settings menu: its icon, its name and the type code that ZkMenuActivity
 * dispatches on.
 */
public class MenuBean {
    private int iconBackgroundRes;
    private String menuName;
    private int menuType;

    public int getIconBackgroundRes() {
        return iconBackgroundRes;
    }

    public void setIconBackgroundRes(int iconBackgroundRes) {
        this.iconBackgroundRes = iconBackgroundRes;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
