/*
 * Exercises the base classes under the app's BaseApplication. Two minimal activities, one plain
 * and one with a presenter, use a platform list-item layout so no app layout is needed. The tests
 * check four things: ActivityUtils.finishAll finishes every open activity, the presenter's view
 * and context are released on destroy, the login status follows the saved token, and
 * BackPressHelper asks for a second back press within two seconds.
 */
package com.evvemex.yoga.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import com.evvemex.yoga.util.ActivityUtils;
import com.evvemex.yoga.util.BackPressHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The base layer under the real BaseApplication: activity registry, presenter lifecycle, session, double back. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    public static class PlainActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * initView creates the presenter and attaches this activity as both view and context, which
     * the lifecycle test then checks against.
     */
    public static class MvpActivity extends BaseMvpActivity<BasePresenter<MvpActivity>> {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
            presenter = new BasePresenter<>();
            presenter.attachView(this, this);
        }
    }

    @Test
    public void finishAllClosesEveryOpenActivity() {
        // Confirms Robolectric runs under BaseApplication, the setup the rest of this class
        // assumes.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        PlainActivity first = Robolectric.buildActivity(PlainActivity.class).setup().get();
        MvpActivity second = Robolectric.buildActivity(MvpActivity.class).setup().get();

        ActivityUtils.finishAll();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void presenterIsAttachedOnCreateAndDetachedOnDestroy() {
        ActivityController<MvpActivity> controller = Robolectric.buildActivity(MvpActivity.class).setup();
        MvpActivity activity = controller.get();
        BasePresenter<MvpActivity> presenter = activity.presenter;
        assertSame(activity, presenter.view);
        assertTrue(presenter.isViewAttached());

        // Destroying the activity must detach the presenter and null its context.
        controller.pause().stop().destroy();

        assertFalse(presenter.isViewAttached());
        assertNull(presenter.context);
    }

    @Test
    public void sessionIsSignedInOnlyWhileATokenIsSaved() {
        // With no token saved the status reads "0"; a non-empty token makes it "1" and an empty
        // one brings it back to "0". The user id is stored alongside the token.
        assertEquals("0", BaseActivity.getLoginStatus());
        BaseActivity.setToken("abc");
        BaseActivity.setUserId(42);
        assertEquals("1", BaseActivity.getLoginStatus());
        assertEquals(42, BaseActivity.getLoginUserId());
        BaseActivity.setToken("");
        assertEquals("0", BaseActivity.getLoginStatus());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() throws InterruptedException {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and returns false; a second press right after it
        // returns true.
        assertFalse(BackPressHelper.shouldExitOnBack(KeyEvent.KEYCODE_BACK, down));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(BackPressHelper.shouldExitOnBack(KeyEvent.KEYCODE_BACK, down));
        // 2.1 s of real sleep puts the next press past the two-second window, so it counts as a
        // first press again.
        Thread.sleep(2100);
        assertFalse(BackPressHelper.shouldExitOnBack(KeyEvent.KEYCODE_BACK, down));
    }
}
