/*
 * An accessibility service that clicks install-flow buttons. On every event it searches the active
 * window for each label in turn and clicks the matching nodes. It only acts once the user has
 * enabled it in the accessibility settings.
 */
package com.quanetia.biocv.zkdigimaxapp.utils.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.List;

/**
 * description：辅助功能服务：在系统安装界面上自动点击安装与完成按钮<br>
 */
public class AutoInstallService extends AccessibilityService {

    /**
     * Labels are searched in this order, so one event can click both an install button and a
     * finish button if both are on screen.
     */
    private static final String[] BUTTON_TEXTS = {"安装", "继续安装", "完成", "Install", "Done"};

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The root is null when no window is active or the window content is not yet available.
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        for (String text : BUTTON_TEXTS) {
            List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
            for (AccessibilityNodeInfo node : nodes) {
                // findAccessibilityNodeInfosByText also matches substrings, so only nodes whose
                // whole text equals the label are clicked. A node with null text becomes "null"
                // and never matches.
                if (node.isClickable() && node.isEnabled() && text.equalsIgnoreCase(String.valueOf(node.getText()))) {
                    node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                }
            }
        }
    }

    @Override
    public void onInterrupt() {
    }
}
