// Stands in for Glide's RequestBuilder (com.bumptech.glide.RequestBuilder) under the obfuscated name d.c.a.l_2.
package d.c.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import d.c.a.g.a.f_2;
import d.c.a.g.g_2;

public class l_2<T> {
    private RequestBuilder<T> builder;

    l_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public l_2<T> a(String url) {
        builder = builder.load(url);
        return this;
    }

    public l_2<T> a(g_2 options) {
        builder = builder.apply(options.options);
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }

    public void a(f_2<T> target) {
        builder.into(target.target());
    }
}
