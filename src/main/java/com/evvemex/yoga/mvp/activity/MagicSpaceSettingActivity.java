/*
 * Shows a horizontal strip of photo tiles from the presenter's magic list, with a large preview of
 * the chosen photo, its 1-based position in tvOne and the total in tvTwo. The user can delete the
 * chosen photo after confirming. start passes a flag that initView reads as the starting
 * selectedIndex, and showMagic fills the adapter and, when that index is set, the preview. Tapping
 * a tile updates selectedIndex, selectedId and the highlighted tile. The right title button sends
 * selectedId to the presenter after a confirm dialog, and showFeedback then drops the entry at
 * selectedIndex and moves the selection to a neighbour.
 */
package com.evvemex.yoga.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseMvpActivity;
import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.view.MiscView;
import com.evvemex.yoga.presenter.MainPresenter;
import com.evvemex.yoga.util.EventBusUtils;
import com.evvemex.yoga.util.StatsUtils;
import com.evvemex.yoga.util.ToastUtils;
import com.evvemex.yoga.mvp.bean.LoginBean;
import com.evvemex.yoga.mvp.bean.MagicBean;
import com.evvemex.yoga.mvp.bean.SettingBean;
import com.evvemex.yoga.mvp.bean.UpdateBean;
import com.evvemex.yoga.mvp.bean.WishBean;
import com.evvemex.yoga.widget.MessageEvent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;
import com.zhouyou.recyclerview.adapter.HelperStateRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MagicSpaceSettingActivity extends BaseMvpActivity<MainPresenter> implements MiscView {

    @BindView(R.id.common_right_title)
    TextView commonRightTitle;
    @BindView(R.id.magic_recycler)
    RecyclerView magicRecycler;
    @BindView(R.id.common_middle_title)
    TextView commonMiddleTitle;
    @BindView(R.id.magic_img)
    SimpleDraweeView magicImg;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Created in initRecycler. showMagic and showFeedback both dereference it, so they rely on
     * initRecycler having run.
     */
    private HelperStateRecyclerViewAdapter<MagicBean.DataBean.ListBean> adapter;
    /**
     * Starts empty, so the delete guard sees size 0 before any data arrives. showMagic replaces it
     * with the response list, and showFeedback removes from it in place.
     */
    private List<MagicBean.DataBean.ListBean> magicList = new ArrayList<>();
    /**
     * Index into magicList of the chosen photo, with -1 meaning none. It drives the preview, the
     * counter (shown as index + 1) and which entry showFeedback removes.
     */
    private int selectedIndex = -1;
    /**
     * Id of the chosen photo, handed to the presenter when deletion is confirmed. It stays -1
     * until a photo is chosen or showMagic resolves the start index.
     */
    private int selectedId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_magic_setting;
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        magicRecycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The HelperStateRecyclerViewAdapter binds each photo tile; getEmptyView supplies the view shown when the list is empty.
        adapter = new HelperStateRecyclerViewAdapter<MagicBean.DataBean.ListBean>(this, R.layout.item_magic) {
            @Override
            public View getEmptyView(ViewGroup parent) {
                return mLInflater.inflate(R.layout.item_magic_square, parent, false);
            }

            @Override
            public View getErrorView(ViewGroup parent) {
                return null;
            }

            @Override
            public View getLoadingView(ViewGroup parent) {
                return null;
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            protected void HelperBindData(final HelperRecyclerViewHolder holder, final int position, final MagicBean.DataBean.ListBean bean) {
                // The host prefix is joined to the bean's face_image path, in the same form used
                // for the large preview.
                holder.setImageUrl(R.id.magic_img, "http://www.image-host.example/" + bean.getFace_image());
                ImageView img = holder.getView(R.id.magic_img);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        magicImg.setImageURI("http://www.image-host.example/" + bean.getFace_image());
                        // A tap copies this tile into the selection and records its layout
                        // position. It then rebinds every tile, so the old one loses its highlight
                        // and this one gains it.
                        selectedId = bean.getId();
                        selectedIndex = position;
                        tvOne.setText(String.valueOf(position + 1));
                        selectedLayoutPos = holder.getLayoutPosition();
                        notifyDataSetChanged();
                    }
                });
                // Compares the adapter position with selectedLayoutPos. Non-matching tiles get the
                // plain background and scale 1.0, which also resets recycled views that were once
                // highlighted. The match is scaled to 1.2 and clipped to a rounded outline.
                if (position != selectedLayoutPos) {
                    holder.setBackgroundColorRes(R.id.ll_other, R.drawable.bg_f4f8f8_stroke_5eb9b6);
                    img.setScaleX(1.0f);
                    img.setScaleY(1.0f);
                } else {
                    img.setScaleX(1.2f);
                    img.setScaleY(1.2f);
                    img.setClipToOutline(true);
                    img.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // The outline spans the view's current width and height with a corner
                            // radius of 50 px, recomputed whenever the outline is requested.
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 50);
                        }
                    });
                    holder.setBackgroundColorRes(R.id.ll_other, R.drawable.bg_ffecbf_stroke_dfb36d);
                }
            }
        };
        magicRecycler.setAdapter(adapter);
    }

    /**
     * flag becomes the initial selectedIndex. Pass -1 for no preselection or an index inside the
     * list: for example, 0 previews the first photo and shows 1 in the counter.
     */
    public static void start(Activity activity, int flag) {
        Intent intent = new Intent(activity, MagicSpaceSettingActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    /**
     * Layout position of the highlighted tile, set only by a tap. A selection given by the start
     * flag fills the preview but leaves this at -1, so no tile is enlarged until one is tapped.
     */
    private int selectedLayoutPos = -1;

    /**
     * 删除照片
     */
    private void showDeleteDialog() {
        // On confirm, the chosen photo's id is passed to the presenter's loadUserDetail. The
        // dialog uses the custom my_popup_confirm_pop layout.
        new XPopup.Builder(this).asConfirm("是否删除该照片",
                "删除以后照片无法恢复", "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.loadUserDetail(selectedId);
            }
        }, null, false, R.layout.my_popup_confirm_pop).show();
    }

    @Override
    public void initView() {
        commonMiddleTitle.setText("魔镜空间");
        commonRightTitle.setBackgroundResource(R.drawable.delete);
        // The presenter is created and attached before any request, so results come back to this
        // view.
        presenter = new MainPresenter();
        presenter.attachView(this, this);
        if (getIntent() != null) {
            // The default is the current -1, so a missing extra keeps no selection.
            selectedIndex = getIntent().getIntExtra("flag", selectedIndex);
        }
        presenter.loadMagicList();
        initRecycler();
    }

    @OnClick({R.id.common_back, R.id.common_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.common_right_title:
                // Deletion is refused with a toast when there are no photos or nothing is chosen,
                // so the dialog only opens once a selection exists.
                if (magicList == null || magicList.size() == 0) {
                    ToastUtils.showToast("暂无数据可删除");
                    return;
                }
                if (selectedIndex == -1) {
                    ToastUtils.showToast("请先点击选择图片！");
                    return;
                }
                showDeleteDialog();
                break;
        }
    }

    @Override
    public void showSetting(SettingBean bean) {

    }

    @Override
    public void showUpdate(UpdateBean bean) {

    }

    @Override
    public void showMagic(MagicBean bean) {
        // The list from the response replaces magicList. A null or empty list sets adapter state 2
        // and leaves both counters untouched.
        magicList = bean.getData().getList();
        if (magicList == null || magicList.size() == 0) adapter.setState(2);
        else {
            adapter.setListAll(magicList);
            // Uses selectedIndex from the start flag to fill the preview, id and counter; -1
            // leaves nothing chosen, and any other value outside the list would throw here.
            if (selectedIndex != -1) {
                magicImg.setImageURI("http://www.image-host.example/" + magicList.get(selectedIndex).getFace_image());
                selectedId = magicList.get(selectedIndex).getId();
                tvOne.setText(String.valueOf(selectedIndex + 1));
            }
            tvTwo.setText(String.valueOf(magicList.size()));
        }
    }

    @Override
    public void showLoginState(LoginBean bean) {

    }

    @Override
    public void showWishPosted(BaseResponse bean) {

    }

    @Override
    public void showWish(WishBean bean) {

    }

    @Override
    public void showShare(BaseResponse bean) {

    }

    @Override
    public void showFeedback(BaseResponse bean) {
        // Event codes 333 and 2 are posted before the list changes and 123 after it. 123 is posted
        // even when the list has emptied and finish was called.
        EventBusUtils.post(new MessageEvent(333));
        EventBusUtils.post(new MessageEvent(2));
        ToastUtils.showToast(bean.getMsg());
        // Removes the chosen entry, then keeps selectedIndex on a valid neighbour. With 3 photos
        // and index 2 removed, size becomes 2, the index equals the size and drops to 1. With
        // index 0 removed, it stays 0 and now points at the former second photo.
        magicList.remove(selectedIndex);
        tvTwo.setText(String.valueOf(magicList.size()));
        adapter.setListAll(magicList);
        if (magicList.size() > 0) {
            if (selectedIndex == magicList.size()) {
                selectedIndex = selectedIndex - 1;
            }
            selectedId = magicList.get(selectedIndex).getId();
            magicImg.setImageURI("http://www.image-host.example/" + magicList.get(selectedIndex).getFace_image());
            tvOne.setText(String.valueOf(selectedIndex + 1));
        } else {
            // When nothing is left, the screen closes instead of showing an empty preview.
            finish();
        }
        EventBusUtils.post(new MessageEvent(123));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stats tracking is paired: resume and start here, pause and end in onPause.
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);
    }
}
