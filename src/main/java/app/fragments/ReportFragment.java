/*
 * Sends a user's problem report as a helpdesk ticket. setupViews shows the screenshot at the
 * argument path. sendReport checks the description, builds the ticket, attaches the screenshot
 * file if present and enqueues the request with the send button disabled. onSent brings the result
 * back to the UI thread: success shows a toast and pops the screen a second later; failure
 * re-enables the button so the user can retry.
 */
package app.fragments;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.node.ObjectNode;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.HelpdeskTicket;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.views.LargeTitleView;

import app.dalvonia.core.InitData;
import app.dalvonia.core.StoreManager;
import app.prefs.Preferences;
import app.util.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.annotations.Bean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Report-a-problem screen: shows the screenshot that MainActivity took of the screen being reported,
 * takes a description and sends both as a helpdesk ticket whose subject is that screen's label id.
 */
@EFragment(R.layout.frg_report)
public class ReportFragment extends BaseFragment {

    /**
     * Path of the screenshot file; it may be null or empty, and then no image is shown or
     * attached.
     */
    @FragmentArg("imageFilePath")
    String screenshotPath;
    /**
     * Sent unchanged as the ticket subject.
     */
    @FragmentArg("screenLabelId")
    String subject;

    @Pref
    Preferences appPrefs;
    @Bean
    InitData locationTracker;
    @Bean
    StoreManager userManager;
    @ColorRes(R.color.brandColor)
    int brandColor;

    @ViewById(R.id.frg_report_input)
    EditText descriptionInput;
    @ViewById(R.id.frg_report_img)
    ImageView screenshotView;
    @ViewById(R.id.frg_contact_us_send_btn)
    Button sendButton;
    @ViewById(R.id.frg_report_title)
    LargeTitleView titleView;

    @Override
    protected void setupViews() {
        super.setupViews();
        titleView.setTitle(getString(R.string.frg_report_title));
        sendButton.setBackgroundColor(brandColor);
        // Both null and empty paths skip decoding.
        if (screenshotPath != null && !screenshotPath.isEmpty()) {
            loadScreenshot(screenshotPath);
        }
    }

    /**
     * If the file cannot be decoded, BitmapFactory.decodeFile returns null and the image view is
     * cleared rather than failing.
     */
    @UiThread
    void loadScreenshot(String path) {
        // The view binding may be gone by the time this runs on the UI thread.
        if (screenshotView != null) {
            screenshotView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    /**
     * An empty description is not sent. The screenshot goes along as a base64 JPEG attachment when
     * its file exists.
     */
    @Click(R.id.frg_contact_us_send_btn)
    void sendReport() {
        // Trimming makes a description of only spaces count as empty.
        String description = descriptionInput.getText().toString().trim();
        if (description.isEmpty()) {
            // Nothing is sent and the button stays enabled, so the user can correct the text and
            // tap again.
            descriptionInput.setError(getString(R.string.frg_report_empty));
            return;
        }
        // With no signed-in user the ticket is sent with a null user id.
        User user = userManager.getCurrentUser();
        HelpdeskTicket ticket = new HelpdeskTicket()
                .setSubject(subject)
                .setMessage(description)
                .setUserId(user != null ? user.getEmail() : null)
                .addCustomField(new HelpdeskTicket.CustomField("OS type", "android"))
                .addCustomField(new HelpdeskTicket.CustomField("OS version:", Build.VERSION.RELEASE));
        File screenshot = screenshotPath != null ? new File(screenshotPath) : null;
        // isFile rejects a missing path or a directory, and the ticket then goes without an
        // attachment.
        if (screenshot != null && screenshot.isFile()) {
            try (FileInputStream in = new FileInputStream(screenshot)) {
                // The buffer is sized to the file length, and only the bytes the single read
                // returned are counted and encoded.
                byte[] arr = new byte[(int) screenshot.length()];
                int read = in.read(arr);
                ticket.addAttachment(new HelpdeskTicket.Attachment()
                        .setFileName(screenshot.getName())
                        .setContentLength(read)
                        .setData(Base64.encodeToString(arr, 0, read, Base64.DEFAULT)));
            } catch (IOException e) {
                // A read error is only logged. The ticket is still sent, without the screenshot.
                AppLog.logException(e);
            }
        }
        // Disabling the button before the request starts stops a second tap from sending a
        // duplicate ticket.
        sendButton.setEnabled(false);
        updateRefreshState(true);
        apiService.sendHelpdeskTicket(ticket).enqueue(new Callback<ObjectNode>() {
            @Override
            public void onResponse(Call<ObjectNode> call, Response<ObjectNode> response) {
                // A response with a non-2xx status is treated as a failed send.
                onSent(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ObjectNode> call, Throwable error) {
                AppLog.log(AppLog.LogLevel.ERROR, "ReportFragment", String.valueOf(error));
                onSent(false);
            }
        });
    }

    /** On the UI thread, where Retrofit calls back only on Android's own VM. */
    private void onSent(boolean sent) {
        UiThreadExecutor.runTask("", () -> {
            // A null context means the fragment was detached while the request ran, so no toast or
            // view update is attempted.
            if (getContext() == null) {
                return;
            }
            updateRefreshState(false);
            // On success the button is never re-enabled, because the screen is about to close.
            if (sent) {
                Toast.makeText(getContext(), R.string.frg_report_sent, Toast.LENGTH_LONG).show();
                closeReportScreen();
                return;
            }
            // The view may already be destroyed, so the button is checked for null.
            if (sendButton != null) {
                sendButton.setEnabled(true);
            }
            Toast.makeText(getContext(), R.string.frg_report_error, Toast.LENGTH_LONG).show();
        }, 0L);
    }

    /** Runs a second after the confirmation, so the toast is seen over the screen reported. */
    void closeReportScreen() {
        UiThreadExecutor.runTask("", () -> {
            // The fragment may be removed during the one-second delay, and popping the back stack
            // then would act on another screen.
            if (isAdded()) {
                getParentFragmentManager().popBackStack();
            }
        }, 1000L);
    }
}
