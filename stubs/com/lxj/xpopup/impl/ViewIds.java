// Part of the XPopup 2.x stand-in (com.lxj.xpopup): a layout the app passes as bindLayoutId names its
// views with XPopup's ids (tv_title, tv_content, tv_cancel, tv_confirm, tv_text, iv_image); the
// stand-in has no resources, so it finds them by name among the app's ids.
package com.lxj.xpopup.impl;

import android.view.View;

final class ViewIds {

    private ViewIds() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : (T) root.findViewById(id);
    }
}
