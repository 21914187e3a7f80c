// Stands in for Paginate's callbacks (com.paginate.Paginate.Callbacks) under the obfuscated name d.h.a_2.a_3.
package d.h.a_2;

import com.paginate.Paginate;

public interface a_3 extends Paginate.Callbacks {
    void a();

    boolean b();

    boolean c();

    @Override
    default void onLoadMore() {
        a();
    }

    @Override
    default boolean isLoading() {
        return b();
    }

    @Override
    default boolean hasLoadedAllItems() {
        return c();
    }
}
