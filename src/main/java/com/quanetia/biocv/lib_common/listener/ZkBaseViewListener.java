/*
 * Single callback that takes an untyped view and a map of string parameters.
 */
package com.quanetia.biocv.lib_common.listener;

import java.util.Map;

public interface ZkBaseViewListener {
    /**
     * view拿到数据后 进行更新回调
     */
    void renderView(Object view, Map<String, String> param);
}
