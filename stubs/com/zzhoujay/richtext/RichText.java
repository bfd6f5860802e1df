// Stand-in for com.zzhoujay.richtext (not served by the registry). App.onCreate sets the cache
// folder; screens render HTML into a TextView (Html.fromHtml, no image loading) bound to a tag
// (their activity) and clear that tag's texts when they close.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RichText {
    private static File sCacheDir;
    private static final Map<Object, List<TextView>> sBound = new HashMap<>();

    private RichText() {
    }

    public static void initCacheDir(Context context) {
        sCacheDir = new File(context.getCacheDir(), "richText");
        sCacheDir.mkdirs();
    }

    public static Config from(String html) {
        return new Config(html);
    }

    /** Drops what was rendered for this tag. */
    public static void clear(Object tag) {
        List<TextView> views = sBound.remove(tag);
        if (views != null) {
            for (TextView view : views) {
                view.setText(null);
            }
        }
    }

    /** The options of one rendering, chained as the library's builder. */
    public static final class Config {
        private final String html;
        private Object tag;

        Config(String html) {
            this.html = html;
        }

        public Config bind(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignored here, as are autoFix and showBorder; the library applies them to the images it
         * loads.
         */
        public Config size(int width, int height) {
            return this;
        }

        public Config autoFix(boolean autoFix) {
            return this;
        }

        public Config showBorder(boolean showBorder) {
            return this;
        }

        @SuppressWarnings("deprecation")
        public void into(TextView textView) {
            textView.setText(Html.fromHtml(html));
            if (tag != null) {
                sBound.computeIfAbsent(tag, k -> new ArrayList<>()).add(textView);
            }
        }
    }
}
