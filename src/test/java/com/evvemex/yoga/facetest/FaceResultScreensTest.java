/*
 * Checks the two face-result screens for a signed-in user on a local BackendServer, started and
 * stopped through ScreenTestSupport. The first test uploads a face photo, saves its path under
 * imgUrl and lets FaceResultActivity analyse it. The expected score, age, date and course count
 * are then read from the server's own history, report and hall endpoints. The second test records
 * a training plan for the user and compares FaceResult2Activity's plan and region lists with what
 * the server returns directly.
 */
package com.evvemex.yoga.facetest;

import static com.evvemex.yoga.photo.ScreenTestSupport.facePhoto;
import static com.evvemex.yoga.photo.ScreenTestSupport.startSignedIn;
import static com.evvemex.yoga.photo.ScreenTestSupport.stop;
import static com.evvemex.yoga.photo.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.api.impl.HallRemoteSource;
import com.evvemex.yoga.api.impl.PayRemoteSource;
import com.evvemex.yoga.mvp.activity.FaceResult2Activity;
import com.evvemex.yoga.mvp.activity.FaceResultActivity;
import com.evvemex.yoga.mvp.bean.FaceDataBean;
import com.evvemex.yoga.mvp.bean.FaceHistoryBean;
import com.evvemex.yoga.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** The result variants: the summary analyses the saved upload and loads its report; the second one lists plans and courses. */
@RunWith(RobolectricTestRunner.class)
public class FaceResultScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startSignedIn();
    }

    @After
    public void tearDown() throws InterruptedException {
        // The imgUrl key is passed to stop along with the server because the first test writes it.
        stop(server, "imgUrl");
    }

    @Test
    public void resultAnalysesTheSavedUploadAndShowsItsReport() throws Exception {
        FaceRemoteSource faces = new FaceRemoteSource();
        String url = faces.getCommon(facePhoto().getPath()).blockingFirst().getData().getUrl();
        // The path is saved before the activity is built so the screen can find it when it is
        // created.
        SpUtils.create().put("imgUrl", url);

        FaceResultActivity activity = Robolectric.buildActivity(FaceResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceResultActivity.class)).setup().get();
        TextView score = activity.findViewById(R.id.result_score);
        RecyclerView courses = activity.findViewById(R.id.result_recycler);
        // Waits until the score is filled in and more than one course row exists, meaning both the
        // analysis and the course list have arrived.
        waitFor(() -> !TextUtils.isEmpty(score.getText()) && courses.getAdapter().getItemCount() > 1);

        // The test takes the first history entry as the screen's analysis; its id fetches the
        // report the screen should show.
        FaceHistoryBean.DataBean analysis = faces.getFaceHistory().blockingFirst().getData().get(0);
        FaceDataBean.DataBean report = faces.getFaceData(String.valueOf(analysis.getId()), 0).blockingFirst().getData();
        double male = report.getDetect().getFaces().get(0).getAttributes().getBeauty().getMale_score();
        // The same score rule as the finish screen applies: the male score rounded up, at least
        // 59. So 58.2 shows as 59 and 80.1 as 81.
        assertEquals(String.valueOf(Math.max(59, (int) Math.ceil(male))), score.getText().toString());
        assertEquals(String.valueOf(analysis.getAge()), ((TextView) activity.findViewById(R.id.result_age)).getText().toString());
        assertEquals(report.getDate(), ((TextView) activity.findViewById(R.id.result_date)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.have_data).getVisibility());
        // The course count must equal the size of the list from getFaceYogaHall(9999, 0).
        assertEquals(faces.getFaceYogaHall(9999, 0).blockingFirst().getData().getList().size(), courses.getAdapter().getItemCount());
    }

    @Test
    public void secondResultListsTheUsersPlansAndTheCourseRegions() throws Exception {
        // Code 1 confirms the server recorded training 1 for this user, which gives the screen
        // exactly one plan to show.
        assertEquals(1, new PayRemoteSource().postTrainRecord(1).blockingFirst().getCode());

        FaceResult2Activity activity = Robolectric.buildActivity(FaceResult2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceResult2Activity.class)).setup().get();
        RecyclerView plans = activity.findViewById(R.id.face_list_one);
        RecyclerView regions = activity.findViewById(R.id.face_list_two);
        int regionCount = new FaceRemoteSource().getRegion().blockingFirst().getData().size();
        // The region count is fetched before waiting, so the condition compares against a fixed
        // number.
        waitFor(() -> regions.getAdapter().getItemCount() == regionCount && plans.getAdapter().getItemCount() == 1);

        // Without a measure and layout the RecyclerView has no child views and getChildAt(0) would
        // be null; 1000 by 1000 gives room for the single plan row.
        plans.measure(0, 0);
        plans.layout(0, 0, 1000, 1000);
        TextView title = plans.getChildAt(0).findViewById(R.id.title_tv);
        String favourite = new HallRemoteSource().getFaceYogaHallList().blockingFirst().getData().getList().get(0).getName();
        // The plan row's title must match the name of the first entry in the hall list.
        assertEquals(favourite, title.getText().toString());
    }
}
