// Stand-in for zzhoujay RichText (com.zzhoujay.richtext, JCenter only): shows HTML in a TextView, with
// working links. Texts shown for a tag (bind) are let go by clear(tag), all of them by recycle().
package com.zzhoujay.richtext;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private TextView textView;

    RichText(TextView textView) {
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    static synchronized void bind(Object tag, RichText richText) {
        List<RichText> list = BOUND.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            BOUND.put(tag, list);
        }
        list.add(richText);
    }

    /** Lets go of every text shown for tag. */
    public static synchronized void clear(Object tag) {
        List<RichText> list = BOUND.remove(tag);
        if (list != null) {
            for (RichText richText : list) {
                richText.textView = null;
            }
        }
    }

    /** Lets go of every text shown so far. */
    public static synchronized void recycle() {
        for (Object tag : new ArrayList<>(BOUND.keySet())) {
            clear(tag);
        }
    }
}
