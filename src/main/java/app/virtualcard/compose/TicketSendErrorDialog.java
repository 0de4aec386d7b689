/*
 * Two-argument callback that, given a result flag and a message, builds and shows an AlertDialog
 * on the captured Context with one confirm button that dismisses it; TicketDetailScreen hands a
 * new one to TicketDetailViewModel.sendTicketDocument.
 */
package app.virtualcard.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.resources.StringIds;

import org.jetbrains.annotations.Nullable;

final class TicketSendErrorDialog extends Lambda implements Function2 {
    final Context context;

    /**
     * Static target of the positive button's listener; the which argument is ignored and the
     * clicked dialog is dismissed.
     */
    private static final void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    TicketSendErrorDialog(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public Object invoke(Object first, Object second) {
        showDialog((Boolean) first, (String) second);
        return Unit.INSTANCE;
    }

    // A true result shows the fixed message, anything else shows the given text.
    public final void showDialog(@Nullable Boolean success, @Nullable String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // areEqual treats null as not TRUE, so success = null or FALSE takes the else branch and
        // shows message.
        if (Intrinsics.areEqual(success, Boolean.TRUE)) {
            builder.setMessage(StringIds.sendSuccessMessage);
        } else {
            builder.setMessage(message);
        }
        builder.setPositiveButton(StringIds.dialogConfirmLabel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                TicketSendErrorDialog.dismissDialog(dialogInterface, which);
            }
        });
        builder.show();
    }
}
