package com.evvemex.yoga.photo;

import static com.evvemex.yoga.photo.ScreenTestSupport.startSignedIn;
import static com.evvemex.yoga.photo.ScreenTestSupport.stop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.api.impl.PayRemoteSource;
import com.evvemex.yoga.api.impl.VideoRemoteSource;
import com.evvemex.yoga.mvp.activity.PlanPlayVideoActivity;
import com.evvemex.yoga.mvp.activity.VideoFinishActivity;
import com.evvemex.yoga.mvp.bean.FaceYogaHallDetailsBean;
import com.evvemex.yoga.mvp.bean.PlanBean;
import com.evvemex.yoga.widget.LessonVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.backend.BackendServer;

/** A plan lesson watched to the end is recorded on the stand-in; the finish screen lists it and posts the record. */
@RunWith(RobolectricTestRunner.class)
public class PlanVideoFinishTest {

    private static final int PLAN = 1;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
        // requests run as they are made, so each screen's replies are in once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        stop(server, "collectionId");
    }

    @Test
    public void lessonWatchedToTheEndIsRecordedAndTheFinishScreenPostsIt() {
        PayRemoteSource profile = new PayRemoteSource();
        List<PlanBean.DataBean.DetailBean> lessons = profile.getPlan(PLAN, 0).blockingFirst().getData().getDetail();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PlanPlayVideoActivity.class)
                .putExtra("bean", (Serializable) lessons).putExtra("position", 0).putExtra("collectionId", PLAN)
                .putExtra("videoType", 0).putExtra("isVip", 0).putExtra("flag", 1);
        PlanPlayVideoActivity player = Robolectric.buildActivity(PlanPlayVideoActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LessonVideoPlayer video = player.findViewById(R.id.play_video);
        video.progressBar.setProgress(100);
        shadowOf(Looper.getMainLooper()).idle();

        int lesson = lessons.get(0).getId();
        FaceYogaHallDetailsBean.DataBean.ListBean watched = profile.getFaceYogaHallDetails(PLAN, PLAN).blockingFirst().getData().getList().get(0);
        assertEquals(lesson, watched.getId());
        assertEquals(100, watched.getProgress());
        int trainings = profile.getUserInfo().blockingFirst().getData().getPlay_nums();
        assertTrue("the lesson watched to the end counts as a training", trainings > 0);

        VideoFinishActivity finish = Robolectric.buildActivity(VideoFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoFinishActivity.class).putExtra("videoType", 0).putExtra("videoInfo", "计划训练")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView today = finish.findViewById(R.id.video_recycler);
        assertEquals(new VideoRemoteSource().getVideoFinish().blockingFirst().getData().size(), today.getAdapter().getItemCount());
        today.measure(0, 0);
        today.layout(0, 0, 1000, 1000);
        today.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, today.getVisibility());
        assertEquals(View.VISIBLE, finish.findViewById(R.id.video_ll).getVisibility());
        assertEquals(trainings + 1, profile.getUserInfo().blockingFirst().getData().getPlay_nums());
    }
}
