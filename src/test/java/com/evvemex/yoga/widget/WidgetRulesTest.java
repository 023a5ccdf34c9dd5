/*
 * Robolectric checks on app widgets and helpers. It covers ForbidEmojiEditText built with a
 * bookNameLen attribute, RegexTextWatcher attached to it, CacheUtils sizing and clearing the
 * application cache directory, and SelectPopup posting a MessageEvent on EventBus when an option
 * is clicked. Each test builds its own Activity or uses the application context. The EventBus
 * receiver is unregistered in a finally block, so a failing assertion does not leave it
 * subscribed.
 */
package com.evvemex.yoga.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvemex.yoga.R;
import com.evvemex.yoga.util.EventBusUtils;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The input rules of the name field, the cache size shown and cleared in settings, and the photo chooser's answer. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void forbidEmojiEditTextDropsChunksWithEmojiAndKeepsTheLengthLimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // bookNameLen arrives as 5 through a built AttributeSet; the second half of the test
        // checks that limit.
        ForbidEmojiEditText editText = new ForbidEmojiEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.bookNameLen, "5").build());

        // Each append is a separate edit, so a chunk holding an emoji is dropped whole. The second
        // chunk, an ideograph plus a surrogate pair, and the third, a single BMP symbol, both
        // vanish, leaving only the first chunk.
        editText.getText().append("瑜伽");
        editText.getText().append("好\uD83D\uDE00");
        editText.getText().append("\u2600");
        assertEquals("瑜伽", editText.getText().toString());

        // With two characters kept and a limit of 5, only three of the six appended letters fit: 2
        // + 3 = 5.
        editText.getText().append("abcdef");
        assertEquals("瑜伽abc", editText.getText().toString());
    }

    @Test
    public void regexTextWatcherStripsWhatItsRegexMatches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ForbidEmojiEditText editText = new ForbidEmojiEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.bookNameLen, "10").build());
        // The pattern matches any character outside the CJK ideograph range. The watcher strips
        // the letter, space and digit from "小a美 1", leaving two ideographs with the cursor after
        // them at 2.
        editText.addTextChangedListener(new RegexTextWatcher(editText, "[^\u4E00-\u9FA5]"));

        editText.getText().append("小a美 1");

        assertEquals("小美", editText.getText().toString());
        assertEquals(2, editText.getSelectionEnd());
    }

    @Test
    public void cacheUtilsSizesTheCacheAndClearsItKeepingTheFolder() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File cacheDir = context.getCacheDir();
        // The nested folder checks that sizing counts subdirectories: 1024 + 2048 = 3072 bytes,
        // shown as 3.00KB.
        File nested = new File(cacheDir, "image_manager_disk_cache");
        nested.mkdirs();
        write(new File(cacheDir, "a.tmp"), 1024);
        write(new File(nested, "b.tmp"), 2048);

        assertEquals("3.00KB", CacheUtils.getTotalCacheSize(context));

        CacheUtils.clearAllCache(context);
        // An emptied cache is reported as "0K", a different format from the non-zero case. The
        // directory itself must remain but hold no entries, not even the nested folder.
        assertEquals("0K", CacheUtils.getTotalCacheSize(context));
        assertTrue(cacheDir.isDirectory());
        assertEquals(0, cacheDir.list().length);
    }

    @Test
    public void selectPopupTellsTheFaceAnalysisPageWhichSourceWasChosen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Receiver receiver = new Receiver();
        EventBusUtils.register(receiver);
        try {
            // SelectPopup is built with 1 as its second argument and shown through XPopup before
            // clickText searches its views.
            SelectPopup popup = new SelectPopup(activity, 1);
            new XPopup.Builder(activity).asCustom(popup).show();
            clickText(popup, "从相册选择");
            // Idling the main looper delivers what the click posted before the receiver is
            // checked; exactly one event, with code 555, is expected.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, receiver.codes.size());
            assertEquals(555, (int) receiver.codes.get(0));
        } finally {
            EventBusUtils.unregister(receiver);
        }
    }

    /**
     * Clicks every TextView in the tree whose text equals text, not only the first, and checks no
     * visibility, unlike ScreenTexts.find.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Writes the given count of zero bytes, so the file is exactly that size for the cache total.
     */
    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    public static class Receiver {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            codes.add(event.getCode());
        }
    }
}
