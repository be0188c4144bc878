// Stand-in for an image-loading library (obfuscated name): d(context).a(bytes).a(view) decodes the bytes into the view.
package f.e.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class b {
    public Context context;
    public byte[] bytes;

    public b(Context context) {
        this.context = context;
    }

    public static b d(Context context) {
        return new b(context);
    }

    public b a(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    public void a(ImageView view) {
        view.setImageBitmap(bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
