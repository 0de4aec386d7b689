// Stand-in for the attachment picker library: the activity result a pick came from.
package picker;

import android.content.Intent;

public class PickerResult {
    public final int resultCode;
    public final Intent data;

    public PickerResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
