// Stand-in for the Aliyun SLS Android producer (native libsls_producer): thrown for a config or client that cannot be built.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {

    public LogProducerException(String message) {
        super(message);
    }
}
