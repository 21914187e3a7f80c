// Stands in for Glide's bitmap target (com.bumptech.glide.request.target.CustomTarget) under the obfuscated name d.c.a.g.a.f_2.
package d.c.a.g.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import d.c.a.g.b.b_2;

public abstract class f_2<Z> {
    public abstract void a(Z resource, b_2<? super Z> transition);

    public void a(Drawable errorDrawable) {
    }

    public CustomTarget<Z> target() {
        return new CustomTarget<Z>() {
            @Override
            public void onResourceReady(Z resource, Transition<? super Z> transition) {
                a(resource, new b_2<Z>(transition));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                a(errorDrawable);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
    }
}
