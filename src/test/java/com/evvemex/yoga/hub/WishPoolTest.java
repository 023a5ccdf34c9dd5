/*
 * Walks WishPoolActivity's five-page ViewPager (a welcome page, two question pages, a name page
 * and an age page) by clicking inside the fragments' views. It then checks what was stored through
 * the API and through HopeActivity. page finds a fragment by type. answer finds whichever fragment
 * shows a given question, ticks the answers, presses next and advances the main looper past the
 * delayed page move. The other tests cover skipping the questions and recreating the activity.
 */
package com.evvemex.yoga.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.HopeActivity;
import com.evvemex.yoga.mvp.activity.UserReportActivity;
import com.evvemex.yoga.mvp.activity.WishPoolActivity;
import com.evvemex.yoga.mvp.frgment.MoreFragment;
import com.evvemex.yoga.mvp.frgment.UserAgeFragment;
import com.evvemex.yoga.mvp.frgment.UserNameFragment;
import com.evvemex.yoga.mvp.frgment.UserOneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The wish pool pages through to submitting wishes, which the stand-in stores and HopeActivity lists (J23). */
@RunWith(RobolectricTestRunner.class)
public class WishPoolTest extends HubTestSupport {

    /**
     * Set by each test before page or answer is called.
     */
    private WishPoolActivity pool;

    private <T extends Fragment> T page(Class<T> type) {
        // Returns the first fragment of the requested type and fails with AssertionError if none
        // is attached.
        for (Fragment f : pool.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The question page now shown: its answers are ticked, then next (which moves 200 ms later). */
    private void answer(String question, String... answers) {
        for (Fragment f : pool.getSupportFragmentManager().getFragments()) {
            // The page is found by its question text rather than by its class.
            if (f.getView() != null && findText(f.getView(), question) != null) {
                for (String a : answers) {
                    // clickText reports whether a view with that text was found and clicked.
                    assertTrue(clickText(f.getView(), a));
                    idle();
                }
                f.getView().findViewById(R.id.next).performClick();
            }
        }
        // 300 ms covers the 200 ms delay before the pager moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void wishesMadeOnThePagesAreStoredAndListedByHope() throws Exception {
        signIn("13800138005");
        pool = Robolectric.buildActivity(WishPoolActivity.class).setup().get();
        ViewPager pager = pool.findViewById(R.id.wish_pager);
        // The pages appear only after setup, so the test waits for an adapter holding 5 of them.
        waitFor("welcome, two questions, name and age", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        idle();

        page(UserOneFragment.class).getView().findViewById(R.id.user_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        idle();
        // Two answers on the first question and one on the second; HopeActivity later lists all
        // three in this order.
        answer("你最想改善哪里？", "脸型", "眼部");
        assertEquals(2, pager.getCurrentItem());
        answer("每天能练习多久？", "10分钟");
        assertEquals(3, pager.getCurrentItem());

        ((EditText) page(UserNameFragment.class).getView().findViewById(R.id.user_name)).setText("小美");
        page(UserNameFragment.class).getView().findViewById(R.id.user_next).performClick();
        assertEquals(4, pager.getCurrentItem());
        idle();
        ((EditText) page(UserAgeFragment.class).getView().findViewById(R.id.user_age)).setText("25");
        // Pressing next on the age page submits the wish.
        page(UserAgeFragment.class).getView().findViewById(R.id.user_age_next).performClick();

        // Submitting opens UserReportActivity and finishes the pool.
        assertEquals(UserReportActivity.class.getName(), waitForStart(pool).getComponent().getClassName());
        assertTrue(pool.isFinishing());
        waitFor("name stored", () -> "小美".equals(api().getUserWish().blockingFirst().getData().getUser_info().getUsername()));

        HopeActivity hope = Robolectric.buildActivity(HopeActivity.class).setup().get();
        RecyclerView wishes = hope.findViewById(R.id.hope_recycler);
        // rowTexts follows each row's text with "|", hence the trailing bar in the expected
        // string.
        waitFor("the wishes listed", () -> "小美".equals(text(hope, R.id.hope_name)) && "25".equals(text(hope, R.id.hope_age))
                && rowTexts(wishes).equals("脸型|眼部|10分钟|"));
    }

    @Test
    public void skippingTheQuestionsLeavesNoWishAndTheReportWaits() throws Exception {
        pool = Robolectric.buildActivity(WishPoolActivity.class).setup().get();
        ViewPager pager = pool.findViewById(R.id.wish_pager);
        waitFor("pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        idle();

        page(UserOneFragment.class).getView().findViewById(R.id.user_skip).performClick();
        // Skip jumps straight from the welcome page to the age page at index 4.
        assertEquals(4, pager.getCurrentItem());
        idle();
        ((EditText) page(UserAgeFragment.class).getView().findViewById(R.id.user_age)).setText("25");
        page(UserAgeFragment.class).getView().findViewById(R.id.user_age_next).performClick();

        // With no area chosen, submitting only shows this toast, and no screen is started.
        assertEquals("请选择需要改善的部位", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(pool));
    }

    @Test
    public void aRecreatedPoolShowsItsQuestionPagesAgain() throws Exception {
        ActivityController<WishPoolActivity> controller = Robolectric.buildActivity(WishPoolActivity.class).setup();
        pool = controller.get();
        ViewPager pager = pool.findViewById(R.id.wish_pager);
        waitFor("pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        idle();

        // The recreated activity must still show the question on its restored MoreFragment.
        pool = controller.recreate().get();
        idle();

        assertNotNull(findText(page(MoreFragment.class).getView(), "你最想改善哪里？"));
    }
}
