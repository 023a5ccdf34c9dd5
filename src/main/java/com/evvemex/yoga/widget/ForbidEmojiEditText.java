/*
 * EditText that caps its length and rejects input with certain symbol and emoji characters. The
 * filters are installed only by the constructors that take an AttributeSet, so an instance made
 * with the one-argument constructor has neither limit.
 */
package com.evvemex.yoga.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvemex.yoga.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForbidEmojiEditText extends AppCompatEditText {


    public ForbidEmojiEditText(Context context) {
        super(context);
    }

    private void initFilters(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ForbidEmojiView);
//300为bookNameLen的默认值
        int bookNameLen = ta.getInt(R.styleable.ForbidEmojiView_bookNameLen, 300);
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The two surrogate-pair classes cover U+1F000–U+1F3FF and U+1F400–U+1F7FF, and
                // the third covers U+2600–U+27FF. The pattern is compiled again on each edit.
                Pattern p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher emoji = p.matcher(source);
                // find() looks anywhere in the inserted text, so pasting a string with even one
                // matching character drops the whole insertion. Returning "" rejects the change,
                // while null keeps it unchanged.
                if (emoji.find()) {
                    //不允许输入emoji表情
                    return "";
                }
                return null;
            }
        };
        // Android runs the filters in array order, so text is first cut to bookNameLen and then
        // checked for emoji.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(bookNameLen), emojiFilter});

    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilters(context, attrs);
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFilters(context, attrs);
    }
}
