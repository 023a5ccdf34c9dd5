// Stand-in for Umeng push (com.umeng.umsdk:push >= 6.4; Central serves only 6.0.1, with native code):
// the outcome of PushAgent.register.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
