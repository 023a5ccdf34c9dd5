/*
 * Centered popup announcing a membership upgrade: it shows the new level in its title and loops a
 * PAG animation from the app assets. Views are bound in onCreate() and released in onDestroy(), so
 * the bound fields are usable only between the two. Confirm posts MessageEvent(13) through
 * EventBusUtils and then closes the popup, while cancel only closes it.
 */
package com.evvemex.yoga.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.LogUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

public class MemberSuccessOne extends CenterPopupView {
    @BindView(R.id.member_pag4)
    PAGImageView memberPag4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Unbinder unbinder;
    /**
     * Used only to read the app assets for the PAG file.
     */
    private final Activity activity;
    private final String level;

    public MemberSuccessOne(@NonNull Context context, Activity activity, String level) {
        super(context);
        this.activity = activity;
        this.level = level;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because until it runs every @BindView field is null.
        unbinder = ButterKnife.bind(this);
        // The level is appended as given, so a level of 'VIP2' shows 成功升级为VIP2.
        tvTitle.setText("成功升级为" + level);
        PAGFile pagFile4 = PAGFile.Load(activity.getAssets(), "member_pop_one_4.pag");
        memberPag4.setComposition(pagFile4);
        memberPag4.setRepeatCount(-1); // Set to -1 for infinite loop playback
        memberPag4.play();
    }

    @Override
    protected void onDismiss() {
        LogUtils.logInfo("MemberPopOne", "MemberPopOne onDismiss");
    }

    @Override
    protected void onShow() {
        super.onShow();
        LogUtils.logInfo("MemberPopOne", "MemberPopOne onShow");
    }

    @Override
    protected int getMaxHeight() {
        // Both size limits come from XPopupUtils, so the popup can grow to whatever bounds it reports for
        // this context.
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The event is posted before dismiss() is called, so subscribers receive it while
                // the popup is still closing.
                EventBusUtils.post(new MessageEvent(13));
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo("MemberPopOne", "MemberPopOne onDestroy");
        // ButterKnife.bind returns Unbinder.EMPTY when no binding exists, and that object has
        // nothing to undo. Setting unbinder to null afterwards keeps a repeated onDestroy() from
        // calling unbind() again, which would throw.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.success_one_member;
    }
}
