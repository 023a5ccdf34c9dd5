/*
 * Holds the same EditText it is attached to; only afterTextChanged acts, removing every match of
 * the pattern.
 */
package com.evvemex.yoga.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入过滤：输入框里匹配 regex 的字符随输随删，光标留在原处。
 */
public class RegexTextWatcher implements TextWatcher {

    private final EditText editText;
    private final Pattern pattern;

    public RegexTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        // The regex is compiled once here, so an invalid pattern throws at construction.
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String kept = pattern.matcher(text).replaceAll("");
        if (kept.equals(text)) {
            return;
        }
        // Moves the cursor left by the number of removed characters: typing a banned character at
        // the end of "abcd" puts the cursor at 5, and it becomes 4.
        int cursor = editText.getSelectionEnd() - (text.length() - kept.length());
        // setText 会再次回到这里，那时已没有可删的字符
        editText.setText(kept);
        // Clamped to 0..length, because characters removed after the cursor, for example from a
        // paste, are subtracted too.
        editText.setSelection(Math.max(0, Math.min(cursor, editText.length())));
    }
}
