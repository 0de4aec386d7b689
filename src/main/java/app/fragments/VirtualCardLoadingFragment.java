/*
 * Empty BaseFragment that displays the frg_tab_virtual_odis_loading layout.
 */
package app.fragments;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.frg_tab_virtual_odis_loading)
public class VirtualCardLoadingFragment extends BaseFragment {
}
