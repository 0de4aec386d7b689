/*
 * Android view that shows single-line text with an optional icon before it, in a centred
 * horizontal row of fixed height inside a FrameLayout. Its only constructor builds the children
 * once, and setImage and setText change them afterwards.
 */
package ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;

public class IconTextView extends FrameLayout {

    private ImageView imageView;
    private TextView textView;

    public IconTextView(Context context) {
        super(context);
        buildLayout();
    }

    private void buildLayout() {
        LinearLayout iconText = new LinearLayout(getContext());
        // Row height is 45 dp converted to pixels, while the padding and the icon margin below are
        // raw pixel values that do not scale with density.
        FrameLayout.LayoutParams iconTextParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(getContext(), 45.0F));
        iconText.setOrientation(LinearLayout.HORIZONTAL);
        iconText.setPadding(20, 20, 20, 20);
        iconText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        addView(iconText, iconTextParams);

        imageView = new ImageView(getContext());
        imageView.setTag(100);
        // The icon stays GONE and takes no space until setImage is called.
        imageView.setVisibility(GONE);

        FrameLayout.LayoutParams iconParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = 20;

        iconText.addView(imageView, iconParams);

        textView = new TextView(getContext());
        textView.setTag(101);
        // Single line with end ellipsis, so text wider than the row is cut off and ends in an
        // ellipsis.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine();
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iconText.addView(textView, textParams);
    }

    public void setImage(int id) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(id);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
