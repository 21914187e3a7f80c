// Stands in for the image slider library's SliderViewAdapter: the pages a SliderView shows.
package slider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter {
    public abstract int getCount();

    public abstract View getView(ViewGroup parent, int position);
}
