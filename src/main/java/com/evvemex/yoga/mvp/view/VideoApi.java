/*
 * Reports video playback and fetches the finish result: progress goes up as three strings, and a
 * play record goes up as two int ids and a time string.
 */
package com.evvemex.yoga.mvp.view;

import com.evvemex.yoga.base.BaseResponse;
import com.evvemex.yoga.mvp.bean.VideoFinishBean;

import io.reactivex.Observable;

public interface VideoApi {

    Observable<BaseResponse> postVideoProgress(String videoId,
                                               String progress,
                                               String mts);

    Observable<BaseResponse> postVideoRecord(int userId,
                                             int videoId,
                                             String time);

    /**
     * Takes no arguments, so no video id is passed with this call.
     */
    Observable<VideoFinishBean> getVideoFinish();


}
