// Stands in for the image slider library's SliderView: shows the adapter's page at the current position, one at a time.
package slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter adapter;
    private int position;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        showPage();
    }

    public int getCurrentPagePosition() {
        return position;
    }

    public void setCurrentPagePosition(int position) {
        this.position = position;
        showPage();
    }

    private void showPage() {
        removeAllViews();
        if (adapter != null && position < adapter.getCount()) {
            addView(adapter.getView(this, position));
        }
    }
}
