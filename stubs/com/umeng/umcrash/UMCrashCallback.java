// Stand-in for Umeng UMCrash (com.umeng.umsdk:apm, native crash SDK): extra text for a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
