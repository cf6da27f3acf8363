/*
 * Empty serializable base class that the device beans extend; it adds no fields of its own.
 */
package com.quanetia.biocv.zkdigimaxapp.func.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
