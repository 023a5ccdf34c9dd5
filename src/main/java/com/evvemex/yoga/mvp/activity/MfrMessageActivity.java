/*
 * On a push-notification click, sets a layout, starts WelcomeActivity and finishes itself, so the
 * tap always lands on the welcome screen.
 */
package com.evvemex.yoga.mvp.activity;

import android.content.Intent;
import android.os.Bundle;

import com.evvemex.yoga.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MfrMessageActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome2);
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onMessage(Intent intent) {
        // Only defers to the parent's handling.
        super.onMessage(intent);
    }
}
