/*
 * Robolectric tests of a plan opened from the home page, with results read back through blocking
 * ApiService calls rather than from the screens. openPlanFromHome posts a practice of course 1,
 * opens the home page's only plan and waits for its two lessons. The first test uses a non-member:
 * the second lesson leads to the member centre, the first one plays, and full progress is recorded
 * with one play. The finish screen's entry then adds a second play. The second test uses a member
 * and checks that moving on to the next lesson saves the progress of the lesson being left.
 */
package com.evvemex.yoga.photo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.FaceYogaHallPlanDetailsActivity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.NewMemberCenterActivity;
import com.evvemex.yoga.mvp.activity.PlanPlayVideoActivity;
import com.evvemex.yoga.mvp.activity.VideoFinishActivity;
import com.evvemex.yoga.network.ApiClient;
import com.evvemex.yoga.network.ApiService;
import com.evvemex.yoga.ui.ScreenTestBase;
import com.evvemex.yoga.widget.LessonVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.IntUnaryOperator;

/**
 * J11: a plan on the home page lists its lessons (past the free ones a non-member goes to the member
 * centre); one watched to the end is recorded, and the finish screen posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanVideoFinishTest extends ScreenTestBase {

    @Test
    public void planFromTheHomePagePlaysItsLessonAndRecordsIt() throws Exception {
        signIn();
        ApiService service = ApiClient.getInstance().getService();
        FaceYogaHallPlanDetailsActivity plan = openPlanFromHome(service);
        RecyclerView lessons = plan.findViewById(R.id.details_recycler);
        assertEquals("V脸提拉操", ((TextView) plan.findViewById(R.id.details_title)).getText().toString());
        // Index 1 is past the free lesson, so a non-member is sent to NewMemberCenterActivity
        // instead of the player.
        clickItem(lessons, 1);
        follow(NewMemberCenterActivity.class);
        // Index 0 is free, so the same user reaches PlanPlayVideoActivity.
        clickItem(lessons, 0);

        PlanPlayVideoActivity player = follow(PlanPlayVideoActivity.class);
        ((LessonVideoPlayer) player.findViewById(R.id.play_video)).progressBar.setProgress(100);
        // Setting the bar to 100 ends the lesson. The progress is written asynchronously, so the
        // test polls plan 1, page 1 until lesson 0 reports 100.
        await(() -> service.getFaceYogaHallDetails(1, 1).blockingFirst().getData().getList().get(0).getProgress() == 100);
        assertEquals(1, service.getUserInfo().blockingFirst().getData().getPlay_nums());

        // The finish screen is started directly with these extras rather than reached from the
        // player.
        VideoFinishActivity finish = start(VideoFinishActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoFinishActivity.class)
                .putExtra("videoType", 0).putExtra("videoInfo", "计划训练"));
        RecyclerView today = finish.findViewById(R.id.video_recycler);
        await(() -> count(today) == 1);
        clickItem(today, 0);
        // Clicking the single entry hides the list and shows video_ll, and the record it posts
        // raises the play count from 1 to 2.
        await(() -> today.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, finish.findViewById(R.id.video_ll).getVisibility());
        assertEquals(2, service.getUserInfo().blockingFirst().getData().getPlay_nums());
    }

    @Test
    public void nextLessonRecordsTheProgressOfTheLessonLeft() throws Exception {
        signIn();
        // As a member, the player's membership check passes and both lessons are open.
        becomeMember();
        ApiService service = ApiClient.getInstance().getService();
        clickItem(openPlanFromHome(service).findViewById(R.id.details_recycler), 0);

        LessonVideoPlayer player = follow(PlanPlayVideoActivity.class).findViewById(R.id.play_video);
        for (int i = 0; i < 30; i++) { // the player asks the stand-in whether the user is a member
            Thread.sleep(10);
            idle();
        }
        player.progressBar.setProgress(40);
        click(player.nextButton);
        IntUnaryOperator progress = i -> service.getFaceYogaHallDetails(1, 1).blockingFirst().getData().getList().get(i).getProgress();
        // The wait ends when either lesson has any progress, so a write that landed on lesson 1
        // would still stop waiting and then fail the assertions that follow.
        await(() -> progress.applyAsInt(0) + progress.applyAsInt(1) > 0);
        assertEquals(40, progress.applyAsInt(0));
        assertEquals(0, progress.applyAsInt(1));
    }

    /** Practises course 1, then opens its plan from the home page's plan row once both lessons are listed. */
    private FaceYogaHallPlanDetailsActivity openPlanFromHome(ApiService service) throws Exception {
        // The record is posted and awaited before HomeActivity starts, so the home page loads with
        // it already in place.
        service.postTrainRecord(1).blockingFirst();
        HomeActivity home = start(HomeActivity.class);
        RecyclerView plans = home.findViewById(R.id.home_recycler_one);
        await(() -> count(plans) == 1);
        clickItem(plans, 0);
        FaceYogaHallPlanDetailsActivity plan = follow(FaceYogaHallPlanDetailsActivity.class);
        RecyclerView lessons = plan.findViewById(R.id.details_recycler);
        // Both lessons must be listed so that callers can click index 0 or 1.
        await(() -> count(lessons) == 2);
        return plan;
    }
}
