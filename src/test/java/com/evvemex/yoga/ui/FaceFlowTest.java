/*
 * Screen flows for the face features, using signIn, becomeMember, start, follow, click, await,
 * idle and server inherited from ScreenTestBase. photo() writes a textured PNG into a per-test
 * temporary folder. analysedPhoto() uses it to leave a finished analysis on the server directly
 * through the API, so the history, count and magic-space screens have records without the camera
 * UI. The first test instead drives the whole gallery path: the home entry opens a chooser, the
 * picture selector's listener is fed the file, and the analyzing, result and details screens are
 * followed in turn.
 */
package com.evvemex.yoga.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.evvemex.yoga.R;
import com.evvemex.yoga.api.impl.FaceRemoteSource;
import com.evvemex.yoga.mvp.activity.FaceAnalyzingActivity;
import com.evvemex.yoga.mvp.activity.FaceDetailsResultActivity;
import com.evvemex.yoga.mvp.activity.FaceHistoryActivity;
import com.evvemex.yoga.mvp.activity.FaceResult1Activity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.MagicSpaceSettingActivity;
import com.evvemex.yoga.network.ApiClient;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.Collections;

import javax.imageio.ImageIO;

/** J8 photo analysis and report, J9 face history, J10 count tab by day, J17 magic-space photos. */
@RunWith(RobolectricTestRunner.class)
public class FaceFlowTest extends ScreenTestBase {

    /**
     * TemporaryFolder deletes the generated photos after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picture of a face-sized patch with some texture, as the camera or the gallery would give. */
    private File photo() throws Exception {
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 120; x++) {
                // v runs from 120 to 209 as (7x + 3y) % 90 varies; x=10, y=5 gives 120 + 85 = 205.
                // Red is v+30, green v and blue v-20, so the channels stay within 150-239, 120-209
                // and 100-189 and never overflow a byte.
                int v = 120 + (x * 7 + y * 3) % 90;
                img.setRGB(x, y, (v + 30) << 16 | v << 8 | (v - 20));
            }
        }
        File file = folder.newFile();
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Uploads a photo and has it analysed, as a finished report leaves it on the server. */
    private void analysedPhoto() throws Exception {
        // The upload, analysis and user-face calls run in order on the same URL, each blocking, so
        // the record exists before any screen opens.
        String url = new FaceRemoteSource().getCommon(photo().getPath()).blockingFirst().getData().getUrl();
        ApiClient.getInstance().getService().getFaceAnalysis(url).blockingFirst();
        ApiClient.getInstance().getService().getUserFace(url).blockingFirst();
    }

    @Test
    public void galleryPhotoIsAnalysedIntoAReportWithScoresAndDetails() throws Exception {
        signIn();
        becomeMember();
        HomeActivity home = start(HomeActivity.class);
        idleFor(1000);
        click(home, R.id.home_ll);
        clickText(dialog(), "从相册选择");
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo().getPath());
        // The static listener must already be set by the chooser click; it is called directly with
        // a LocalMedia whose compress path is the generated photo.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        await(() -> shadowNextIs(FaceAnalyzingActivity.class));
        FaceAnalyzingActivity analyzing = follow(FaceAnalyzingActivity.class);
        idleFor(3000);
        click(analyzing, R.id.rl_get_report);
        FaceResult1Activity result = follow(FaceResult1Activity.class);
        TextView score = result.findViewById(R.id.result_score);
        await(() -> score.getText().length() > 0);
        assertTrue(Integer.parseInt(score.getText().toString()) >= 59);
        click(result, R.id.upload_rl);
        FaceDetailsResultActivity details = follow(FaceDetailsResultActivity.class);
        TextView detailScore = details.findViewById(R.id.result_score);
        await(() -> detailScore.getText().length() > 0);
    }

    @Test
    public void historyListsReportsAndDeletesOne() throws Exception {
        signIn();
        becomeMember();
        analysedPhoto();
        analysedPhoto();
        FaceHistoryActivity history = start(FaceHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.history_recycler);
        // Two analysed photos give two rows. A long press on the first opens the confirm dialog,
        // and after confirming both the list and a fresh getFaceHistory call show one.
        await(() -> count(list) == 2);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        click(dialog().findViewById(R.id.tv_confirm));
        await(() -> count(list) == 1);
        assertEquals(1, ApiClient.getInstance().getService().getFaceHistory().blockingFirst().getData().size());
    }

    @Test
    public void countTabShowsTheNewestDayFirstAndItsLastTabOpensTheHistory() throws Exception {
        signIn();
        becomeMember();
        analysedPhoto();
        // The first analysis is moved back one day before the second is made, which gives the
        // count tab one record for today and one for yesterday.
        server.backdateAnalyses(1);
        analysedPhoto();
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_count);
        TextView mark = home.findViewById(R.id.tv_mark);
        await(() -> mark.getText().length() > 0);
        assertTrue(texts(home).contains("面部年龄"));
        LocalDate today = LocalDate.now();
        LocalDate yesterday = today.minusDays(1);
        XTabLayout days = home.findViewById(R.id.count_tab_layout);
        // Tab labels are month and day numbers with the screen's markers, newest day first, then
        // the history tab. texts joins them with " | ", which is the form matched here.
        assertTrue(texts(days).contains(today.getMonthValue() + "月" + today.getDayOfMonth() + "日 | "
                + yesterday.getMonthValue() + "月" + yesterday.getDayOfMonth() + "日 | 历史记录"));
        // LocalDate.toString gives yyyy-MM-dd, so the shown record's time must begin with today's
        // date.
        assertTrue(((TextView) home.findViewById(R.id.tv_time)).getText().toString().startsWith(today.toString()));
        // Index 2 is the third and last tab; selecting it must start FaceHistoryActivity.
        days.getTabAt(2).select();
        idle();
        follow(FaceHistoryActivity.class);
    }

    @Test
    public void magicSpaceListsPhotosAndDeletesTheChosenOne() throws Exception {
        signIn();
        analysedPhoto();
        analysedPhoto();
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_record);
        click(home, R.id.ll_play);
        MagicSpaceSettingActivity magic = follow(MagicSpaceSettingActivity.class);
        RecyclerView photos = magic.findViewById(R.id.magic_recycler);
        await(() -> count(photos) == 2);
        // The second photo is chosen before the right title deletes it; the server's getMagic list
        // must then hold one.
        clickItem(photos, 1);
        click(magic, R.id.common_right_title);
        click(dialog().findViewById(R.id.tv_confirm));
        await(() -> count(photos) == 1);
        assertEquals(1, ApiClient.getInstance().getService().getMagic().blockingFirst().getData().getList().size());
    }
}
