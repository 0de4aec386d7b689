// Stand-in for the attachment picker library (not in the tree): picks an image (or, with files,
// any file) through the system's document picker and hands it on as a file copied into the cache
// dir. The camera is not offered here.
package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentPicker {

    public static final int REQUEST_CODE = 0x7a1;

    private final boolean files;

    AttachmentPicker(boolean files) {
        this.files = files;
    }

    public void start(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(files ? "*/*" : "image/*");
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public void handleResult(int requestCode, int resultCode, Intent data, Activity activity, PickerListener listener) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PickerResult result = new PickerResult(resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.onCancelled(result);
            return;
        }
        Uri uri = data.getData();
        String name = uri.getLastPathSegment() == null ? "attachment" : new File(uri.getLastPathSegment()).getName();
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            listener.onError(e, result);
            return;
        }
        listener.onPicked(new PickedFile[]{new PickedFile(file)}, result);
    }

    public static class PickerBuilder {
        private boolean files = true;

        public PickerBuilder(android.content.Context context) {
        }

        public PickerBuilder withCamera(boolean camera) {
            // no camera on this stand-in
            return this;
        }

        public PickerBuilder withFiles(boolean files) {
            this.files = files;
            return this;
        }

        public AttachmentPicker build() {
            return new AttachmentPicker(files);
        }
    }
}
