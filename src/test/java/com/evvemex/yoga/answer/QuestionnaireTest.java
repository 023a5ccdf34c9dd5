/*
 * Walks AnswerAboutActivity through all seven questionnaire pages. Each tap clicks a view inside
 * the page's fragment, found by its tag, and idles the main looper afterwards so the next page is
 * committed. The multi-answer page is checked to refuse going on with nothing chosen. The run ends
 * with a full progress bar and FaceCameraActivity started.
 */
package com.evvemex.yoga.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.AnswerAboutActivity;
import com.evvemex.yoga.mvp.activity.FaceCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The questionnaire: seven pages, one answer each, then the face camera. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * Set by the test before tap is used, since tap reads this activity's fragment manager.
     */
    private AnswerAboutActivity activity;

    /**
     * If no page with that tag has been added yet, the lookup is null and the call fails;
     * requireView also throws if the page exists but has no view. Either way, a page not yet
     * reached fails here.
     */
    private void tap(String page, int id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(page);
        fragment.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersEveryPageAndOpensTheFaceCamera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerAboutActivity.class);
        activity = Robolectric.buildActivity(AnswerAboutActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tap("AnswerAgeFragment", R.id.body_rl_2);
        tap("AnswerSkinFragment", R.id.body_rl_1);
        tap("AnswerMakeUpFragment", R.id.body_rl_3);
        tap("AnswerWrinklesFragment", R.id.body_rl_1);
        // a many-answer page: going on without a choice is refused
        tap("AnswerVexationFragment", R.id.common_jump);
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
        // The sleep page was never added, which shows the refusal kept the flow on the current
        // page.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AnswerSleepFragment"));
        tap("AnswerVexationFragment", R.id.body_rl_2);
        tap("AnswerVexationFragment", R.id.common_jump);
        tap("AnswerSleepFragment", R.id.body_rl_4);
        View chosen = activity.getSupportFragmentManager().findFragmentByTag("AnswerSleepFragment").requireView()
                .findViewById(R.id.img_4);
        // Choosing an answer shows that answer's check image.
        assertEquals(View.VISIBLE, chosen.getVisibility());
        tap("AnswerNoFragment", R.id.common_jump);

        ProgressBar bar = activity.findViewById(R.id.answer_pro);
        // Progress reaches 7, one step per answered page.
        assertEquals(7, bar.getProgress());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaceCameraActivity.class.getName(), next.getComponent().getClassName());
    }
}
