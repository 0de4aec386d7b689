package app.files;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

class FileRootsKt {
  /**
   * The result depends on File.separatorChar, so the same string can be absolute on one platform
   * and not on another.
   */
  public static final boolean isAbsolute(@NotNull File file) {
    Intrinsics.checkNotNullParameter(file, "<this>");
    String path = file.getPath();
    Intrinsics.checkNotNullExpressionValue(path, "path");
    return getRootLength(path) > 0;
  }

  // Length of the root prefix: a leading separator, a network share or a drive letter.
  private static final int getRootLength(String path) {
    int slash = StringsKt.indexOf((CharSequence) path, File.separatorChar, 0, false);
    if (slash == 0) {
      // With two leading separators, the root ends after the separator that follows the next name,
      // or at the end of the path if there is none.
      if (path.length() > 1 && path.charAt(1) == File.separatorChar) {
        int index = StringsKt.indexOf((CharSequence) path, File.separatorChar, 2, false);
        if (index >= 0) {
          index = StringsKt.indexOf((CharSequence) path, File.separatorChar, index + 1, false);
          if (index >= 0) {
            return index + 1;
          }
          return path.length();
        }
      }
      return 1;
    } else {
      // A ':' just before the first separator ends the root after that separator. With no
      // separator at all, a trailing ':' makes the whole path the root.
      return slash > 0 && path.charAt(slash - 1) == ':' ? slash + 1 : (slash == -1 && path.endsWith(":") ? path.length() : 0);
    }
  }
}
