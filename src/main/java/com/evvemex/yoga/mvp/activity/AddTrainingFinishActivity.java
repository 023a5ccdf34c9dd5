/*
 * Shows a just-joined training from the AddTrainBean.DataBean that start() puts in the intent. The
 * start button turns the joined training's detail into a hall list bean and opens
 * FaceYogaHallDetailsActivity with it.
 */
package com.evvemex.yoga.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.base.BaseActivity;
import com.evvemex.yoga.mvp.bean.AddTrainBean;
import com.evvemex.yoga.mvp.bean.FaceYogaHallBean;

/**
 * A training was joined: its first course, and the way to practise it.
 */
public class AddTrainingFinishActivity extends BaseActivity {

    public static void start(Activity activity, AddTrainBean.DataBean data) {
        Intent intent = new Intent(activity, AddTrainingFinishActivity.class);
        // The bean travels as a Serializable extra under "data" and is read back below with
        // getSerializableExtra and the same key.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_training_finish;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        AddTrainBean.DataBean data = (AddTrainBean.DataBean) getIntent().getSerializableExtra("data");
        // Without data or its detail the screen keeps its layout texts and the start button gets
        // no listener, so tapping it does nothing.
        if (data == null || data.getDetail() == null) {
            return;
        }
        AddTrainBean.DataBean.DetailBean detail = data.getDetail();
        ((TextView) findViewById(R.id.finish_name)).setText("已加入训练：" + detail.getName());
        ((TextView) findViewById(R.id.finish_info)).setText("共" + detail.getCollection() + "节，" + detail.getDuration() + "分钟，" + detail.getStudy_num() + "人在练");
        findViewById(R.id.finish_start).setOnClickListener(v -> {
            // FaceYogaHallDetailsActivity.start takes a hall list bean, so the detail is copied
            // field by field; a field added to the detail must also be copied here to reach that
            // page.
            FaceYogaHallBean.DataBean.ListBean bean = new FaceYogaHallBean.DataBean.ListBean();
            bean.setId(detail.getId());
            bean.setName(detail.getName());
            // The hall bean keeps duration as text, so a duration of 15 becomes "15".
            bean.setDuration(String.valueOf(detail.getDuration()));
            bean.setCollection(detail.getCollection());
            bean.setStudy_num(detail.getStudy_num());
            bean.setSuggest(detail.getSuggest());
            bean.setShare_image(detail.getShare_image());
            bean.setEffect(detail.getEffect());
            bean.setTrain_collection_id(detail.getTrain_collection_id());
            bean.setVideo_url(detail.getVideo_url());
            bean.setImage(detail.getImage());
            // The data's type and a fixed source label go along with the bean.
            FaceYogaHallDetailsActivity.start(this, bean, data.getType(), "应用内训练支付");
        });
    }
}
