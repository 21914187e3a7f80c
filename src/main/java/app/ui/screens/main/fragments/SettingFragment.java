/*
 * Places the settings menu screen in this package with unchanged behaviour.
 */
package app.ui.screens.main.fragments;

public class SettingFragment extends classifieds.android.ui.main.fragment.SettingFragment {
}
