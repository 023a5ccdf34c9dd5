/*
 * Walks a view tree depth-first in child order, either to join every non-blank TextView text or to
 * find the first TextView with a given text. Both stop at any view that is not VISIBLE, so a GONE
 * or INVISIBLE parent hides its whole subtree even when the children are VISIBLE themselves.
 */
package com.evvemex.yoga.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a user can see in a view tree (shown TextViews, in layout order). */
public final class ScreenTexts {

    private ScreenTexts() {
    }

    /**
     * Joins with " | ": a tree holding "A" and "B  C" yields "A | B C"; an empty or hidden tree
     * yields an empty string.
     */
    public static String of(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return String.join(" | ", texts);
    }

    /** The shown TextView whose text is text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Text is trimmed before comparing, but inner whitespace is not collapsed as it is in
        // of(). A matching TextView wins before its children are checked, and otherwise the first
        // match in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each kept text is trimmed, and every run of whitespace, line breaks included, becomes one
     * space, so a two-line label reads as one segment.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replaceAll("\\s+", " "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
