/*
 * Public entry to the two package-private FileExtensions helpers, each forwarding its arguments
 * unchanged.
 */
package app.files;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class FilePathsKt extends FileExtensions {
  @NotNull
  public static String getExtension(@NotNull File file) {
    return FileExtensions.getExtension(file);
  }

  @NotNull
  public static File resolve(@NotNull File file, @NotNull String relative) {
    return FileExtensions.resolve(file, relative);
  }
}
