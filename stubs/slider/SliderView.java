// Stands in for the image slider library's SliderView: shows the adapter's pages one at a time, swiped sideways.
package slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends ViewPager {
    public SliderView(Context context) {
        super(context);
    }

    public void setSliderAdapter(final SliderViewAdapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = adapter.getView(container, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
    }
}
