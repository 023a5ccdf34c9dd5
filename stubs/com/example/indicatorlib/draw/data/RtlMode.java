// Stand-in for the app's copy of romandanylyk PageIndicatorView (com.example.indicatorlib): whether the
// dots run right to left (On), left to right (Off), or as the layout direction says (Auto).
package com.example.indicatorlib.draw.data;

public enum RtlMode {On, Off, Auto}
