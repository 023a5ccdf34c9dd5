// Stand-in for Umeng push (see com.umeng.message.PushAgent): the outcome of PushAgent.setAlias.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
