/*
 * Builds MfrMessageActivity from a bare click Intent with no extras, and checks that its setup
 * starts WelcomeActivity and finishes itself so no entry screen is left in the back stack.
 */
package com.evvemex.yoga.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvemex.yoga.mvp.activity.MfrMessageActivity;
import com.evvemex.yoga.mvp.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A vendor push notification's click opens the app through MfrMessageActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    @Test
    public void notificationClickOpensTheAppAndLeavesNoScreenBehind() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class);
        MfrMessageActivity entry = Robolectric.buildActivity(MfrMessageActivity.class, click).setup().get();

        // Only the first started Intent is inspected, and only its target class.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }
}
