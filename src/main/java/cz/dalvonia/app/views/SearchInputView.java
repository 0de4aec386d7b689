/*
 * Shows an icon, a label and a value for one search field; bind fills all three at once from
 * resource ids and a string, and getValue reads the text currently shown in the value view.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_search_input)
public class SearchInputView extends RelativeLayout {


    @ViewById(R.id.view_search_input_value)
    TextView value;

    @ViewById(R.id.view_search_input_label)
    TextView label;

    @ViewById(R.id.view_search_input_icon)
    ImageView icon;

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void bind(int icon, int text, String value) {
        this.icon.setImageResource(icon);
        this.label.setText(text);
        this.value.setText(value);
    }


    /**
     * Returns the displayed text, so it reflects the last bind call or any other change made to
     * the value view.
     */
    public String getValue() {
        return this.value.getText().toString();
    }
}
