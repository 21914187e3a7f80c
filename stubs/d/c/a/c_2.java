// Stands in for Glide's entry and RequestManager (com.bumptech.glide.Glide / RequestManager) under the obfuscated name d.c.a.c_2.
package d.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class c_2 {
    private final RequestManager manager;

    private c_2(RequestManager manager) {
        this.manager = manager;
    }

    public static c_2 a(Context context) {
        return new c_2(Glide.with(context));
    }

    public l_2<Bitmap> d() {
        return new l_2<>(manager.asBitmap());
    }

    public l_2<Drawable> a(String url) {
        return new l_2<>(manager.load(url));
    }
}
