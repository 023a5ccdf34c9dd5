// Stand-in for libpag's PAGImageView (org.libpag; the real one renders frames through native
// libpag.so). It draws a plain placeholder and keeps the play state: play() runs the composition's
// duration once per repeat on the main looper and tells the listeners of start, repeat and end.
package org.libpag;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    /** How many times play() runs the composition; 0 or less loops forever. */
    private int repeatCount = 1;
    private int playedCount;
    private boolean playing;

    private final Runnable cycleEnd = new Runnable() {
        @Override
        public void run() {
            playedCount++;
            if (repeatCount > 0 && playedCount >= repeatCount) {
                playing = false;
                for (PAGImageViewListener l : new ArrayList<>(listeners)) {
                    l.onAnimationEnd(PAGImageView.this);
                }
                return;
            }
            for (PAGImageViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationRepeat(PAGImageView.this);
            }
            handler.postDelayed(this, cycleMillis());
        }
    };

    public PAGImageView(Context context) {
        this(context, null);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the composition (a placeholder here); a null one stops playing and clears the view. */
    public void setComposition(PAGComposition newComposition) {
        if (playing) {
            handler.removeCallbacks(cycleEnd);
            playing = false;
            for (PAGImageViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationCancel(this);
            }
        }
        composition = newComposition;
        setBackgroundColor(newComposition == null ? Color.TRANSPARENT : 0xFFEEEEEE);
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** Starts playing from the first frame; does nothing without a composition or while playing. */
    public void play() {
        if (composition == null || playing) {
            return;
        }
        playing = true;
        playedCount = 0;
        for (PAGImageViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        handler.postDelayed(cycleEnd, cycleMillis());
    }

    public void addListener(PAGImageViewListener listener) {
        listeners.add(listener);
    }

    private long cycleMillis() {
        return Math.max(1L, composition.duration() / 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view that left the window renders no more frames.
        handler.removeCallbacks(cycleEnd);
        playing = false;
    }

    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        /**
         * This stub never calls onAnimationUpdate; libpag calls it on each frame it renders.
         */
        void onAnimationUpdate(PAGImageView view);
    }
}
