// Stands in for Glide's Transition (com.bumptech.glide.request.transition.Transition) under the obfuscated name d.c.a.g.b.b_2.
package d.c.a.g.b;

import com.bumptech.glide.request.transition.Transition;

public class b_2<R> {
    public final Transition<? super R> transition;

    public b_2(Transition<? super R> transition) {
        this.transition = transition;
    }
}
