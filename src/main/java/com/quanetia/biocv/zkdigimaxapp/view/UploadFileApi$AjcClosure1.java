package com.quanetia.biocv.zkdigimaxapp.view;

import com.quanetia.edk.dms.service.bean.ZkCmdExecuteBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ around closure for uploadFileToCms. state holds the target, the path, the boxed file
 * type, the command and then the join point.
 */
public class UploadFileApi$AjcClosure1 extends AroundClosure {
    public UploadFileApi$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(UploadFileApi.uploadFileToCms_aroundBody0((UploadFileApi) state[0], (String) state[1],
                Conversions.intValue(state[2]), (ZkCmdExecuteBean) state[3], (JoinPoint) state[4]));
    }
}
