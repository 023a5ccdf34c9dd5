package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * Face test reply; no caller reads a field of it.
 */
public class FaceTestBean extends BaseResponse implements Serializable {
}
