/*
 * Blue button whose text and click handler are set by bind once BlueButtonViewBuilder has assigned
 * the inner button.
 */
package widgets;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_blue_btn_40)
public class BlueButtonView extends RelativeLayout {

    @ViewById(R.id.view_blue_btn_40_btn)
    TextView button;

    public BlueButtonView(Context context) {
        super(context);
    }

    /**
     * The listener goes on the inner button, so taps elsewhere in the container don't trigger it.
     */
    public void bind(int textId, OnClickListener onClickListener) {
        this.button.setText(textId);
        this.button.setOnClickListener(onClickListener);
    }
}
