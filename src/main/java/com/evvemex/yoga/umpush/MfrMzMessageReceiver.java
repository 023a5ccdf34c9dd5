/*
 * Empty subclass of MeizuPushReceiver, giving the app its own receiver class for Meizu push
 * messages.
 */
package com.evvemex.yoga.umpush;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
