/*
 * Shows one saved face record: an image loaded from a server-relative path and its creation time,
 * both given as intent extras by launch. Back closes the screen. The jump_magic button opens
 * PhotoActivity and closes this screen, so the finished record does not stay in the back stack.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.util.StatsUtils;

/**
 * 拍摄-结束
 */
public class PhotoRecordFinishActivity extends BaseActivity {

    @BindView(R.id.record_img)
    ImageView recordImg;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.jump_magic)
    TextView jumpMagic;
    @BindView(R.id.jump_face_yoga)
    TextView jumpFaceYoga;
    /**
     * Server-relative image path, taken from the "url" extra.
     */
    private String recordUrl = "";
    private String recordDate = "";

    /**
     * The "url" and "time" keys must match the ones initView reads.
     */
    public static void launch(Activity activity,String url,String datetime) {
        Intent intent = new Intent(activity, PhotoRecordFinishActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("time",datetime);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // 显示记录的图片和时间
        if (getIntent() != null){
            // getStringExtra returns null when an extra is missing, which replaces the
            // empty-string defaults.
            recordUrl = getIntent().getStringExtra("url");
            recordDate = getIntent().getStringExtra("time");

        }
        // With a null date, setText shows empty text.
        recordTime.setText(recordDate);
        // The stored path is relative, so it is appended to a fixed server base before loading.
        Glide.with(this)
                .load("http://www.app-server.example/"+recordUrl)
                .placeholder(R.color.black_1A)
                .error(R.mipmap.bg_pic_def)
                .centerCrop()
                .into(recordImg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_record_finish;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsUtils.pausePage(this);
        StatsUtils.endPage(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatsUtils.resumePage(this);
        StatsUtils.startPage(this);
    }

    @OnClick({R.id.fl_back, R.id.jump_magic})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.fl_back) {
            finish();
        } else if (id == R.id.jump_magic) {
            // finish after starting the next screen so Back from PhotoActivity skips this record.
            PhotoActivity.start(this);
            finish();
        }
    }
}
