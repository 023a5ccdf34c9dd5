// Stand-in for the Aliyun SLS Android producer (native libsls_producer): hands each log at once to the
// log service stand-in (standin.analytics.SlsService), which keeps it when the temporary credentials
// are ones the analytics server stand-in issued and still valid. As with the real producer, addLog
// answers whether the log was taken; the send outcome goes to the LogProducerCallback.
package com.aliyun.sls.android.producer;

import java.util.UUID;

import standin.analytics.SlsService;

public class LogProducerClient {

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        this.config = config;
        this.callback = callback;
    }

    /**
     * flush is ignored: the real producer batches logs and sends them in the background, calling
     * back later on its own thread, while this stub sends each log immediately and calls back on
     * the caller's thread.
     */
    public LogProducerResult addLog(Log log, int flush) {
        if (log == null || log.getContent().isEmpty()) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        String error = SlsService.put(config.project, config.logstore, config.topic, config.tags,
                config.accessKeyId, config.accessKeySecret, config.securityToken, log.getContent());
        if (callback != null) {
            int bytes = log.getContent().toString().length();
            callback.onCall(error == null ? 0 : 1, UUID.randomUUID().toString(), error == null ? "" : error, bytes, bytes);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /** Nothing is buffered or threaded here: each log went out in addLog, so there is nothing to release. */
    public void destroyLogProducer() {
    }
}
