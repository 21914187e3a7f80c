// Stands in for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions) under the obfuscated name d.c.a.g.g_2.
package d.c.a.g;

import com.bumptech.glide.request.RequestOptions;

public class g_2 {
    public RequestOptions options = new RequestOptions();

    public g_2 a(int size) {
        options = options.override(size);
        return this;
    }

    public g_2 a(int width, int height) {
        options = options.override(width, height);
        return this;
    }
}
