package cn.nt.lib.analytics;

import java.util.List;

/**
 * 缓存或批量上报的日志，以一个 JSON 保存/发送
 */
public class ReportBatch {
    List<EntityLog> list;
}
