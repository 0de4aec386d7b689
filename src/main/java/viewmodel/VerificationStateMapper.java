/*
 * Turns a customer's three verification statuses into display entries. It checks idPhotoStatus,
 * portraitPhotoStatus and signaturePhotoStatus in that fixed order and maps each to a localized
 * label and a StateModel.Status. The result holds zero to three entries in that order.
 */
package viewmodel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.customer.Customer;
import app.model.VerificationStatus;
import app.resources.StringIds;

public final class VerificationStateMapper {

	@NotNull
	public static final List<StateModel> toStateModels(@NotNull Customer customer,
			@NotNull Context context) {
		Intrinsics.checkNotNullParameter(customer, "<this>");
		Intrinsics.checkNotNullParameter(context, "context");

		List<StateModel> states = new ArrayList<>();

		VerificationStatus status = customer.idPhotoStatus;
		// A null status adds no entry, and so does any status value not listed in the switch,
		// since there is no default branch.
		if (status != null)
			switch (status) {
			// Approved maps to OK, unverifiable and rejected share the WARNING entry, and not
			// approved maps to WAITING. The two later blocks follow the same scheme with their own
			// labels.
			case APPROVED:
				String string = context.getString(StringIds.PhotoVerified);
				StateModel.Status status2 = StateModel.Status.OK;
				// Throws if getString returns null; the text is only the message used in that
				// case.
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PhotoVerified)");
				// Mask 8 makes the constructor store null details; every entry built here also has
				// a null description.
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			case UNVERIFIABLE:
			case REJECTED:
				string = context.getString(StringIds.PhotoRejected);
				status2 = StateModel.Status.WARNING;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PhotoRejected)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			case NOT_APPROVED:
				string = context.getString(StringIds.PhotoNotVerified);
				status2 = StateModel.Status.WAITING;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.PhotoNotVerified)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			}

		// Reuses the same variable; the portrait status selects the identity-document labels.
		status = customer.portraitPhotoStatus;
		if (status != null)
			switch (status) {
			case APPROVED:
				String string = context.getString(StringIds.IdentityDocumentVerified);
				StateModel.Status status2 = StateModel.Status.OK;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Perso…IdentityDocumentVerified)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			case UNVERIFIABLE:
			case REJECTED:
				string = context.getString(StringIds.IdentityDocumentRejected);
				status2 = StateModel.Status.WARNING;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Perso…IdentityDocumentRejected)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			case NOT_APPROVED:
				string = context.getString(StringIds.IdentityDocumentNotVerified);
				status2 = StateModel.Status.WAITING;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Perso…ntityDocumentNotVerified)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			}

		// The signature status selects the entitlement-document labels.
		status = customer.signaturePhotoStatus;
		if (status != null)
			switch (status) {
			case APPROVED:
				String string = context.getString(StringIds.EntitlementDocumentVerified);
				StateModel.Status status2 = StateModel.Status.OK;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Disco…itlementDocumentVerified)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			case UNVERIFIABLE:
			case REJECTED:
				string = context.getString(StringIds.EntitlementDocumentRejected);
				status2 = StateModel.Status.WARNING;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Disco…itlementDocumentRejected)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			case NOT_APPROVED:
				string = context.getString(StringIds.EntitlementDocumentNotVerified);
				status2 = StateModel.Status.WAITING;
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Disco…ementDocumentNotVerified)");
				states.add(new StateModel(string, status2, null, null, 8, null));
				break;
			}

		// The list is empty when all three statuses are null.
		return states;
	}
}
