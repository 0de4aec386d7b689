// Stand-in for the attachment picker library: one picked file, copied to local storage.
package picker;

import java.io.File;

public class PickedFile {
    private final File file;

    public PickedFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
