package app.virtualcard

import androidx.navigation.PopUpToBuilder as f0_2

/**
 * Cached pop up to lambda which makes the pop inclusive.
 */
internal object PopUpToInclusive : (f0_2) -> Unit {
    /**
     * A single shared instance is reused for every navigation call instead of a new lambda each
     * time.
     */
    override fun invoke(popUpTo: f0_2) {
        applyInclusivePopUp(popUpTo)
    }

    fun applyInclusivePopUp(popUpTo: f0_2) {
        popUpTo.inclusive = true
    }
}
