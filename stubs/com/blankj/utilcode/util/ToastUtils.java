// Stand-in for a utility library's toast helper (obfuscated member names): c and d show a short toast.
package com.blankj.utilcode.util;

import android.widget.Toast;

import org.litepal.LitePalApplication;

public class ToastUtils {
    public static void c(CharSequence text) {
        Toast.makeText(LitePalApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void d(CharSequence text) {
        c(text);
    }
}
