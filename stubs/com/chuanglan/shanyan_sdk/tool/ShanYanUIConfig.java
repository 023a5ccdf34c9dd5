// Stand-in for the ShanYan one-key login SDK's page look (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig).
// There is no one-key page here, so a config only exists to be handed over.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
