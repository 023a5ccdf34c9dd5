// Stand-in for libpag's PAGComposition (org.libpag; the real one renders through native libpag.so,
// which does not load on the JVM). It decodes no animation: a composition only has a duration.
package org.libpag;

public class PAGComposition {

    /** Every stand-in composition lasts one second. */
    static final long DEFAULT_DURATION_US = 1_000_000L;

    /** Duration in microseconds. */
    public long duration() {
        // Every composition lasts one second in this stub; libpag returns the duration decoded
        // from the file.
        return DEFAULT_DURATION_US;
    }
}
