/*
 * Plays a frame-by-frame animation, described by an XML resource of item elements, in an
 * ImageView. It keeps only the compressed bytes of each frame and decodes bitmaps one step ahead.
 * playFrames parses the resource into Frame records, delivers the list through a Handler on the
 * main looper, runs onLoaded, and then calls showFrame at index 0. Each showFrame call displays
 * one frame, schedules a timer for that frame's duration and decodes the next frame. The loaded
 * flag lets whichever of those two steps finishes second move on to the next index, so advancing
 * waits for both the delay and the decode.
 */
package com.evvemex.yoga.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FrameAnimator {

    /**
     * Holds one frame: data is the raw image bytes, drawable is the decoded bitmap while the frame
     * is near the screen, and duration is in milliseconds.
     */
    public static class Frame{
        Drawable drawable;
        byte[] data;
        int duration;
        /**
         * Handshake flag between the timer and the decode step; whichever side finds it already
         * true shows the frame.
         */
        boolean loaded = false;
    }
    public interface OnFramesLoadedListener{
        void onFramesLoaded(List<Frame> frames);
    }
    /**
     * index must be in range, and for index > 0 the frame's drawable must already have been
     * decoded by the previous call's decode step.
     */
    private static void showFrame(final List<Frame> frames, final ImageView view, final Runnable onFinished , final int index){
        final Frame frame = frames.get(index);
        // Frame 0 has no earlier call to decode it in advance, so its bitmap is decoded here.
        if(index == 0){
            frame.drawable = new BitmapDrawable(view.getContext().getResources(), BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length));
        }else{
            // The previous frame has just been replaced on screen, so its bitmap is recycled and
            // its flag is reset.
            Frame lastFrame = frames.get(index - 1);
            ((BitmapDrawable)lastFrame.drawable).getBitmap().recycle();
            lastFrame.drawable = null;
            lastFrame.loaded = false;
        }
        view.setImageDrawable(frame.drawable);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the view now shows some other drawable, something replaced this frame, so the
                // chain stops and onFinished is never called.
                if (view.getDrawable() == frame.drawable) {
                    if (index + 1 < frames.size()) {
                        Frame next = frames.get(index + 1);
                        // If the next bitmap is already decoded, advance now; otherwise set the
                        // flag so the decode step advances when it finishes.
                        if(next.loaded)
                            showFrame(frames, view, onFinished, index + 1);
                        else
                            next.loaded = true;
                    } else {
                        // onFinished runs after the last frame's full duration, only if that frame
                        // is still on screen.
                        if (onFinished != null)
                            onFinished.run();
                    }
                }
            }
        }, frame.duration);
        // Decodes the next frame's bytes and then applies the same flag check as the timer, so the
        // later of the two steps advances.
        if(index + 1 < frames.size()){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Frame nextFrame = frames.get(index + 1);
                    nextFrame.drawable = new BitmapDrawable(view.getContext().getResources(), BitmapFactory.decodeByteArray(nextFrame.data, 0, nextFrame.data.length));
                    if (nextFrame.loaded)
                        showFrame(frames, view, onFinished, index + 1);
                    else
                        nextFrame.loaded = true;
                }
            }).run();
        }
    }
    private static void startAnimation(final List<Frame> frames, final ImageView view, final Runnable onFinished){
        showFrame(frames, view, onFinished, 0);
    }

    /**
     * Both callbacks are optional; onLoaded runs on the main thread after parsing and before the
     * first frame is shown.
     */
    public static void playFrames(int resourceId, final ImageView view, final Runnable onLoaded, final Runnable onFinished){
        loadFrames(resourceId, view.getContext(), frames -> {
            if(onLoaded != null)
                onLoaded.run();
            startAnimation(frames, view, onFinished);
        });
    }

    private static void loadFrames(int resourceId, final Context ctx, final OnFramesLoadedListener listener){
        parseFrames(resourceId, ctx, listener);
    }

    private static void parseFrames(int resourceId, final Context ctx, final OnFramesLoadedListener listener){
        new Thread(() -> {
            final List<Frame> frames = new ArrayList<>();
            Resources res = ctx.getResources();
            XmlResourceParser parser = res.getXml(resourceId);
            try {
                int eventType = parser.getEventType();
                // Walks the parser events; only START_TAG events for item build frames, and all
                // other events are skipped.
                while(eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            if (parser.getName().equals("item")) {
                                // An item with no drawable attribute leaves data null in its
                                // Frame.
                                byte[] data = null;
                                // Items without a duration attribute last 1000 ms.
                                int duration = 1000;
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    if (parser.getAttributeName(i).equals("drawable")) {
                                        // A reference attribute reads as "@" followed by the
                                        // numeric id, so the first character is dropped and the
                                        // rest is parsed as a resource id.
                                        int id = Integer.parseInt(parser.getAttributeValue(i).substring(1));
                                        InputStream in = ctx.getResources().openRawResource(id);

                                        data = IOUtils.toByteArray(in);
                                    } else if (parser.getAttributeName(i).equals("duration")) {
                                        duration = parser.getAttributeIntValue(i, 1000);
                                    }
                                }
                                Frame frame = new Frame();
                                frame.data = data;
                                frame.duration = duration;
                                frames.add(frame);
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            }  catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            // Delivery is posted to the main looper so that the listener and the start of the
            // animation run on the UI thread.
            Handler handler = new Handler(ctx.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null)
                        listener.onFramesLoaded(frames);
                }
            });
        }).run();
    }
}
