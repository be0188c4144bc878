// Stand-in for a utility library's size helper (obfuscated name): a(dp) turns dp into pixels.
package f.d.a.a;

import org.litepal.LitePalApplication;

public class r {
    public static int a(float dp) {
        return (int) (dp * LitePalApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
