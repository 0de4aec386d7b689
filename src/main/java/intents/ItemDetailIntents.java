/*
 * Each factory only builds an implicit Intent; starting it is left to the caller.
 */
package intents;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open an item outside the app: a link in the browser, a phone number in the dialer.
 */
public final class ItemDetailIntents {

    private ItemDetailIntents() {
    }

    public static Intent createIntent(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    public static Intent create(String phoneNumber) {
        // ACTION_DIAL only puts the number into the dialer, so no call-phone permission is needed.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }
}
