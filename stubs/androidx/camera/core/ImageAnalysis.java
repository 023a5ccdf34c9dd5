// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, see UseCase): while bound, the
// analyzer gets the frames the camera delivers. The stand-in camera has no sensor: its frames are
// uniform grey YUV_420_888 images of the target resolution, about ten a second, each one only after
// the analyzer closed the one before (keep-only-latest).
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private static final long FRAME_INTERVAL_MS = 100;
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in camera");
        t.setDaemon(true);
        return t;
    });

    private final Size resolution;
    private final int rotation;
    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOpen;

    private ImageAnalysis(Size resolution, int rotation) {
        this.resolution = resolution == null ? new Size(640, 480) : resolution;
        this.rotation = rotation;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
        deliverFrame();
    }

    @Override
    public void setBound(boolean bound) {
        super.setBound(bound);
        deliverFrame();
    }

    /** Hands the analyzer the next frame, unless unbound, without analyzer, or a frame is still open. */
    private void deliverFrame() {
        Executor target;
        Analyzer receiver;
        synchronized (this) {
            if (!isBound() || analyzer == null || frameOpen) {
                return;
            }
            frameOpen = true;
            target = executor;
            receiver = analyzer;
        }
        // The target rotation is a Surface.ROTATION_* constant; the frame reports it in degrees.
        Frame frame = new Frame(resolution.getWidth(), resolution.getHeight(), rotation * 90);
        try {
            target.execute(() -> receiver.analyze(frame));
        } catch (RejectedExecutionException e) {
            // the analyzer's executor is shut down: it takes no more frames
        }
    }

    private void frameClosed() {
        synchronized (this) {
            frameOpen = false;
        }
        CLOCK.schedule(this::deliverFrame, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** One grey frame as the camera hands it to the analyzer. */
    private final class Frame implements ImageProxy {
        private final GreyImage image;
        private final int rotationDegrees;
        private boolean closed;

        Frame(int width, int height, int rotationDegrees) {
            this.image = new GreyImage(width, height);
            this.rotationDegrees = rotationDegrees;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> rotationDegrees;
        }

        @Override
        public synchronized void close() {
            if (!closed) {
                closed = true;
                frameClosed();
            }
        }
    }

    private static final class GreyImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        GreyImage(int width, int height) {
            this.width = width;
            this.height = height;
            planes = new Plane[]{new GreyPlane(width, width * height, 1), new GreyPlane(width / 2, width * height / 4, 1),
                    new GreyPlane(width / 2, width * height / 4, 1)};
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }

    private static final class GreyPlane extends Image.Plane {
        private final int rowStride;
        private final int pixelStride;
        private final ByteBuffer buffer;

        GreyPlane(int rowStride, int size, int pixelStride) {
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
            byte[] bytes = new byte[size];
            Arrays.fill(bytes, (byte) 128);
            this.buffer = ByteBuffer.wrap(bytes);
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }

    public static final class Builder {
        private int strategy = STRATEGY_KEEP_ONLY_LATEST;
        private Size resolution;
        private int rotation;

        public Builder setBackpressureStrategy(int strategy) {
            // The strategy is stored but never read: this stub always waits for each frame to be
            // closed before sending the next, whereas real CameraX honours STRATEGY_BLOCK_PRODUCER
            // as well.
            this.strategy = strategy;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(resolution, rotation);
        }
    }
}
