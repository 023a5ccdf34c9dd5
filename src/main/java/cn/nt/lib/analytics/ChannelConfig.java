/*
 * Lists the analytics channel identifiers as enum constants, each carrying the lowercase string
 * that toString returns in place of the constant name; that string can differ from the constant
 * name, as QIHU360 gives "360" and LENOVO gives "leshop".
 */
package cn.nt.lib.analytics;

import androidx.annotation.NonNull;

/**
 * 统计渠道号
 */
public enum ChannelConfig {
    DY("dy"),                   // 抖音
    KS("ks"),                   //快手
    GDT("gdt"),                 //广点通
    XIAOMI("xiaomi"),           //小米市场
    OPPO("oppo"),               //oppo
    VIVO("vivo"),               //vivo
    HUAWEI("huawei"),           //华为
    HONOR("honor"),             //荣耀
    MEIZU("meizu"),             //魅族
    SAMSUNG("samsung"),         //三星
    QIHU360("360"),             //360
    BAIDU("baidu"),             //百度
    QQYINGYONGBAO("qqyingyongbao"),//应用宝
    KEDAXUNFEI("kedaxunfei"),   //科大讯飞市场
    BUBUGAO("bubugao"),         //步步高
    XUEERSI("xueersi"),         //好未来市场
    LENOVO("leshop"),           //联想乐库市场
    OTHER("other"),             //其他

    ;

    private final String channelName;

    ChannelConfig(String name) {
        channelName = name;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the stored channel string, so concatenation or String.valueOf yields it rather
        // than the enum name.
        return channelName;
    }
}
