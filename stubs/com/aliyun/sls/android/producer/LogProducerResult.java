// Stand-in for the Aliyun SLS Android producer (native libsls_producer): the outcome of LogProducerClient.addLog.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_INVALID;

    public boolean isLogProducerResultOk() {
        return this == LOG_PRODUCER_OK;
    }
}
