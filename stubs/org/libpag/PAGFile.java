// Stand-in for libpag's PAGFile (org.libpag; the real one parses the file in native libpag.so, which
// does not load on the JVM): Load reads the asset and answers null when it cannot be read.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {

    private PAGFile() {
    }

    /** The file at fileName in the assets, or null when there is no such asset (as libpag answers). */
    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) {
            return null;
        }
        try (InputStream in = manager.open(fileName)) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // read through: an unreadable file fails here, as it would in libpag
            }
            // Any readable asset loads here; libpag returns null for data that is not a PAG file.
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
