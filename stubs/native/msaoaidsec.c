/*
 * Stand-in for libmsaoaidsec.so, the native part of the MSA OAID SDK, which the app loads with
 * System.loadLibrary("msaoaidsec") (InitSdkUtils, OaidHelper2). The identifier work is done by the
 * Java stand-in com.bun.miitmdid.core.MdidSdkHelper, so this library only has to load: it answers
 * the JNI version it needs and registers nothing. Built by the pom with gcc into target/native.
 */
#define JNI_VERSION_1_6 0x00010006

int JNI_OnLoad(void *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
