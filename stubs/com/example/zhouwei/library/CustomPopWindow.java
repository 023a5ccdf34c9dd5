// Stand-in for pinguo-zhouwei CustomPopwindow (com.example.zhouwei.library.CustomPopWindow, JitPack only):
// a PopupWindow around the caller's view, shown below an anchor.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /** Closes the popup (the library spells it so). */
    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private boolean focusable = true;
        private boolean outsideTouchable = true;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            View view = contentView != null ? contentView : new View(context);
            PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            // Outside touches only reach a PopupWindow that has a background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(outsideTouchable);
            return new CustomPopWindow(window);
        }
    }
}
