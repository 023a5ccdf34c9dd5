// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, see UseCase): one camera frame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {

    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
