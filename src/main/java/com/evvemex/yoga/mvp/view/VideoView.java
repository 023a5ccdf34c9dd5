/*
 * Takes VideoApi's three results, in the same order as its calls.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.VideoFinishBean;

public interface VideoView {
    void showVideoProgress(BaseResponse data);

    void showVideoRecord(BaseResponse data);

    void showVideoFinish(VideoFinishBean data);
}
