// Stand-in for pengjianbo OkHttpFinal 2.0.7's download callback (cn.finalteam.okhttpfinal, JCenter
// only). Every method is told on the main thread; override the ones you need.
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {

    public void onStart() {
    }

    /** progress in percent (0-100), networkSpeed in bytes per second. */
    public void onProgress(int progress, long networkSpeed) {
    }

    public void onDone() {
    }

    public void onFailure() {
    }
}
