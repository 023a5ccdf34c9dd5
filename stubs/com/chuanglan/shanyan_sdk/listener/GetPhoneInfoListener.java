// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk, not on Maven Central; a carrier
// sign-in service): result of one step, as a code and a JSON text.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
