// Stand-in for Android_CN_OAID (gzu-liyujiang, not on Maven Central): the result callback of DeviceID.getOAID.
package com.github.gzuliyujiang.oaid;

public interface IGetter {

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
