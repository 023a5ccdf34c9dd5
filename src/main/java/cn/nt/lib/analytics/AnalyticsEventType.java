package cn.nt.lib.analytics;

/**
 * 事件上报类型
 */
public enum AnalyticsEventType {
    /**
     * Names stay as they are; a rename changes name() and anything keyed on it.
     */
    NTStatisticsPageShow,       // 页面展示
    NTStatisticsFunctionShow,   // 功能展示
    NTStatisticsPageStay,       // 页面停留
    NTStatisticsFunctionStay,   // 功能停留
    NTStatisticsResultAction,   // 结果行为
    NTStatisticsClickAction,    // 点击行为
    NTStatisticsNumOrder,       // 下单次数
    NTStatisticsPayOrder,       // 支付订单
    NTStatisticsPaySubOrder     // 订阅订单
}
