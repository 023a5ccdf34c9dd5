/*
 * Checks the message list screen against the two unread messages the signed-in account holds on
 * the backend. Tapping the first row marks it read and starts the detail screen, and the read-all
 * title marks the rest read and then disables itself. unread() recounts from a fresh API call each
 * time, so the assertions follow server state rather than the adapter. The detail Intent captured
 * from the tap is launched at the end to check that it carries the tapped text and the expected
 * title.
 */
package com.evvemex.yoga.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.UserMsgActivity;
import com.evvemex.yoga.mvp.activity.UserMsgDetailActivity;
import com.evvemex.yoga.mvp.bean.MsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserMsgActivityTest extends MemberTestSupport {

    /**
     * Counts list entries whose is_look is 0 in a new getMessages call; here it goes 2, then 1
     * after the tap, then 0 after read-all.
     */
    private int unread() {
        int n = 0;
        for (MsgBean.DataBean.ListBean m : api().getMessages().blockingFirst().getData().getList()) {
            n += m.getIs_look() == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void messagesListReadOneThenAllAndOpenTheDetail() throws Exception {
        signIn();
        UserMsgActivity screen = Robolectric.buildActivity(UserMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserMsgActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.msg_recycler);
        TextView readAll = screen.findViewById(R.id.common_right_title);
        // The test also waits for two attached children, because getChildAt(0) below needs a
        // laid-out row, not just adapter data.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(readAll.isEnabled());
        assertEquals(2, unread());

        // the newest message first; tapping it marks it read and opens its detail
        TextView firstText = list.getChildAt(0).findViewById(R.id.msg);
        String text = firstText.getText().toString();
        list.getChildAt(0).performClick();
        // getNextStartedActivity takes the Intent off Robolectric's queue, so it is kept here and
        // reused to build the detail screen at the end.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The read mark is a request made after the click, so the count is polled until the server
        // reports one unread message.
        waitFor(() -> unread() == 1);
        assertEquals(1, unread());

        readAll.performClick();
        waitFor(() -> !readAll.isEnabled());
        assertFalse(readAll.isEnabled());
        assertEquals(0, unread());
        // After read-all, the list-level is_look from the server is 0 as well as each entry's.
        assertEquals(0, api().getMessages().blockingFirst().getData().getIs_look());

        UserMsgDetailActivity page = Robolectric.buildActivity(UserMsgDetailActivity.class, detail).setup().get();
        assertEquals(text, ((TextView) page.findViewById(R.id.msg)).getText().toString());
        assertEquals("系统通知", ((TextView) page.findViewById(R.id.common_middle_title_img)).getText().toString());
    }
}
