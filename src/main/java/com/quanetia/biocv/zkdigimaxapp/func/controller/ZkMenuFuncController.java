/*
 * Supplies the settings screen with its menu entries and starts the clear-advertising action. The
 * context given at construction resolves the entry labels. The callback given there is passed
 * unchanged to ZkFileManager.clearData, which decides which of its methods are called.
 */
package com.quanetia.biocv.zkdigimaxapp.func.controller;

import android.content.Context;

import com.quanetia.biocv.zkdigimaxapp.R;
import com.quanetia.biocv.zkdigimaxapp.func.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class ZkMenuFuncController {
    private final ClearAdCallBack mClearAdCallBack;

    private final Context mContext;

    public ZkMenuFuncController(Context context, ClearAdCallBack callBack) {
        this.mClearAdCallBack = callBack;
        this.mContext = context;
    }

    /**
     * Implemented by the caller and handed through to ZkFileManager; this class never calls these
     * methods itself.
     */
    public interface ClearAdCallBack {
        void clearing(int progress);
        void success();
        void failure();
        void noData();
    }

    /**
     * Builds a new list on each call. List order is display order, while the menu types run 1, 3,
     * 4, 5, 6, 2, so the system settings entry (type 2) comes last. Code handling a selection
     * should switch on the menu type rather than on the position.
     */
    public List<MenuBean> buildMenu() {
        List<MenuBean> zkSettingMenuList = new ArrayList<>();

        MenuBean menuItemBean = new MenuBean();
        menuItemBean.setIconBackgroundRes(R.mipmap.menu_server_setting);
        menuItemBean.setMenuName(mContext.getString(R.string.zk_menu_subtitle_server_settings));
        menuItemBean.setMenuType(1);
        zkSettingMenuList.add(menuItemBean);

        menuItemBean = new MenuBean();
        menuItemBean.setIconBackgroundRes(R.mipmap.menu_network);
        menuItemBean.setMenuName(mContext.getString(R.string.zk_menu_subtitle_network_settings));
        menuItemBean.setMenuType(3);
        zkSettingMenuList.add(menuItemBean);

        menuItemBean = new MenuBean();
        menuItemBean.setIconBackgroundRes(R.mipmap.menu_media);
        menuItemBean.setMenuName(mContext.getString(R.string.zk_menu_subtitle_media_volume));
        menuItemBean.setMenuType(4);
        zkSettingMenuList.add(menuItemBean);

        menuItemBean = new MenuBean();
        menuItemBean.setIconBackgroundRes(R.mipmap.menu_clear_ad);
        menuItemBean.setMenuName(mContext.getString(R.string.zk_menu_subtitle_clear_advertising));
        menuItemBean.setMenuType(5);
        zkSettingMenuList.add(menuItemBean);

        menuItemBean = new MenuBean();
        menuItemBean.setIconBackgroundRes(R.mipmap.menu_device_info);
        menuItemBean.setMenuName(mContext.getString(R.string.zk_menu_subtitle_device_information));
        menuItemBean.setMenuType(6);
        zkSettingMenuList.add(menuItemBean);

        menuItemBean = new MenuBean();
        menuItemBean.setIconBackgroundRes(R.mipmap.menu_system_setting);
        menuItemBean.setMenuName(mContext.getString(R.string.zk_menu_system_settings));
        menuItemBean.setMenuType(2);
        zkSettingMenuList.add(menuItemBean);

        return zkSettingMenuList;
    }

    /**
     * Results arrive only through the callback passed to the constructor.
     */
    public void clearAd() {
        ZkFileManager.getInstance().clearData(mClearAdCallBack);
    }
}
