/*
 * Error row bound to a NavErrorItem that shows either the item's message with its numeric code or,
 * for code -8000, a fixed string resource with no code.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.TextView;

import app.journey.NavErrorItem;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_nav_error)
public class NavErrorRowView extends BaseRowView<NavErrorItem> {

    @ViewById(R.id.row_nav_error_code_msg)
    TextView codeText;

    @ViewById(R.id.row_nav_error_msg)
    TextView messageText;

    public NavErrorRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(NavErrorItem model) {
        super.bind(model);
        // Code -8000 replaces the item's message with R.string.frg_navigation_err_msg and blanks
        // the code text.
        if (model.getCode() == -8000) {
            messageText.setText(R.string.frg_navigation_err_msg);
            codeText.setText("");
        } else {
            messageText.setText(model.getMessage());
            // A non-zero code is shown as its decimal text, e.g. 404 becomes "404".
            if (model.getCode() != 0) {
                codeText.setText("" + model.getCode());
            }

        }

    }


}
