/*
 * Models a message with a body block (title, text, ticker, sound and open behaviour), a
 * display_type, an extra block holding only type, and msg_id. Unlike the other beans in this
 * package, it neither extends BaseResponse nor implements Serializable, so it carries no shared
 * reply fields and cannot go through Java serialization as is.
 */
package com.evvemex.yoga.mvp.bean;

public class UmengClickBean {

    private BodyBean body;
    private String display_type;
    /**
     * Null until set, so reading getExtra().getType() needs a check first.
     */
    private ExtraBean extra;
    private String msg_id;

    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public static class BodyBean {
        /**
         * activity and after_open are plain strings; nothing here resolves them to a screen or an
         * action.
         */
        private String activity;
        private String after_open;
        /**
         * Kept as a string, not a boolean, so callers compare its text.
         */
        private String play_sound;
        private String text;
        private String ticker;
        private String title;

        public String getActivity() {
            return activity;
        }

        public String getAfter_open() {
            return after_open;
        }

        public String getPlay_sound() {
            return play_sound;
        }

        public String getText() {
            return text;
        }

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setPlay_sound(String play_sound) {
            this.play_sound = play_sound;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds a single type string, the only extra key this class reads.
     */
    public static class ExtraBean {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
