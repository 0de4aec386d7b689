/*
 * Builds and sends a helpdesk ticket from a subject picked in a dialog, a typed message, an email
 * and an optional image. setupViews fills in the email for a signed-in user, offers a
 * phone-contacts dialog when contacts exist, sets the default or SOS subject and opens the subject
 * dialog. validateAndSend checks the email and message, shows a loading dialog and hands off to
 * sendTicket. sendTicket runs in the background, attaches the picked file as Base64 and enqueues
 * the request. The request callbacks close the loading dialog and show either a success dialog or
 * an error toast, while subjectCode and attachmentFile carry state between these steps.
 */
package app.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.Code;
import cz.dalvonia.app.models.HelpdeskTicket;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.views.LargeTitleView;

import app.data.ContactRepository;

import app.dalvonia.core.InitData;
import app.dalvonia.core.StoreManager;

import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.ImageCompressor;
import app.virtualcard.AppUtils;

import widgets.AttachmentThumbView;
import widgets.ThumbViews;

import picker.AttachmentPicker;
import picker.PickedFile;
import picker.PickerListener;
import picker.PickerResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import intents.ItemDetailIntents;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@SuppressLint("NonConstantResourceId")
@EFragment(R.layout.frg_contact_us)
public class ContactUsFragment extends BaseFragment {

    @ViewById(R.id.frg_contact_us_title)
    LargeTitleView titleView;

    @ViewById(R.id.frg_contact_us_photo_container)
    ViewGroup photoContainer;

    @ViewById(R.id.frg_contact_us_subject_btn)
    Button subjectButton;

    @ViewById(R.id.frg_contact_us_input)
    EditText messageInput;

    @ViewById(R.id.frg_contact_us_email_input)
    EditText emailInput;

    @ViewById(R.id.frg_contact_us_email_row)
    View emailRow;

    @ViewById(R.id.frg_contact_us_photo_add)
    View photoAddButton;

    /**
     * Supplies the contact list for the phone dialog; only getContacts is used here.
     */
    @Bean
    InitData phoneRepository;

    /**
     * When true the subject is fixed to SOS and the subject dialog never opens; stays false when
     * the argument is not passed.
     */
    @FragmentArg
    boolean isSos = false;

    @Bean
    StoreManager userRepository;

    @Bean
    ContactRepository contactRepository;

    @ColorRes(R.color.brandColor)
    int brandColor;

    /**
     * Kept in a field so onActivityResult can hand the result back to the same picker that was
     * started; null until the attach button is first pressed.
     */
    AttachmentPicker attachmentPicker;
    /**
     * Set by a pick and cleared when its thumbnail is removed; sendTicket replaces it with the
     * compressed file before reading it.
     */
    File attachmentFile;

    /**
     * The code of the chosen subject, sent as the "subject" custom field, while the button's
     * visible label becomes the ticket subject; AndroidAnnotations saves it with the instance
     * state.
     */
    @InstanceState
    String subjectCode;

    /**
     * Lists the contacts in two-line rows; a tap opens the item detail screen for the tapped
     * Code's item ID and closes the dialog.
     */
    private void showPhoneDialog(List<Code> items, View v) {
        ArrayAdapter<Code> adapter = new CodeAdapter(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, items);
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.frg_contact_us_phone_title)
                .setIcon(R.drawable.icons_phone)
                .setAdapter(adapter, (dialog, which) -> {
                    Code code = adapter.getItem(which);
                    getContext().startActivity(ItemDetailIntents.create(code.getItemID()));
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // A signed-in user's email is written into the hidden field so the email check in
        // validateAndSend still passes; sendTicket reads the account email directly in that case.
        final User user = userRepository.getCurrentUser();
        if (user != null) {
            emailInput.setText(user.getEmail());
            emailRow.setVisibility(View.GONE);
        }

        // The phone action is added only when at least one contact exists, so showPhoneDialog
        // never gets an empty list.
        List<Code> items = phoneRepository.getContacts();
        if (items.size() > 0) {
            navbar.setActionIcon(R.drawable.icons_phone, v -> showPhoneDialog(items, v));
        }

        // Typing in either field clears the error marker left by a failed validation.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailInput.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (messageInput != null) {
                    messageInput.setError(null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // SOS mode sets the label, colour and code directly; otherwise the default is the first
        // entry of subjects_code, which pairs by index with the labels in subjects.
        if (isSos) {
            subjectButton.setText("SOS");
            subjectButton.setTextColor(Color.RED);
            subjectCode = "sos";
        } else {
            String[] codeArr = getResources().getStringArray(R.array.subjects_code);
            subjectCode = codeArr[0];
        }

        // The title-bar action and the send button both end in validateAndSend.
        titleView.setActionListener(this::onSendClick);

        AccessibilityHelper.INSTANCE.setButtonRole(photoAddButton);
        // In SOS mode this call shows nothing, so the subject dialog opens at start only in normal
        // mode.
        showSubjectDialog();
    }

    @Override
    public View getContentView() {
        return titleView;
    }

    private void onSendClick(View view) {
        validateAndSend();
    }

    /**
     * codeArr and subjectArr are parallel, so one position picks both the code and its label; the
     * button check covers a view that is gone by the time the dialog answers.
     */
    private void onSubjectSelected(String[] codeArr, String[] subjectArr, DialogInterface dialog, int position) {
        if (subjectButton != null) {
            subjectCode = codeArr[position];
            subjectButton.setText(subjectArr[position]);
        }
        dialog.dismiss();

        // Focus plus an accessibility focus event move both the keyboard and a screen reader on to
        // the message field once a subject is chosen.
        messageInput.requestFocus();
        messageInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Click(R.id.frg_contact_us_subject_btn)
    void showSubjectDialog() {
        if (!isSos) {
            final String[] subjectArr = getResources().getStringArray(R.array.subjects);
            final String[] codeArr = getResources().getStringArray(R.array.subjects_code);

            // simple_spinner_dropdown_item has a CheckedTextView as its root, so the cast holds;
            // the row whose code equals subjectCode is ticked, e.g. with subjectCode equal to
            // codeArr[2] only the third row is checked.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, subjectArr) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    CheckedTextView checkTextView = (CheckedTextView) super.getView(position, convertView, parent);
                    checkTextView.setChecked(codeArr[position].equals(subjectCode));
                    AccessibilityHelper.INSTANCE.setButtonRole(checkTextView);
                    return checkTextView;
                }
            };

            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.frg_contact_us_subject_label)
                    .setCancelable(true)
                    .setAdapter(adapter, (dialog, position) -> onSubjectSelected(codeArr, subjectArr, dialog, position))
                    .create().show();
        }
    }

    /**
     * AndroidAnnotations runs this on a background thread, so compression and file reading stay
     * off the main thread.
     */
    @Background
    void sendTicket() {
        User user = userRepository.getCurrentUser();
        // For a signed-in user the email comes from the account; otherwise it comes from the input
        // that validateAndSend has already checked.
        String email = user != null ? user.getEmail() : emailInput.getText().toString();
        // Besides the message and label, custom fields carry the subject code, platform, device
        // name, app version, OS release and the location permission state, which becomes "0" when
        // granted and "-1" when denied.
        final HelpdeskTicket ticket = new HelpdeskTicket()
                .setMessage(messageInput.getText().toString())
                .setSubject(subjectButton.getText().toString())
                .setUserId(email)
                .addCustomField(new HelpdeskTicket.CustomField("subject", subjectCode))
                .addCustomField(new HelpdeskTicket.CustomField("OS type", "android"))
                .addCustomField(new HelpdeskTicket.CustomField("device:", AppUtils.INSTANCE.getDeviceName()))
                .addCustomField(new HelpdeskTicket.CustomField("app version:", "1.6.14"))
                .addCustomField(new HelpdeskTicket.CustomField("OS version:", Build.VERSION.RELEASE))
                .addCustomField(new HelpdeskTicket.CustomField("Location permission:", "" + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)));

        // Compression runs before reading, so the file name, content length and Base64 data all
        // describe the compressed file.
        if (attachmentFile != null) {
            try {
                attachmentFile = ImageCompressor.compressToMaxSize(getContext(), attachmentFile, 3750000L);

                // The whole file is read into one array sized from its length; Base64 grows it by
                // about a third, e.g. 3000 bytes become 4000 characters plus the line breaks that
                // Base64.DEFAULT inserts.
                byte[] arr = new byte[(int) attachmentFile.length()];
                FileInputStream in = new FileInputStream(attachmentFile);
                in.read(arr);
                String data = Base64.encodeToString(arr, Base64.DEFAULT);


                ticket.addAttachment(new HelpdeskTicket.Attachment()
                        .setFileName(attachmentFile.getName())
                        .setContentLength(attachmentFile.length())
                        .setData(data)
                );
            } catch (Exception e) {
                // Any failure while compressing or reading is logged, and the ticket is still
                // sent, only without an attachment.
                AppLog.logException(e);
            }
        }
        Call<ObjectNode> sendTicketCall = apiService.sendHelpdeskTicket(ticket);
        // Retrofit delivers these callbacks on the main thread on Android, so dialogs and toasts
        // can be shown directly.
        sendTicketCall.enqueue(new Callback<ObjectNode>() {
            @Override
            public void onResponse(Call<ObjectNode> call, Response<ObjectNode> response) {
                ObjectMapper objectMapper = new ObjectMapper();
                // On success the body is logged as JSON and a confirmation dialog is shown; a
                // serialization failure is logged and the dialog is skipped.
                if (response.isSuccessful()) {
                    try {
                        AppLog.logFormatted(AppLog.LogLevel.INFO, "ContactUsFragment", "ok %s", objectMapper.writeValueAsString(response.body()));

                        MessageFragment.builder()
                                .setMessage(getString(R.string.frg_contact_us_send_ok_msg))
                                .setTitle(getString(R.string.frg_contact_us_send_ok_title))
                                .build()
                                .show(getChildFragmentManager(), "asd");
                    } catch (JsonProcessingException e) {
                        AppLog.logException(e);
                    }
                } else {
                    // A non-success status is logged, reported to Crashlytics and shown as a
                    // toast; an IOException while reading the error body is only logged.
                    try {
                        AppLog.logFormatted(AppLog.LogLevel.INFO, "ContactUsFragment", "error %s", response.errorBody().string());
                        FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(response.errorBody().string()));
                        Toast.makeText(getContext(), R.string.frg_contact_us_send_ticket_error, Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        AppLog.logException(e);
                    }
                }

                // Runs after both success and error responses, closing the loading dialog opened
                // by validateAndSend.
                LoadingDialogFragment.dismiss(ContactUsFragment.this);
            }

            @Override
            public void onFailure(Call<ObjectNode> call, Throwable error) {
                // A network or conversion failure also closes the loading dialog, logs the request
                // URL and shows the same error toast.
                LoadingDialogFragment.dismiss(ContactUsFragment.this);
                AppLog.logFormatted(AppLog.LogLevel.ERROR, "ContactUsFragment", "onFailure " + call.request().url(), error);
                Toast.makeText(getContext(), R.string.frg_contact_us_send_ticket_error, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Click(R.id.frg_contact_us_photo_add)
    void onAttachClick() {
        // A new picker is built on every press, replacing any earlier one, with the camera and
        // file sources switched off.
        attachmentPicker = new AttachmentPicker.PickerBuilder(getContext())
                .withCamera(false)
                .withFiles(false)
                .build();
        attachmentPicker.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only after the attach button has created a picker; before that they
        // are passed over.
        if (attachmentPicker != null) {
            attachmentPicker.handleResult(requestCode, resultCode, data, ContactUsFragment.this.getActivity(), new PickerListener() {

                private void removeAttachment(View view) {
                    photoContainer.removeView(view);
                    attachmentFile = null;
                }

                @Override
                public void onPicked(PickedFile[] files, PickerResult pickerResult) {
                    // Only the first picked file is kept, and a thumbnail is added whose remove
                    // action drops that view and clears attachmentFile.
                    if (files != null && files.length > 0) {
                        AttachmentThumbView thumbView = ThumbViews.build(getContext());
                        photoContainer.addView(thumbView);

                        attachmentFile = files[0].getFile();
                        thumbView.bind(attachmentFile, v -> removeAttachment(v));
                    }
                }

                @Override
                public void onCancelled(PickerResult pickerResult) {

                }

                @Override
                public void onError(Throwable throwable, PickerResult pickerResult) {
                    // Picker errors are only printed; attachmentFile keeps its previous value.
                    throwable.printStackTrace();
                }
            });
        }
    }

    @Click(R.id.frg_contact_us_btn)
    void validateAndSend() {
        // BASIC style marks errors on the fields themselves, and the text watchers set up in
        // setupViews clear them again.
        AwesomeValidation awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        awesomeValidation.addValidation(emailInput, Patterns.EMAIL_ADDRESS,
                getString(R.string.frg_contact_us_email_error));

        // The message passes as long as it is not empty, so even a single space is accepted.
        SimpleCustomValidation validation = input -> !input.isEmpty();
        awesomeValidation.addValidation(messageInput, validation,
                getString(R.string.frg_contact_us_msg_error));

        // The loading dialog is shown before the background send starts and is closed by the
        // request callbacks.
        if (awesomeValidation.validate()) {
            LoadingDialogFragment.show(this);
            sendTicket();
        }
    }
}
