/*
 * Row that only displays the row_home_logo layout for a SpacerItem, with no binding beyond
 * BaseRowView's.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import app.journey.SpacerItem;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_home_logo)
public class HomeLogoRowView extends BaseRowView<SpacerItem> {
    public HomeLogoRowView(Context context) {
        super(context);
    }
}
