// Stand-in for Umeng's Meizu push receiver (org.android.agoo.mezu, handed out by Umeng, not on Maven
// Central). There is no Meizu push service here, so no broadcast of it ever arrives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
