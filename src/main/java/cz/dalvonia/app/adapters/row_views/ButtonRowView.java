/*
 * Shows a single button whose text, click listener and enabled state all come from the bound
 * `ButtonItem`.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.Button;

import cz.dalvonia.app.R;

import app.journey.ButtonItem;
import app.util.AccessibilityHelper;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_button)
public class ButtonRowView extends BaseRowView<ButtonItem> {

    @ViewById(R.id.row_button)
    Button button;

    public ButtonRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
    }

    @Override
    public void bind(ButtonItem row) {
        super.bind(row);
        button.setText(row.getText());
        button.setOnClickListener(row.getClickListener());
        // Marks the button with the button role for accessibility services.
        AccessibilityHelper.INSTANCE.setButtonRole(button);
        // Applied on every bind, so a reused row never keeps the enabled state of an earlier item.
        button.setEnabled(row.isEnabled());
    }
}
