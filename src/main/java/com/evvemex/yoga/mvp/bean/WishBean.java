/*
 * Response body holding a list of questions, each with its text and its own list of answer
 * options. Every level is Serializable, so the whole tree can be put into an Intent or Bundle. The
 * answer's checked flag is the only field with a setter, so it is the only value the code can
 * change after the object is filled.
 */
package com.evvemex.yoga.mvp.bean;

import com.evvemex.yoga.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Wish questionnaire: questions and their answers.
 */
public class WishBean extends BaseResponse implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        private List<AnswerBean> answer;

        public String getContent() {
            return content;
        }

        public List<AnswerBean> getAnswer() {
            return answer;
        }

        public static class AnswerBean implements Serializable {

            private int id;
            private String content;
            /**
             * Starts false, the Java default, unless the filled data sets it. setChecked is the
             * only way the code changes it afterwards.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
