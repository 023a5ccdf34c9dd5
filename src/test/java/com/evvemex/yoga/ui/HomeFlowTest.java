/*
 * Home screen flows on ScreenTestBase against the seeded backend. They cover the feed loading
 * banners, recommendations and course tabs; a course favourite toggled on and off and seen in the
 * collection screen; a plan deleted after confirmation; and the lesson gate that sends non-members
 * to the member centre. Records such as plans and membership are put in place through the API or
 * becomeMember before screens start. The checks wait on visible view state.
 */
package com.evvemex.yoga.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.FaceYogaHallDetailsActivity;
import com.evvemex.yoga.mvp.activity.HomeActivity;
import com.evvemex.yoga.mvp.activity.HomeAllPlanActivity;
import com.evvemex.yoga.mvp.activity.MineCollectActivity;
import com.evvemex.yoga.mvp.activity.NewMemberCenterActivity;
import com.evvemex.yoga.mvp.activity.PlayVideoActivity;
import com.evvemex.yoga.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7 home feed and plans, J12 course details with favourites, the lesson gate and my courses. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest extends ScreenTestBase {

    @Test
    public void homeFeedShowsBannersPlansAndCourseTabs() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        TextView bannerTitle = home.findViewById(R.id.banner_title);
        RecyclerView courses = home.findViewById(R.id.home_recycler_three);
        RecyclerView recommend = home.findViewById(R.id.home_recycler_two);
        // The banner title and both lists load separately, so all three are awaited together.
        await(() -> bannerTitle.getText().length() > 0 && count(courses) > 0 && count(recommend) > 0);
        // The first tab's course count is the baseline that a filtered tab must fall below.
        int all = count(courses);
        XTabLayout tabs = home.findViewById(R.id.home_tab_layout);
        // texts joins the shown tab labels with " | ", so this matches all eight tabs in order.
        assertTrue(texts(tabs).contains("最热 | 最新 | 前额 | 眼周 | 嘴部 | 脸颊 | 下颌 | 颈部"));
        // Index 3 is the fourth tab; its list must be non-empty and shorter than the first tab's
        // count.
        tabs.getTabAt(3).select();
        await(() -> count(courses) > 0 && count(courses) < all);
    }

    @Test
    public void courseFavouriteOnAndOffShowsInMyCourses() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        RecyclerView courses = home.findViewById(R.id.home_recycler_three);
        await(() -> count(courses) > 0);
        clickItem(courses, 0);
        FaceYogaHallDetailsActivity details = follow(FaceYogaHallDetailsActivity.class);
        TextView collect = details.findViewById(R.id.collect_tv);
        RecyclerView lessons = details.findViewById(R.id.details_recycler);
        await(() -> count(lessons) > 0);
        // The label starts as the not-favourite text. After collect_ll it switches, and
        // MineCollectActivity must then list exactly one course.
        assertEquals("收藏", collect.getText().toString());
        click(details, R.id.collect_ll);
        await(() -> "已收藏".contentEquals(collect.getText()));
        MineCollectActivity mine = start(MineCollectActivity.class);
        RecyclerView collected = mine.findViewById(R.id.recommend_recycler);
        await(() -> count(collected) == 1);
        idleFor(1000);
        // The details screen is still held after MineCollectActivity started, so it is clicked
        // again to remove the favourite and must show its first label back.
        click(details, R.id.collect_ll);
        await(() -> "收藏".contentEquals(collect.getText()));
    }

    @Test
    public void myPlanIsDeletedAfterConfirming() throws Exception {
        signIn();
        // postTrainRecord(1) gives the account the single plan the list screen must show.
        ApiClient.getInstance().getService().postTrainRecord(1).blockingFirst();
        HomeAllPlanActivity plans = start(HomeAllPlanActivity.class);
        RecyclerView list = plans.findViewById(R.id.recommend_recycler);
        await(() -> count(list) == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        click(dialog().findViewById(R.id.tv_confirm));
        await(() -> count(list) == 0);
    }

    @Test
    public void lessonsPastTheFreeOnesNeedMembership() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        RecyclerView courses = home.findViewById(R.id.home_recycler_three);
        await(() -> count(courses) > 0);
        clickItem(courses, 0);
        FaceYogaHallDetailsActivity details = follow(FaceYogaHallDetailsActivity.class);
        RecyclerView lessons = details.findViewById(R.id.details_recycler);
        await(() -> count(lessons) > 1);
        // For a non-member, row 1, the second lesson, leads to NewMemberCenterActivity, while row
        // 0 plays. After becomeMember the same details screen, not rebuilt, opens the player for
        // row 1, whose texts must contain that lesson's label.
        clickItem(lessons, 1);
        follow(NewMemberCenterActivity.class);
        clickItem(lessons, 0);
        follow(PlayVideoActivity.class);
        becomeMember();
        idleFor(1000);
        clickItem(lessons, 1);
        PlayVideoActivity player = follow(PlayVideoActivity.class);
        assertTrue(texts(player).contains("第2节"));
    }
}
