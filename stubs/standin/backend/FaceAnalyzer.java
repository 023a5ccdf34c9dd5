/*
 * Stand-in for the app server's face analysis (the real one runs a face-detection service).
 * It measures the uploaded picture itself: brightness, contrast, redness, dark spots and edge
 * density of its pixels, and derives every score and finding from those numbers. Bytes that are
 * not a picture give no result.
 */
package standin.backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class FaceAnalyzer {

    /** Measures of one picture, and what they mean for the face on it. */
    static final class Metrics {
        double brightness;  // mean luma, 0..255
        double contrast;    // standard deviation of luma
        double redness;     // mean of r - (g + b) / 2
        double edges;       // mean luma step between neighbouring pixels
        double dark;        // share of pixels much darker than the mean
        double leftRight;   // mean luma of the left half minus the right half
        double[] rows = new double[3];  // edge mass of the upper, middle and lower thirds
        double[] cols = new double[5];  // edge mass of five vertical strips
        double aspect;      // width / height

        int score() {
            return clamp(92 - edges * 0.4 - dark * 60 - Math.max(0, 90 - brightness) * 0.2 - Math.max(0, redness - 20) * 0.3, 40, 99);
        }

        int age() {
            return clamp(22 + edges * 0.5 + dark * 40, 18, 65);
        }

        int acne() { return redness > 25 ? 1 : 0; }
        int skinSpot() { return dark > 0.05 ? 1 : 0; }
        int blackhead() { return dark > 0.08 && edges > 15 ? 1 : 0; }
        int pores() { return edges > 18 ? 1 : 0; }
        int foreheadWrinkle() { return rows[0] > 0.4 ? 1 : 0; }
        int nasolabialFold() { return rows[1] > 0.4 || age() > 40 ? 1 : 0; }
        int eyePouch() { return dark > 0.03 && rows[1] > 0.3 ? 1 : 0; }
        int darkCircle() { return brightness < 110 ? 1 : 0; }
        int crowsFeet() { return age() > 35 ? 1 : 0; }
        int eyeFinelines() { return edges > 22 ? 1 : 0; }
        int glabellaWrinkle() { return edges > 28 ? 1 : 0; }
        int mole() { return dark > 0.15 ? 1 : 0; }

        /** 0 oily, 1 dry, 2 normal, 3 combination. */
        int skinType() {
            if (brightness > 170) return 0;
            if (contrast < 20) return 1;
            return Math.abs(leftRight) > 10 ? 3 : 2;
        }
    }

    private FaceAnalyzer() {
    }

    /** The measures of the picture in bytes, or null when the bytes are no picture. */
    static Metrics analyze(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (img == null || img.getWidth() < 2 || img.getHeight() < 2) {
            return null;
        }
        int w = img.getWidth();
        int h = img.getHeight();
        int step = Math.max(1, Math.max(w, h) / 200);
        int gw = (w + step - 1) / step;
        int gh = (h + step - 1) / step;
        double[][] luma = new double[gh][gw];
        Metrics m = new Metrics();
        m.aspect = (double) w / h;
        double sum = 0, sumSq = 0, red = 0, left = 0, right = 0;
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                int rgb = img.getRGB(x * step, y * step);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                double l = 0.299 * r + 0.587 * g + 0.114 * b;
                luma[y][x] = l;
                sum += l;
                sumSq += l * l;
                red += r - (g + b) / 2.0;
                if (x < gw / 2) left += l; else right += l;
            }
        }
        int n = gw * gh;
        m.brightness = sum / n;
        m.contrast = Math.sqrt(Math.max(0, sumSq / n - m.brightness * m.brightness));
        m.redness = red / n;
        m.leftRight = left / Math.max(1, (gw / 2) * gh) - right / Math.max(1, (gw - gw / 2) * gh);
        double edgeSum = 0, darkCount = 0;
        double[] rows = new double[3], cols = new double[5];
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                double e = 0;
                if (x + 1 < gw) e += Math.abs(luma[y][x] - luma[y][x + 1]);
                if (y + 1 < gh) e += Math.abs(luma[y][x] - luma[y + 1][x]);
                edgeSum += e;
                rows[Math.min(2, y * 3 / gh)] += e;
                cols[Math.min(4, x * 5 / gw)] += e;
                if (luma[y][x] < m.brightness - 1.5 * m.contrast) darkCount++;
            }
        }
        m.edges = edgeSum / n;
        m.dark = darkCount / n;
        for (int i = 0; i < 3; i++) m.rows[i] = edgeSum == 0 ? 1 / 3.0 : rows[i] / edgeSum;
        for (int i = 0; i < 5; i++) m.cols[i] = edgeSum == 0 ? 1 / 5.0 : cols[i] / edgeSum;
        return m;
    }

    static int clamp(double v, int min, int max) {
        return (int) Math.max(min, Math.min(max, Math.round(v)));
    }
}
