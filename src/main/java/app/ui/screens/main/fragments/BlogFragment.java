/*
 * Places the blog entry screen in this package with unchanged behaviour.
 */
package app.ui.screens.main.fragments;

public class BlogFragment extends classifieds.android.ui.main.fragment.BlogFragment {
}
