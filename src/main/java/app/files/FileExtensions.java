package app.files;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import qd.o_2;

import zd.g_2;

class FileExtensions extends FileUtilsBase {
  @NotNull
  public static final File resolveFile(@NotNull File file, @NotNull File relative) {
    o_2.g(file, "<this>");
    o_2.g(relative, "relative");
    // An absolute relative replaces the base entirely, and the base is ignored.
    if (FileRootsKt.isAbsolute(relative)) {
      return relative;
    } else {
      String baseName = file.toString();
      o_2.f(baseName, "this.toString()");
      String path;
      // An empty base yields the relative path alone. When this condition holds, no separator is
      // inserted. Otherwise base "dir" and "a.txt" give "dir", a separator, then "a.txt".
      if (baseName.length() == 0 || g_2.L((CharSequence) baseName, File.separatorChar, false, 2, (Object) null)) {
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
    o_2.g(file, "<this>");
    String name = file.getName();
    o_2.f(name, "name");
    return g_2.C0(name, '.', "");
  }

  @NotNull
  public static File resolve(@NotNull File file, @NotNull String relative) {
    o_2.g(file, "<this>");
    o_2.g(relative, "relative");
    // Wrapping the string in a File lets the same absolute check apply to both overloads.
    return resolveFile(file, new File(relative));
  }
}
