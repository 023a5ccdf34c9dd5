// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, see UseCase).
package androidx.camera.core;

public interface ImageInfo {

    int getRotationDegrees();
}
