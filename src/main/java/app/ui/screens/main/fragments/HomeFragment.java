/*
 * Places the home screen in this package with unchanged behaviour.
 */
package app.ui.screens.main.fragments;

public class HomeFragment extends classifieds.android.ui.main.fragment.HomeFragment {
}
