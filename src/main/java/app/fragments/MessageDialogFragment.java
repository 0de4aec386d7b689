package app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

/**
 * Shows a title and message and leaves the hosting screen whether the user confirms or cancels.
 */
@EFragment
public class MessageDialogFragment extends DialogFragment {
    @FragmentArg
    String title;

    @FragmentArg
    String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.gen_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissing alone would keep the screen underneath; the back press then
                        // also leaves that screen.
                        MessageDialogFragment.this.dismiss();
                        MessageDialogFragment.this.getActivity().onBackPressed();
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Cancelling with back or an outside tap takes the same exit as OK, so the user can't stay on
     * a screen the message was about. The dialog fragment, not the dialog, gets the cancel.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        MessageDialogFragment.this.getActivity().onBackPressed();
    }

}
