/*
 * Shows a pair of colours obtained from MapPhone together with a short code derived from them, or
 * hides itself when no colours are available. After view injection loadColors asks MapPhone for
 * the pair, reports a missing pair to Crashlytics, and otherwise passes it to showColors.
 * showColors paints both swatches and prints the code from computeCode, and it can also be called
 * directly to replace the colours.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.mapphone.MapPhone;
import app.util.AppLog;
import app.util.StringUtils;
import app.util.ViewUtils;

import cz.dalvonia.app.R;
import cz.solretra.mapphonelib.api.MapPhoneException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_security_stripe)
public class SecurityStripeView extends RelativeLayout {

    @ViewById(R.id.view_security_stripe_code)
    TextView codeText;

    @ViewById(R.id.view_security_stripe_color1)
    View colorOneView;

    @ViewById(R.id.view_security_stripe_color2)
    View colorTwoView;

    /**
     * Returns the hex form of the first two digest bytes. Only bits 0 to 15 of the first colour
     * and bits 8 to 23 of the second enter the hash, so colours differing only in other bits get
     * the same code.
     */
    private String computeCode(int firstColor, int secondColor) {
        // fixed salt bytes followed by bytes of both colours; the code is the hex of the first two digest bytes
        byte[] hashSrc = new byte[]{0x0, 0x0, 0x0, 0x0, (byte) 0xFF, (byte) 0x0, (byte) ((firstColor & 0xFF00) >> 8), (byte) (firstColor & 0xFF), (byte) 0xFF, (byte) ((secondColor & 0xFF0000) >> 16), (byte) ((secondColor & 0xFF00) >> 8), (byte) 0x0};

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            final byte[] hash = md.digest(hashSrc);
            byte[] subA = {hash[0], hash[1]};
            return StringUtils.bytesToHex(subA);
        } catch (NoSuchAlgorithmException e) {
            AppLog.logException(e);
            // Fallback code used when no SHA-512 provider exists; the exception is logged first.
            return "1234";
        }
    }

    public SecurityStripeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showColors(Pair<Integer, Integer> colors) {
        if (colors != null) {
            setVisibility(VISIBLE);
            ViewUtils.setCornerRadiiBackground(colorOneView, colors.first, new float[]{5f, 0, 0, 5f});
            ViewUtils.setCornerRadiiBackground(colorTwoView, colors.second, new float[]{0, 5f, 5f, 0});
            String code = computeCode(colors.first, colors.second);
            codeText.setText(code);
        }
        else {
            // INVISIBLE rather than GONE keeps the stripe's space in the layout.
            setVisibility(INVISIBLE);
        }
    }

    @AfterViews
    void loadColors() {
        Pair<Integer, Integer> colors = MapPhone.getInstance().getSecureColors(30000);
        // A null pair is logged and recorded as a non-fatal exception with Crashlytics, and the
        // stripe is then hidden.
        if (colors == null) {
            String message = "ODP lib error - missing controll colors";
            FirebaseCrashlytics.getInstance().log(message);
            FirebaseCrashlytics.getInstance().recordException(new MapPhoneException(null, message));
            setVisibility(INVISIBLE);
        }
        else {
            setVisibility(VISIBLE);
            showColors(colors);
        }
    }
}
