/*
 * Wraps a list of ClientAttributeData records under the uppfa_logs name; the list is set once in
 * the constructor and read through one getter.
 */
package com.quanetia.biocv.zkdigimaxapp.bean.ai;

import java.util.List;

/**
 * 客显AI Client 数据实体类
 */
public class PersonTrafficData {

    public List<ClientAttributeData> getUppfa_logs() {
        return uppfa_logs;
    }

    private List<ClientAttributeData> uppfa_logs;

    /**
     * Keeps the caller's list reference, so later changes to that list show through getUppfa_logs;
     * null is stored as is.
     */
    public PersonTrafficData(List<ClientAttributeData> uppfa_logs) {
        this.uppfa_logs = uppfa_logs;
    }

    @Override
    public String toString() {
        return "PersonTrafficData{" +
                "uppfa_logs=" + uppfa_logs +
                '}';
    }
}
