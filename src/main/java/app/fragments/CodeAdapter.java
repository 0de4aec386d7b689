/*
 * Shows Code items in two-line rows: ArrayAdapter inflates or recycles the row, then the item's
 * name goes into the first text view and its description into the second.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.dalvonia.app.models.Code;

import java.util.List;

class CodeAdapter extends ArrayAdapter<Code> {
    CodeAdapter(Context context, int resource, int textViewResourceId, List<Code> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Code item = getItem(position);
        // The superclass also writes the item's toString into text1, which the setText below then
        // replaces.
        View view = super.getView(position, convertView, parent);

        TextView text1 = view.findViewById(android.R.id.text1);
        TextView text2 = view.findViewById(android.R.id.text2);

        text1.setText(item.getName());
        text2.setText(item.getDescription());

        return view;
    }
}
