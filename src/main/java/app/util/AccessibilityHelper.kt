/*
 * Sets up how Android accessibility services present views: whether touch exploration is active,
 * heading, button and checkable roles, spoken role descriptions and whether a view is reachable at
 * all, plus two text helpers for spoken output. Most role helpers install an
 * AccessibilityDelegateCompat whose onInitializeAccessibilityNodeInfo first lets the default fill
 * the node and then overrides class name, heading, clickable or checked state. A view holds one
 * delegate at a time, so the last of these helpers called on a view decides what is announced.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.Fragment
import android.widget.ToggleButton as CheckableButtonAccessibilityRole
import java.text.SimpleDateFormat

object AccessibilityHelper {
    /**
     * The pattern yields a two-digit day, a dot, the full month name and a four-digit year in the
     * default locale, and the Long is read as epoch milliseconds; a new formatter is built on each
     * call.
     */
    fun formatDate(date: Long): String = SimpleDateFormat("dd.MMMM yyyy").format(date)

    /**
     * Gives true only when accessibility is on and touch exploration is active, the mode screen
     * readers such as TalkBack run in; a null context gives false.
     */
    fun isTalkBackEnabled(context: Context?): Boolean {
        if (context == null) return false
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                as AccessibilityManager
        return am.isEnabled && am.isTouchExplorationEnabled
    }

    fun setButtonRoleById(rootView: ViewGroup, viewId: Int) {
        // Nothing happens when no view with viewId exists under rootView.
        rootView.findViewById<View>(viewId)?.let { setButtonRole(it) }
    }

    fun setButtonRoleInFragment(fragment: Fragment, viewId: Int) {
        // fragment.view is null before the fragment's view is created or after it is destroyed,
        // and then the call does nothing.
        fragment.view?.findViewById<View>(viewId)?.let { setButtonRole(it) }
    }

    fun setHeadingWithResource(view: View, descriptionRes: Int) {
        // isAccessibilityHeading exists only from API 28, so older releases get the role
        // description path instead.
        if (SDK_INT >= Build.VERSION_CODES.P) {
            view.isAccessibilityHeading = true
        } else {
            // Before API 28 the heading is announced through a role description
            val description = view.resources.getString(descriptionRes)
            setRoleDescription(view, description, true)
        }
    }

    fun setHeadingById(rootView: ViewGroup, viewId: Int, descriptionRes: Int) {
        rootView.findViewById<View>(viewId)?.apply {
            // On API 28 and up the heading flag is set both on the view and by a delegate on every
            // node build; that delegate replaces any delegate set on the view before.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                isAccessibilityHeading = true
                ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.setHeading(true)
                    }
                })
            } else {
                val description = rootView.resources.getString(descriptionRes)
                setRoleDescription(this, description, true)
            }
        }
    }

    fun setHeadingInFragment(fragment: Fragment, viewId: Int, descriptionRes: Int) {
        fragment.view?.findViewById<View>(viewId)?.apply {
            if (SDK_INT >= Build.VERSION_CODES.P) {
                isAccessibilityHeading = true
            } else {
                // The string comes from the fragment here, unlike setHeadingById, which reads it
                // through rootView.resources.
                val description = fragment.getString(descriptionRes)
                setRoleDescription(this, description, true)
            }
        }
    }

    /**
     * Turns slashes into spoken words: "A/B" with a resource reading "or" becomes "A or B"; every
     * slash is replaced, and a null input gives an empty string.
     */
    fun replaceSlashWithString(res: Resources, slashString: String?, stringRes: Int): String {
        slashString ?: return ""
        val replacement = " ${res.getString(stringRes)} "
        return slashString.replace("/", replacement)
    }

    fun setNonInteractiveHeading(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Clearing the class name stops the service from announcing a widget type, and
                // dropping clickable and ACTION_CLICK stops it from offering activation.
                info.setClassName(null)
                info.setHeading(true)
                info.setClickable(false)
                info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
            }
        })
    }

    /**
     * This differs from setNonInteractiveHeading in the values passed and in adding the click action
     * rather than removing it.
     */
    fun setButtonRole(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The Button class name makes services announce a button, while clickable plus
                // ACTION_CLICK lets them offer activation.
                info.setClassName(Button::class.java.name)
                info.setHeading(true)
                info.setClickable(true)
                info.addAction(AccessibilityActionCompat.ACTION_CLICK)
            }
        })
    }

    fun setButtonChecked(view: View, isChecked: Boolean) {
        // isChecked is captured once in the delegate, so a changed state is only announced after
        // calling this again.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setClassName(Button::class.java.name)
                info.setHeading(true)
                info.setChecked(isChecked)
            }
        })
    }

    fun setRoleDescription(view: View, role: String, isHeading: Boolean) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The role description replaces the type the service would otherwise speak for the
                // node.
                info.setRoleDescription(role)
                info.setHeading(isHeading)
            }
        })
    }

    fun setCheckedRole(view: View, isChecked: Boolean) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // This differs from setButtonChecked only in the class name passed to setClassName.
                info.setClassName(CheckableButtonAccessibilityRole::class.java.name)
                info.setHeading(true)
                info.setChecked(isChecked)
            }
        })
    }

    /** Lets accessibility services reach the view, or hides it and its children from them. */
    fun setAccessible(view: View, accessible: Boolean) {
        // NO_HIDE_DESCENDANTS hides the children too, not only this view.
        view.importantForAccessibility = if (accessible) View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}
