/*
 * Drives the training-plan, VIP-centre and star-plan screens for users signed in through the
 * inherited HubTestSupport helpers, each test with a different phone number. Screens are built
 * with Robolectric and polled with waitFor, and dialogs are found and clicked by their text. After
 * each user action the test reads the server-side state directly through api() or the server. The
 * assertions thus tie what the screen did to what the server now holds.
 */
package com.evvemex.yoga.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.AddTrainingFinishActivity;
import com.evvemex.yoga.mvp.activity.FaceYogaHallDetailsActivity;
import com.evvemex.yoga.mvp.activity.FaceYogaTrain1Activity;
import com.evvemex.yoga.mvp.activity.MemberActivity;
import com.evvemex.yoga.mvp.activity.StartPlanActivity;
import com.evvemex.yoga.mvp.activity.StartTrainingActivity;
import com.evvemex.yoga.mvp.activity.VipActivity;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.FaceRecommendBean;
import com.evvemex.yoga.mvp.bean.MyPlanBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Training plans, the VIP centre and the star plan (J20). */
@RunWith(RobolectricTestRunner.class)
public class PlanAndVipTest extends HubTestSupport {

    /**
     * Builds a training bean with only an id and a title, passes it as the bean extra, and waits
     * until the price shows with the ￥ sign and the non-VIP block is hidden. The test treats that
     * state as price and plans loaded. The controller is returned so a caller can destroy the
     * page.
     */
    private ActivityController<FaceYogaTrain1Activity> openTraining(int id) throws InterruptedException {
        FaceRecommendBean.DataBean training = new FaceRecommendBean.DataBean();
        training.setId(id);
        training.setTitle("训练" + id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceYogaTrain1Activity.class).putExtra("bean", training);
        ActivityController<FaceYogaTrain1Activity> controller = Robolectric.buildActivity(FaceYogaTrain1Activity.class, intent).setup();
        waitFor("price and plans loaded", () -> text(controller.get(), R.id.not_vip_money).startsWith("￥")
                && controller.get().findViewById(R.id.ll_not_vip).getVisibility() == View.GONE);
        return controller;
    }

    @Test
    public void aJoinedTrainingIsReplacedByAnotherThroughThePlanPopups() throws Exception {
        signIn("13800138002");
        ActivityController<FaceYogaTrain1Activity> firstPage = openTraining(1);
        FaceYogaTrain1Activity first = firstPage.get();
        // On the first training, clicking ll_vip joins it directly and opens the finish screen
        // with the added training in its data extra.
        first.findViewById(R.id.ll_vip).performClick();
        Intent finish = waitForStart(first);
        assertEquals(AddTrainingFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("V脸提拉操", ((AddTrainBean.DataBean) finish.getSerializableExtra("data")).getDetail().getName());
        // The server now counts one training for this user.
        assertEquals(1, api().getUserTrainNum().blockingFirst().getData().getTrain_nums());
        // The first page is destroyed before the second one opens.
        firstPage.destroy();

        FaceYogaTrain1Activity second = openTraining(2).get();
        second.findViewById(R.id.ll_vip).performClick(); // a non-member already has one plan
        idle();
        // The replace option opens a second dialog that lists plans. The waitFor condition both
        // checks for that dialog and clicks a plan in it, so polling stops on the first successful
        // click.
        assertTrue(clickText(latestDialog(), "替换当前计划"));
        waitFor("plans to replace", () -> latestDialog() != null && clickText(latestDialog(), "面部提拉"));
        // Replacing opens the hall details, closes the training page and leaves the user with a
        // single plan whose id is 2.
        assertEquals(FaceYogaHallDetailsActivity.class.getName(), waitForStart(second).getComponent().getClassName());
        assertTrue(second.isFinishing());
        MyPlanBean plans = api().getMyPlan(0).blockingFirst();
        assertEquals(1, plans.getData().size());
        assertEquals(2, plans.getData().get(0).getId());
    }

    @Test
    public void vipCentreListsCoursesGivesItsRewardOnceAndSendsANonMemberToTheMemberCentre() throws Exception {
        signIn("13800138003");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView list = vip.findViewById(R.id.vip_recycler);
        // The list must hold the first region's free course and none from another region.
        waitFor("the first region's free courses", () -> rowTexts(list).contains("V脸提拉操") && !rowTexts(list).contains("双下巴消除"));

        // Both dialogs are looked up before either is clicked.
        View reward = dialogWith("立即领取");
        View join = dialogWith("立即开通");
        assertTrue(clickText(reward, "立即领取"));
        waitFor("reward claimed", () -> api().getVipBanner().blockingFirst().getData().getIs_get() == 1);
        // A second claim is refused with code 0, so the reward is given only once.
        assertEquals(0, api().receiveVipReward().blockingFirst().getCode());

        assertTrue(clickText(join, "立即开通"));
        assertEquals(MemberActivity.class.getName(), nextStarted(vip).getComponent().getClassName());
        // The banner reports is_expire 1 for this user.
        assertEquals(1, api().getVipBanner().blockingFirst().getData().getIs_expire());
    }

    @Test
    public void starPlanPurchaseStaysUnpaidUntilItsOrderIsPaidThenTrainingStarts() throws Exception {
        signIn("13800138004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartPlanActivity.class).putExtra("id", "vip");
        StartPlanActivity plan = Robolectric.buildActivity(StartPlanActivity.class, intent).setup().get();
        // The confirm label shows the not-bought text once the purchase state has loaded.
        waitFor("not bought yet", () -> "立即参与".equals(text(plan, R.id.tv_confirm)));

        plan.findViewById(R.id.tv_confirm).performClick();
        // The payment option's text is matched exactly, tabs included.
        assertTrue(clickText(latestDialog(), "微信\t\t"));
        waitFor("order refused by the missing WeChat", () -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The server saw an order even though payment failed; the label stays at the not-bought
        // text and no screen starts.
        String order = server.lastOrderNo();
        assertTrue(order != null);
        assertEquals("立即参与", text(plan, R.id.tv_confirm));
        assertNull(nextStarted(plan));

        // Once the server marks that order paid, a fresh page built from the same intent loads the
        // bought state.
        assertTrue(server.markPaid(order));
        StartPlanActivity paid = Robolectric.buildActivity(StartPlanActivity.class, intent).setup().get();
        waitFor("bought", () -> "开始训练".equals(text(paid, R.id.tv_confirm)));
        // The extra idle lets pending main-looper work finish before the click.
        idle();
        paid.findViewById(R.id.tv_confirm).performClick();
        Intent training = nextStarted(paid);
        // Starting training passes the same plan id on.
        assertEquals(StartTrainingActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("vip", training.getStringExtra("id"));
    }
}
