// Stand-in for the app's copy of romandanylyk PageIndicatorView (module package com.example.indicatorlib,
// published nowhere): how the selected dot moves to the next one.
package com.example.indicatorlib.animation.type;

public enum AnimationType {NONE, COLOR, SCALE, WORM, SLIDE}
