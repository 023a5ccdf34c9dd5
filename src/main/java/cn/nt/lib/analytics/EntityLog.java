/*
 * Data holder for one analytics record with its app, device, user, timing and identifier fields,
 * and a toString for logging.
 */
package cn.nt.lib.analytics;

public final class EntityLog {


    String appid;

    String system;

    String imei;

    String idFrom;


    String idfa;

    String channel;

    String device;

    String app_version;

    String system_version;

    String behavior;

    String uid;

    String time_before;

    String time_happen;

    String oaid;

    String ua;

    String imei_o;

    String ipv6;

    String android_id;
    int is_vip;
    String ztid;
    String sdk_version;
    int tag;

    String aaid;
    String local_sync_oaid;
    String local_oaid;
    String local_equality;
    String local_sync_equality;
    String oaid_md5;

    /**
     * Strings print in single quotes and the two ints, is_vip and tag, print bare, so a null field
     * shows as 'null'. The output leaves out idFrom, ipv6, aaid, oaid_md5 and the four local_
     * fields, so those never appear in logs built from it.
     */
    @Override
    public final String toString() {
        return "EntityLog{" +
                "appid='" + appid + '\'' +
                ", system='" + system + '\'' +
                ", imei='" + imei + '\'' +
                ", idfa='" + idfa + '\'' +
                ", channel='" + channel + '\'' +
                ", device='" + device + '\'' +
                ", app_version='" + app_version + '\'' +
                ", system_version='" + system_version + '\'' +
                ", behavior='" + behavior + '\'' +
                ", uid='" + uid + '\'' +
                ", time_before='" + time_before + '\'' +
                ", time_happen='" + time_happen + '\'' +
                ", sdk_version='" + sdk_version + '\'' +
                ", imei_o='" + imei_o + '\'' +
                ", android_id='" + android_id + '\'' +
                ", oaid='" + oaid + '\'' +
                ", ua='" + ua + '\'' +
                ", is_vip=" + is_vip +
                ", ztid='" + ztid + '\'' +
                ", tag=" + tag +
                '}';
    }
}
