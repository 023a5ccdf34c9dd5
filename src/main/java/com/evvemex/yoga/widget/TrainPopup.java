/*
 * Shows a bottom sheet with a replace action, a replace-all action and a member purchase entry;
 * the type given at construction decides which of them are visible. onCreate binds the views
 * through TrainPopup_ViewBinding before it applies the type. onViewClicked turns each click into
 * an event post, an activity start or a plain close, and every case dismisses the sheet. onDestroy
 * releases the binding.
 */
package com.evvemex.yoga.widget;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.mvp.activity.MemberCenterActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class TrainPopup extends BottomPopupView {
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_open_member)
    TextView tvOpenMember;
    @BindView(R.id.tv_replace_all)
    TextView tvReplaceAll;
    @BindView(R.id.tv_title_member)
    TextView tvTitleMember;
    @BindView(R.id.tv_dialog_back)
    TextView tvDialogBack;

    private Unbinder unbinder;
    /**
     * Defaults to -1; onCreate acts only on 1, 2 or 3.
     */
    private int type = -1;

    public TrainPopup(Context context) {
        super(context);
    }

    public TrainPopup(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_train;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        unbinder = ButterKnife.bind(this);

        // Type 1 shows only the replace entry. Type 2 adds the member title and the open-member
        // entry. Type 3 shows open-member and replace-all. Any other value, such as the default
        // -1, leaves the visibility from the layout untouched.
        switch (type) {
            case 1:
                tvReplace.setVisibility(View.VISIBLE);
                tvTitleMember.setVisibility(View.GONE);
                tvOpenMember.setVisibility(View.GONE);
                tvReplaceAll.setVisibility(View.GONE);
                break;
            case 2:
                tvReplace.setVisibility(View.VISIBLE);
                tvTitleMember.setVisibility(View.VISIBLE);
                tvOpenMember.setVisibility(View.VISIBLE);
                tvReplaceAll.setVisibility(View.GONE);
                break;
            case 3:
                tvReplace.setVisibility(View.GONE);
                tvTitleMember.setVisibility(View.GONE);
                tvOpenMember.setVisibility(View.VISIBLE);
                tvReplaceAll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getMaxHeight() {
        // Capped at 90% of the value from XPopupUtils.getAppHeight; for example 2000 gives 1800, with the cast
        // dropping any fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .9f);
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "TrainPopup onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "TrainPopup onShow");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped, and the field is nulled so unbind is not run a second time.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick({R.id.tv_dialog_back, R.id.tv_open_member,
            R.id.tv_replace, R.id.tv_replace_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_back:
                dismiss();
                break;
            case R.id.tv_open_member:
                // The cast needs an Activity context; the number and label are passed to
                // MemberCenterActivity as they are.
                MemberCenterActivity.start((Activity) getContext(), 2, "应用内训练支付");
                dismiss();
                break;
            case R.id.tv_replace:
                // Replace and replace-all post MessageEvent codes 4 and 6 through EventBusUtils;
                // the subscriber that receives them does the work, and the popup only closes.
                EventBusUtils.post(new MessageEvent(4));
                dismiss();
                break;
            case R.id.tv_replace_all:
                EventBusUtils.post(new MessageEvent(6));
                dismiss();
                break;
        }
    }
}
