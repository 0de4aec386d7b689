/*
 * Account header row. setupOutline sets button roles and a heading, lowercases the label's
 * description and fills the login text with the current user's email. The login and show-profile
 * taps both post homeResetRequest; contact-us posts flagRequest(false).
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.User;

import app.dalvonia.core.StoreManager;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.journey.UserInfoItem;

import java.util.Locale;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_user_info)
public class UserInfoRow extends BaseRowView<UserInfoItem> {
    @Bean
    StoreManager userSession;

    @ViewById(R.id.row_user_info_login)
    TextView loginView;

    @ViewById(R.id.row_user_info_label)
    TextView labelView;

    @Override
    void setupOutline() {
        super.setupOutline();

        // Only the row itself is excluded from accessibility; its children stay individually
        // reachable.
        this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_user_info_contact_us);
        AccessibilityHelper.INSTANCE.setButtonRole(loginView);
        AccessibilityHelper.INSTANCE.setHeadingById(this, R.id.row_user_info_label, R.string.acc_header);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_user_info_show_prof);
        labelView.setContentDescription(labelView.getText().toString().toLowerCase(Locale.ROOT));

        // userSession must already be set here; UserInfoView assigns it in init_ before inflation.
        User user = userSession.getCurrentUser();
        // With no user, the login view keeps its layout text.
        if (user != null) {
            loginView.setText(user.getEmail());
        }
    }

    public UserInfoRow(Context context) {
        super(context);
    }

    @Click(R.id.row_user_info_contact_us)
    void onContactUsClick() {
        bus.post(NavigationRequest.flagRequest(false));
    }

    @Click(R.id.row_user_info_login)
    void onLoginClick() {
        bus.post(NavigationRequest.homeResetRequest());
    }

    @Click(R.id.row_user_info_show_prof)
    void onShowProfileClick() {
        bus.post(NavigationRequest.homeResetRequest());
    }
}
