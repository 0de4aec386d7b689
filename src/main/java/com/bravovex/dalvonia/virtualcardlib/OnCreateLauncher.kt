/*
 * Picks which Compose screen the virtual card activity shows at start-up, from the current
 * customer, the card bound to them and an optional request type. run suspends while it loads the
 * customer, card and photos through VirtualCardLib, then calls setContent at most once or finishes
 * the activity. A request type overrides the normal flow and puts the app view model into request
 * mode. Otherwise, registration status and profile completeness decide. Any exception is logged
 * and closes the activity.
 */
package com.bravovex.dalvonia.virtualcardlib

import android.util.Log
import androidx.activity.compose.setContent
import app.model.DocumentType
import app.model.PassengerType
import app.theme2.ResourceProvider
import app.virtualcard.CustomerRequestType
import app.virtualcard.RegistrationStatus
import app.virtualcard.VirtualCardLib

internal class OnCreateLauncher(
  private val customerRequestType: CustomerRequestType?,
  private val activity: VirtualCardActivity,
  private val resourceProvider: ResourceProvider,
) {
  suspend fun run() {
    try {
      val customer = VirtualCardLib.getInstance().getCustomer()
      val card = customer?.getBoundVirtualCardAsync()
      // With no customer there is nothing to show, so the activity closes before any content is
      // set. The card lookup above then yields null through the safe call.
      if (customer == null) {
        activity.finish()
        return
      }
      // A request type skips every profile check, and only the matching edit screen is shown.
      if (customerRequestType != null) {
        // Request mode is set before setContent, so it already holds when the chosen screen
        // composes.
        activity.appViewModel.setRequestMode(true)
        when (customerRequestType) {
          CustomerRequestType.CHANGE_PHOTO -> {
            activity.setContent { ReloadScreenContent(activity, resourceProvider).composeReloadScreen() }
          }
          CustomerRequestType.CHANGE_PERSONAL_INFORMATION -> {
            activity.setContent {
              MandatoryInsertScreenContent(activity, resourceProvider).composeMandatoryInsertScreen()
            }
          }
          CustomerRequestType.REQUEST_DISCOUNT_CUSTOMER_PROFILE -> {
            activity.setContent {
              HeaderOnlyScreenContent(activity, resourceProvider).composeHeaderOnlyScreen()
            }
          }
          else -> {}
        }
        // Returning here keeps the normal start-up path from replacing the request screen.
        return
      }
      val photo = customer.getLastApprovedCustomerPhotoByImageTypeAsync(DocumentType.PHOTO)

      val v1 = customer.customerProfileValidity1
      val v2 = customer.customerProfileValidity2

      // Complete means non-blank first and last names, a birth date, an approved photo, and either
      // validity carrying the adult code or a verified customer. For example, a verified customer
      // whose two validities are null still passes, while an unverified one needs v1 or v2 to be
      // adult.
      val allDataSet =
        !customer.firstName.isNullOrBlank() &&
          !customer.lastName.isNullOrBlank() &&
          customer.dateOfBirth != null &&
          photo != null &&
          (v1?.no == PassengerType.ADULT.getCode() ||
            v2?.no == PassengerType.ADULT.getCode() ||
            customer.isVerified)

      // A complete profile with a registered card gets the default screen. A complete profile with
      // any other status falls through to the checks below.
      if (allDataSet && card?.getRegistrationStatus() == RegistrationStatus.REGISTERED) {
        Log.d("VirtualCardActivity", "SetContent Navigation")
        activity.setContent {
          DefaultScreenContent(activity, resourceProvider).composeDefaultScreen()
        }
        Log.d("VirtualCardActivity", "SetContent Navigation after")
        activity.refreshIfNeeded()
      } else if (
        card?.getRegistrationStatus() in listOf(RegistrationStatus.BLOCKED_PERMANENTLY, RegistrationStatus.BLOCKED_TEMPORARY)
      ) {
        // A blocked card, temporary or permanent, gets the second screen whatever the profile
        // state. A null card never matches this list.
        activity.setContent {
          SecondScreenContent(activity, resourceProvider).composeSecondScreen()
        }
      } else {
        // Without an approved photo, fall back to the latest not yet approved one.
        val anyPhoto =
          photo ?: customer.getLastNotApprovedCustomerPhotoByImageTypeAsync(DocumentType.PHOTO)
        // These are the same name and birth-date checks as allDataSet, but any photo counts and
        // the adult/verified test is dropped. Passing shows the continue screen, and failing shows
        // the alternative one.
        if (
          !customer.firstName.isNullOrBlank() &&
            !customer.lastName.isNullOrBlank() &&
            customer.dateOfBirth != null &&
            anyPhoto != null
        ) {
          activity.setContent {
            ContinueScreenContent(activity, resourceProvider).composeContinueScreen()
          }
        } else {
          activity.setContent {
            ContinueAltScreenContent(activity, resourceProvider).composeContinueAltScreen()
          }
        }
      }
    } catch (e: VirtualCardLibException) {
      // Library errors log both errorText and technicalText, then close the activity like any
      // other failure.
      Log.e(
        "VirtualCardActivity",
        "errorText=${e.errorText}\ntechnicalText=${e.technicalText}",
        e,
      )
      activity.finish()
    } catch (e: Exception) {
      // Any other exception is logged with its message and also ends the activity. Nothing is
      // rethrown.
      Log.e("VirtualCardActivity", e.message, e)
      activity.finish()
    }
  }
}
