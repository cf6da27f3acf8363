/*
 * Generic serializable envelope that pairs a string code and message with a payload of type T.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    public String code;

    public String message;

    public T data;


}
