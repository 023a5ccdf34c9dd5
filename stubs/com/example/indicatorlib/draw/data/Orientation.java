// Stand-in for the app's copy of romandanylyk PageIndicatorView (com.example.indicatorlib): dot direction.
package com.example.indicatorlib.draw.data;

public enum Orientation {HORIZONTAL, VERTICAL}
