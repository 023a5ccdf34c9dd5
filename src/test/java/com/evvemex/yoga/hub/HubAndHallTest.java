/*
 * Robolectric tests that build MainActivity, FaceYogaHallActivity and FaceYogaFragment against the
 * per-test backend from HubTestSupport. They check what each screen shows and which screen each
 * tap starts. Replies arrive on io threads, so every check on loaded data goes through waitFor,
 * which runs the main looper between polls. Started screens are never launched; their intents are
 * read from the shadow queue with nextStarted, and each read consumes one intent.
 */
package com.evvemex.yoga.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.FaceYogaHallActivity;
import com.evvemex.yoga.mvp.activity.FaceYogaHallDetailsActivity;
import com.evvemex.yoga.mvp.activity.MainActivity;
import com.evvemex.yoga.mvp.activity.StartPlanActivity;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;
import com.evvemex.yoga.mvp.frgment.FaceYogaFragment;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.SpUtils;
import com.evvemex.yoga.widget.MessageEvent;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old home hub and its home tab (J20), and the yoga hall they lead to. */
@RunWith(RobolectricTestRunner.class)
public class HubAndHallTest extends HubTestSupport {

    @Test
    public void hubGreetsChecksForUpdatesAndOpensTheHallAndATappedBannersPlan() throws Exception {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The guest name is shown for a user who is not signed in. The update check is observed
        // through the download path it saves in SpUtils.
        waitFor("greeting from the stand-in", () -> "游客".equals(text(hub, R.id.userName)));
        waitFor("update check stored the download path",
                () -> "apk/yoga-1.0.0.apk".equals(SpUtils.create().get("update_url", "")));
        assertTrue(hub.findViewById(R.id.mainBanner).isShown());

        // clickText returns true only if a dialog is still showing and it holds this button text;
        // the click must start the hall.
        assertTrue(clickText(latestDialog(), "前往瑜伽厅训练"));
        assertEquals(FaceYogaHallActivity.class.getName(), nextStarted(hub).getComponent().getClassName());

        Banner banner = hub.findViewById(R.id.mainBanner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent plan = nextStarted(hub);
        assertEquals(StartPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("vip", plan.getStringExtra("id"));
    }

    @Test
    public void hallListsTheUsersCoursesWithTheirTotalsAndOpensOne() throws Exception {
        signIn("13800138001");
        // Adds course 1 as a favourite for the signed-in user before the hall loads, so the hall
        // has a course to list.
        api().postFaceYogaHallFavorite(1).blockingFirst();
        FaceYogaHallActivity hall = Robolectric.buildActivity(FaceYogaHallActivity.class).setup().get();
        RecyclerView list = hall.findViewById(R.id.face_recycler);

        waitFor("the favourite course listed", () -> rowTexts(list).contains("V脸提拉操"));
        ViewGroup body = (ViewGroup) list.getParent(); // the rows hold views with the same ids
        // The totals are taken by position, as the first and second views after the list in its
        // parent, because findViewById could match a row's view first.
        TextView minutes = (TextView) body.getChildAt(body.indexOfChild(list) + 1);
        TextView lessons = (TextView) body.getChildAt(body.indexOfChild(list) + 2);
        waitFor("lessons and minutes", () -> "2节".equals(lessons.getText().toString()) && "8分钟".equals(minutes.getText().toString()));
        assertEquals("前往许愿池", text(hall, R.id.jump_tv));

        list.getChildAt(0).performClick();
        Intent details = nextStarted(hall);
        assertEquals(FaceYogaHallDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tapped row's bean is passed whole as a Serializable extra, and its id is that of the
        // favourite added above.
        assertEquals(1, ((FaceYogaHallBean.DataBean.ListBean) details.getSerializableExtra("bean")).getId());
    }

    @Test
    public void olderHomeTabPagesTheTrainingsAndListsTheCourses() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaceYogaFragment home = new FaceYogaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ViewPager trainings = home.getView().findViewById(R.id.home_page);
        RecyclerView courses = home.getView().findViewById(R.id.face_recycler);

        // The adapter is null, or has no pages, until the reply arrives, so both are checked
        // inside the poll.
        waitFor("one page per training", () -> trainings.getAdapter() != null && trainings.getAdapter().getCount() == 4);
        waitFor("every course listed", () -> rowTexts(courses).contains("V脸提拉操") && rowTexts(courses).contains("焕亮肤色"));
    }

    @Test
    public void reloadingTheWeeklyCoursesKeepsOnePagePerTraining() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaceYogaFragment home = new FaceYogaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ViewPager trainings = home.getView().findViewById(R.id.home_page);
        waitFor("one page per training", () -> trainings.getAdapter() != null && trainings.getAdapter().getCount() == 4);
        PagerAdapter loaded = trainings.getAdapter();

        // The posted event makes the fragment reload. The reload is detected by the adapter being
        // replaced, and the count must still be four, not extra pages added onto the old ones.
        EventBusUtils.post(new MessageEvent(10));
        waitFor("the courses reloaded", () -> trainings.getAdapter() != loaded);
        assertEquals(4, trainings.getAdapter().getCount());
    }
}
