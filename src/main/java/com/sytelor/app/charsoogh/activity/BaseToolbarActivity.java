/*
 * Base activity for screens with a custom toolbar; it forces a Persian locale into the activity
 * context, a black status bar and portrait orientation. onCreate creates the AppPreferences stored
 * in settings. The other methods read it for the primary color, toolbar style and logo, so they
 * must run after onCreate. setupToolbar inflates one of three toolbar layouts into toolbar_ll, and
 * onBackPressed closes an open search card before leaving the screen. showLoading, hideLoading and
 * showError switch between the loading_ll and error_ll panels of the current content layout.
 */
package com.sytelor.app.charsoogh.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.charsoogh.utils.AppPreferences;

import ir.vitline.app.android.R;

import java.util.Locale;

public class BaseToolbarActivity extends AppCompatActivity {
    /**
     * Created in onCreate right after super.onCreate, and null before that.
     */
    public AppPreferences settings;

    /**
     * True while the search card is shown; onBackPressed clears it when it closes the card.
     */
    public boolean searchOpen = false;
    /**
     * Holds the toolbar inflated by the last setupToolbar call. It is null if setupToolbar was
     * never called, and then back presses go straight to the default handling.
     */
    View toolbarView;

    // The app always runs in Persian regardless of the device locale.
    private Context applyLocale(Context context) {
        AppPreferences appPrefs = new AppPreferences(context);

        Locale defLocale = Locale.ENGLISH;
        Locale locale = new Locale("fa");

        // setDefault changes the process-wide default locale, so formatting that uses the default
        // locale also becomes Persian, not just resource lookups.
        Locale.setDefault(locale);
        // Strictly above N means API 25 and up get a new configured context. API 24 and below fall
        // through to the in-place legacy update and keep the original context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            return createLocaleContext(context, locale);
        }
        updateLegacyLocale(context, locale);

        return context;
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private Context createLocaleContext(Context context, Locale locale) {
        // Copies the configuration so the new context gets the locale without altering the base
        // context's configuration object.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private Context updateLegacyLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Writes into the live Resources configuration, so the change is seen by everything
        // sharing these resources.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before any view exists, makes every string lookup of the
        // activity use the forced locale.
        super.attachBaseContext(applyLocale(newBase));
    }


    /**
     * Expects setupToolbar to have already placed a toolbar containing search_iv inside
     * toolbar_ll.
     */
    public void hideSearchButton() {
        LinearLayout toolbar_ll = findViewById(R.id.toolbar_ll);
        toolbar_ll.findViewById(R.id.search_iv).setVisibility(View.GONE);
        toolbar_ll.findViewById(R.id.search_iv).setEnabled(false);
        toolbar_ll.findViewById(R.id.search_iv).setClickable(false);
    }


    /**
     * The footer is optional; when the layout has one, a click runs a FinishClickListener built on
     * this activity.
     */
    public void bindFooter() throws Exception {
        LinearLayout footerContainer = findViewById(R.id.footerContainer);
        if (footerContainer != null) {
            footerContainer.setOnClickListener(new FinishClickListener(this));
        }
    }

    public void showLoading() {
        try {
            ProgressBar progress = findViewById(R.id.progressBar);
            if (progress != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The primary color is stored without the leading '#'; for example "2196F3"
                    // becomes "#2196F3". Tint lists need API 21, so older devices keep the default
                    // tint.
                    progress.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
                    progress.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
                }
            }
            // Views are looked up in the current content layout. If one is missing, the exception
            // is caught and the remaining steps in the try are skipped.
            findViewById(R.id.error_ll).setVisibility(View.GONE);
            findViewById(R.id.loading_ll).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {

        // While the search card is open, one back press only closes it and restores the search
        // icon; the next press leaves normally.
        if (toolbarView != null) {
            if (searchOpen) {

                ImageView search_ImageView = toolbarView.findViewById(R.id.search_iv);
                search_ImageView.setImageResource(R.drawable.search_ic);

                toolbarView.findViewById(R.id.card_search).setVisibility(View.GONE);
                searchOpen = false;
            } else
                super.onBackPressed();
        } else
            super.onBackPressed();


    }

    /**
     * settings must exist before any method here that reads the primary color or toolbar style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        settings = new AppPreferences(this);

        Window window = this.getWindow();
        // Clearing translucent status and adding DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        // Locks every subclass to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }


    /**
     * Hides both panels so the content shows; missing views are ignored the same way as in
     * showLoading.
     */
    public void hideLoading() {
        try {
            findViewById(R.id.error_ll).setVisibility(View.GONE);
            findViewById(R.id.loading_ll).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    public void setupToolbar(Context context, String title, String subtitle) {
        // The style string picks the layout: "material" matches case-sensitively, "sharp" matches
        // ignoring case, and any other value gets final_toolbar.
        if (settings.getToolbarStyle().equals("material")) {
            toolbarView = LayoutInflater.from(context).inflate(R.layout.material_toolbar, null, false);

            // Coloring, the logo and the search wiring are applied only when the inflated layout
            // has search_iv.
            if ((toolbarView.findViewById(R.id.search_iv) != null)) {
                toolbarView.findViewById(R.id.search_iv).setOnClickListener(new SearchToggleClickListener(this));
                ((ImageView) toolbarView.findViewById(R.id.search_iv)).setColorFilter(Color.parseColor("#ffffff"));
                ((LinearLayout) toolbarView.findViewById(R.id.toolbar_main)).setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
                ((CardView) toolbarView.findViewById(R.id.goForSearch)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

                ImageView logoview = toolbarView.findViewById(R.id.logo_toolbar);
                // override(150) asks Glide to load the logo at 150 by 150 pixels.
                Glide.with(this).load(settings.getLogoUrl()).apply(new RequestOptions().override(150)).into(logoview);


                EditText search_edt = toolbarView.findViewById(R.id.search_edt);
                search_edt.setOnEditorActionListener(new MaterialSearchEditorActionListener(this, search_edt));
            }

            LinearLayout toolbar_ll = findViewById(R.id.toolbar_ll);
            // Clearing first means a repeated call replaces the previous toolbar rather than
            // stacking a second one.
            if ((toolbar_ll.getChildCount() > 0)) {
                toolbar_ll.removeAllViews();
            }
            toolbar_ll.addView(toolbarView, 0);

            // A null title keeps the layout's own text. A non-null title expects a non-null
            // subtitle, and an empty subtitle hides the subtitle row.
            if ((title != null)) {

                TextView title_tv = toolbarView.findViewById(R.id.title_tv);
                TextView subtitle_tv = toolbarView.findViewById(R.id.subtitle_tv);

                title_tv.setText(title);
                if ((subtitle.length() > 0)) {
                    subtitle_tv.setText(subtitle);
                } else {
                    subtitle_tv.setVisibility(View.GONE);
                }
            }
            // The spacer listener is added only when the content layout has an inv_tool view to
            // size.
            if ((toolbarView != null) && (findViewById(R.id.inv_tool) != null)) {
                toolbarView.getViewTreeObserver().addOnGlobalLayoutListener(new MaterialToolbarLayoutListener(this));
            }
        } else {
            if (settings.getToolbarStyle().equalsIgnoreCase("sharp")) {

                // Sharp style uses a white bar, puts the primary color on the icons, search card
                // and title, and shows no subtitle.
                toolbarView = LayoutInflater.from(context).inflate(R.layout.toolbar_sharp, null, false);

                if ((toolbarView.findViewById(R.id.search_iv) != null)) {
                    toolbarView.findViewById(R.id.search_iv).setOnClickListener(new SharpSearchToggleClickListener(this));
                    // A missing toolbar_main is tolerated here, but the lines after this try are
                    // not guarded.
                    try {
                        ((LinearLayout) toolbarView.findViewById(R.id.toolbar_main)).setBackgroundColor(Color.parseColor("#ffffff"));
                    } catch (Exception ignored) {
                    }
                    ((ImageView) toolbarView.findViewById(R.id.search_iv)).setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()));
                    ((ImageView) toolbarView.findViewById(R.id.city_iv)).setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()));
                    ((CardView) toolbarView.findViewById(R.id.goForSearch)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));


                    ImageView logoview = toolbarView.findViewById(R.id.logo_toolbar);
                    Glide.with(this).load(settings.getLogoUrl()).apply(new RequestOptions().override(150)).into(logoview);

                    EditText search_edt = toolbarView.findViewById(R.id.search_edt);
                    search_edt.setOnEditorActionListener(new SharpSearchEditorActionListener(this, search_edt));
                }
                LinearLayout toolbar_ll = findViewById(R.id.toolbar_ll);
                if ((toolbar_ll.getChildCount() > 0)) {
                    toolbar_ll.removeAllViews();
                }
                toolbar_ll.addView(toolbarView, 0);
                if ((title != null)) {

                    TextView title_tv = toolbarView.findViewById(R.id.title_tv);

                    title_tv.setText(title);
                    title_tv.setTextColor(Color.parseColor("#" + settings.getPrimaryColor()));
                }
                if ((toolbarView != null) && (findViewById(R.id.inv_tool) != null)) {
                    toolbarView.getViewTreeObserver().addOnGlobalLayoutListener(new SharpToolbarLayoutListener(this));
                }

            } else {
                // The fallback style loads no logo, and its optional secondaryToolbar strip takes
                // the primary color.
                toolbarView = LayoutInflater.from(context).inflate(R.layout.final_toolbar, null, false);

                if ((toolbarView.findViewById(R.id.search_iv) != null)) {
                    toolbarView.findViewById(R.id.search_iv).setOnClickListener(new FinalSearchToggleClickListener(this));
                    ((ImageView) toolbarView.findViewById(R.id.search_iv)).setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()));
                    ((ImageView) toolbarView.findViewById(R.id.city_iv)).setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()));
                    ((CardView) toolbarView.findViewById(R.id.goForSearch)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

                    EditText search_edt = toolbarView.findViewById(R.id.search_edt);
                    search_edt.setOnEditorActionListener(new SearchEditorActionListener(this, search_edt));
                }
                if ((toolbarView.findViewById(R.id.secondaryToolbar) != null)) {
                    ((LinearLayout) toolbarView.findViewById(R.id.secondaryToolbar)).setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
                }

                LinearLayout toolbar_ll = findViewById(R.id.toolbar_ll);
                if ((toolbar_ll.getChildCount() > 0)) {
                    toolbar_ll.removeAllViews();
                }
                toolbar_ll.addView(toolbarView, 0);
                if ((title != null)) {

                    TextView title_tv = toolbarView.findViewById(R.id.title_tv);
                    TextView subtitle_tv = toolbarView.findViewById(R.id.subtitle_tv);

                    title_tv.setText(title);
                    if ((subtitle.length() > 0)) {
                        subtitle_tv.setText(subtitle);
                    } else {
                        subtitle_tv.setVisibility(View.GONE);
                    }
                }
                if ((toolbarView != null) && (findViewById(R.id.inv_tool) != null)) {
                    toolbarView.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarLayoutListener(this));
                }


            }
        }

    }


    /**
     * Shows error_ll instead of loading_ll and makes the retry card run the given runnable through
     * a RunnableClickListener. Failures are caught as in showLoading.
     */
    public void showError(Runnable runnable) {
        try {
            findViewById(R.id.error_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.loading_ll).setVisibility(View.GONE);

            ((CardView) findViewById(R.id.retry)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            findViewById(R.id.retry).setOnClickListener(new RunnableClickListener(this, runnable));
        } catch (Exception e) {
        }
    }

}
