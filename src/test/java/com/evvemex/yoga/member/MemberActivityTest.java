/*
 * Opens MemberActivity for a user signed in through MemberTestSupport and walks one purchase. The
 * offer list loads and the quarterly offer is chosen and paid for. The server records an order
 * while the user stays a non-member, and a retention dialog offers a discount. Pressing back
 * afterwards shows a leave dialog instead of finishing the screen.
 */
package com.evvemex.yoga.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.mvp.activity.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The tall 400x1600dp screen gives the list room to lay out its first rows, since
 * findViewHolderForAdapterPosition returns null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MemberActivityTest extends MemberTestSupport {

    @Test
    public void listsOffersPurchaseStaysUnpaidAndLeavingOffersTheFirstOrderDiscount() throws Exception {
        signIn();
        MemberActivity screen = Robolectric.buildActivity(MemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class)
                        .putExtra("payType", 8).putExtra("str", "常驻_我的_VIP入口")).setup().get();
        RecyclerView offers = screen.findViewById(R.id.vip_recycler);
        // Waits for four offers, with the third row already bound so it can be clicked.
        waitFor(() -> offers.getAdapter().getItemCount() == 4 && offers.findViewHolderForAdapterPosition(2) != null);
        // the auto-renew offer first, then the seeded VIP offers
        assertTrue(texts(offers.findViewHolderForAdapterPosition(0).itemView).contains("连续包月"));

        // the quarterly offer (10 off) by Alipay: the order is made, the payment stays unpaid
        offers.findViewHolderForAdapterPosition(2).itemView.performClick();
        screen.findViewById(R.id.member_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // An order number exists, yet the user's ismember flag is still 0.
        assertNotNull(server.lastOrderNo());
        assertEquals(0, api().getUserInfo().blockingFirst().getData().getIsmember());
        Dialog retention = ShadowDialog.getLatestDialog();
        List<String> shown = texts(retention.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("￥10") && shown.contains("季度会员"));
        // Dismissed so that the next latest dialog is the one the back button opens.
        retention.dismiss();

        // leaving offers the first offer's discount once
        screen.findViewById(R.id.member_back).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        // The leave dialog shows 7 and the screen stays open.
        assertTrue(texts(leave.getWindow().getDecorView()).contains("7"));
        assertFalse(screen.isFinishing());
    }
}
