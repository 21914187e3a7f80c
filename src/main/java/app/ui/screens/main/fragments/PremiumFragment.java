/*
 * Places the featured ads screen in this package with unchanged behaviour.
 */
package app.ui.screens.main.fragments;

public class PremiumFragment extends classifieds.android.ui.main.fragment.PremiumFragment {
}
