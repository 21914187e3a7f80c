/*
 * Full-screen image viewer for a list of URLs taken from the intent, starting at the given index.
 * Pinch gestures scale the image. The previous, next and close buttons each have their own
 * listener; the first two change currentIndex and call showImage. showImage loads the bitmap with
 * Glide into PinchZoomImageTarget.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.vitline.app.android.R;

import java.util.List;

public class PinchZoom extends AppCompatActivity {
    ImageView imageView;
    int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinch_zoom);
        List<String> urls = getIntent().getStringArrayListExtra("urls");
        // index defaults to 0, and must lie within urls or the first get throws.
        currentIndex = getIntent().getIntExtra("index", 0);
        imageView = findViewById(R.id.zoom_image);
        final ScaleGestureDetector detector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale is the current one times the gesture factor, clamped to 1–5. 4.5 ×
                // 1.2 = 5.4 becomes 5, and 0.9 × 0.8 = 0.72 becomes 1.
                float scale = Math.max(1f, Math.min(imageView.getScaleX() * d.getScaleFactor(), 5f));
                // Only X scale is read back, so X and Y are always set together to keep them
                // equal.
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        // Every touch on the image goes to the scale detector.
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        findViewById(R.id.zoom_previous).setOnClickListener(new PreviousImageClickListener(this, urls));
        findViewById(R.id.zoom_next).setOnClickListener(new NextImageClickListener(this, urls));
        findViewById(R.id.zoom_close).setOnClickListener(new ClosePinchZoomClickListener(this));
        showImage(urls.get(currentIndex));
    }

    void showImage(String url) {
        Glide.with(this).asBitmap().load(url).into(new PinchZoomImageTarget(this));
    }
}
