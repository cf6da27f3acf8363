package com.quanetia.biocv.zkdigimaxapp.view.banner.transformer;

/**
 * Base of the banner's page animations.
 */
public abstract class BasePageTransformer extends com.youth.banner.transformer.BasePageTransformer {
}
