/*
 * Joins File paths and reads file extensions as package-private static helpers that FilePathsKt
 * inherits and forwards to. resolve wraps a string in a File and passes it to resolveFile.
 * resolveFile returns that relative File itself when FileRootsKt.isAbsolute finds a root prefix in
 * its path, and otherwise builds a new File from the base path text and the relative path.
 */
package app.files;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

class FileExtensions extends FileUtilsBase {
  @NotNull
  public static final File resolveFile(@NotNull File file, @NotNull File relative) {
    Intrinsics.checkNotNullParameter(file, "<this>");
    Intrinsics.checkNotNullParameter(relative, "relative");
    if (FileRootsKt.isAbsolute(relative)) {
      return relative;
    } else {
      String baseName = file.toString();
      Intrinsics.checkNotNullExpressionValue(baseName, "this.toString()");
      String path;
      if (baseName.length() == 0 || StringsKt.contains((CharSequence) baseName, File.separatorChar, false)) {
        path = baseName + relative;
      } else {
        StringBuilder builder = new StringBuilder();
        path = builder.append(baseName).append(File.separatorChar).append(relative).toString();
      }

      return new File(path);
    }
  }

  @NotNull
  public static String getExtension(@NotNull File file) {
    Intrinsics.checkNotNullParameter(file, "<this>");
    String name = file.getName();
    Intrinsics.checkNotNullExpressionValue(name, "name");
    // Takes the text after the last '.' of the name alone, so "a.tar.gz" gives "gz" and a name
    // with no dot gives an empty string.
    return StringsKt.substringAfterLast(name, '.', "");
  }

  @NotNull
  public static File resolve(@NotNull File file, @NotNull String relative) {
    Intrinsics.checkNotNullParameter(file, "<this>");
    Intrinsics.checkNotNullParameter(relative, "relative");
    return resolveFile(file, new File(relative));
  }
}
