package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;

/**
 * User report reply; no caller reads a field of it.
 */
public class UserReportBean extends BaseResponse implements Serializable {
}
