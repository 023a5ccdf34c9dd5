// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal, JitPack only): marks an
// activity that keeps its own sizes; there is no AutoSize here to scale anything.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
