/*
 * Drives the subscription screen end to end against the local BackendServer. A signed-in account
 * first orders and pays the auto-renew offer through the API. The screen is then built with a
 * payType extra of 8 and waited on until the paid subscription's name arrives. Cancelling through
 * the confirm dialog is checked in three places: on screen, in the server's subscription record
 * and in the newest message. signIn, api(), server, waitFor and tap are inherited from
 * MemberTestSupport.
 */
package com.evvemex.yoga.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.SubActivity;
import com.evvemex.yoga.mvp.bean.MsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest extends MemberTestSupport {

    @Test
    public void showsTheSubscriptionAndCancellingItReachesTheStandIn() throws Exception {
        signIn();
        // the auto-renew offer ordered and paid (billing: only the test's own call pays)
        assertEquals(1, api().createAliOrder(5, 8, 0, 3, 0, "", "official", "SubActivity").blockingFirst().getCode());
        // The newest order is marked paid before the screen starts, so the account already holds
        // the subscription the screen loads.
        assertTrue(server.markPaid(server.lastOrderNo()));

        SubActivity screen = Robolectric.buildActivity(SubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubActivity.class).putExtra("payType", 8)).setup().get();
        View subscribed = screen.findViewById(R.id.sub_have);
        // the card is laid out shown; the paid subscription is in once its name arrives
        TextView name = screen.findViewById(R.id.sub_name);
        waitFor(() -> "连续包月".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, subscribed.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sub_cancel).getVisibility());

        screen.findViewById(R.id.sub_cancel).performClick();
        // The confirm button is found by its text inside the latest dialog's decor view, so the
        // cancel click must have opened that dialog first.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // The sub_no state becoming visible is the sign that the cancel request has come back.
        waitFor(() -> screen.findViewById(R.id.sub_no).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, subscribed.getVisibility());
        // The result is checked beyond the screen: the server must report is_sub 0, and message 0,
        // the newest, must begin with the cancellation notice.
        assertEquals(0, api().getSubOrder().blockingFirst().getData().getIs_sub());
        MsgBean.DataBean.ListBean newest = api().getMessages().blockingFirst().getData().getList().get(0);
        assertTrue(newest.getMsgX().startsWith("您已取消连续包月的自动续费"));
    }
}
