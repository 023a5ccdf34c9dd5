/*
 * Serializable holder for a numeric status code and a server message, which toString prints under
 * the labels status and des.
 */
package cn.nt.lib.analytics;

import java.io.Serializable;

/**
 * 通用的返回数据实体
 * status 状态码
 * des 服务器返回信息
 */
public class AnalyticsCommonBean implements Serializable {
    int code;
    String msg;

    @Override
    public String toString() {
        return "AnalyticsCommonBean{" +
                "status=" + code +
                ", des='" + msg + '\'' +
                '}';
    }
}
