/*
 * Lets the user edit an alias: bind shows the current alias and, as a hint while the field is
 * empty, the default name; getAlias reads back the typed text.
 */
package widgets;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_alias_input)
public class AliasInputView extends RelativeLayout {

    @ViewById(R.id.view_alias_input_input)
    EditText input;

    public AliasInputView(Context context) {
        super(context);
    }


    /**
     * Returns this so creation and binding can be chained.
     */
    public AliasInputView bind(String alias, String defaultName) {
        input.setText(alias);
        input.setHint(defaultName);
        return this;
    }

    public String getAlias() {
        return input.getText().toString();
    }
}
