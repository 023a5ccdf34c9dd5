// Stand-in for zzhoujay RichText's config (com.zzhoujay.richtext.RichTextConfig, JCenter only).
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class RichTextConfig {

    private RichTextConfig() {
    }

    public static final class RichTextConfigBuild {
        private final String source;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source == null ? "" : source;
        }

        /** Ties the text to tag, so RichText.clear(tag) lets it go. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            // This stub shows the HTML at once with Html.fromHtml and loads no images. RichText
            // loads img tags into the text.
            textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            RichText richText = new RichText(textView);
            if (tag != null) {
                RichText.bind(tag, richText);
            }
            return richText;
        }
    }
}
