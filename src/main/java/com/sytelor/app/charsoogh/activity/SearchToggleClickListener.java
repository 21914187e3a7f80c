/*
 * Toggles the toolbar search card. Opening slides the card in, swaps the icon to close and
 * installs the go button handler. Closing hides the card and restores the search icon. The
 * activity's searchOpen flag decides which branch runs on the next click.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.vitline.app.android.R;

class SearchToggleClickListener implements View.OnClickListener {
    final BaseToolbarActivity owner;

    SearchToggleClickListener(final BaseToolbarActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ImageView iv = owner.toolbarView.findViewById(R.id.search_iv);

        if (!owner.searchOpen) {
            owner.searchOpen = true;
            // A SearchCardAnimationCallback runs when the 300 ms slide starts, and repeat(0) plays
            // the animation once.
            YoYo.with(Techniques.SlideInDown)
                    .repeat(0)
                    .duration(300)
                    .onStart(new SearchCardAnimationCallback(SearchToggleClickListener.this))
                    .playOn(owner.findViewById(R.id.card_search));

            iv.setImageResource(R.drawable.ic_close2);
            owner.toolbarView.findViewById(R.id.goForSearch).setOnClickListener(new SearchClickListener(SearchToggleClickListener.this));
        } else {
            owner.toolbarView.findViewById(R.id.card_search).setVisibility(View.GONE);
            owner.searchOpen = false;
            iv.setImageResource(R.drawable.thick_search_iv);
        }
    }
}
