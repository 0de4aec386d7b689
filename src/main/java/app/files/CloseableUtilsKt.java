package app.files;

import java.io.Closeable;

import org.jetbrains.annotations.Nullable;

import kotlin.ExceptionsKt;

public final class CloseableUtilsKt {
  /**
   * A null closeable does nothing. Without a cause, a close failure propagates. With a cause, the
   * close failure is added to it as suppressed and is not rethrown here.
   */
  public static final void closeFinally(@Nullable Closeable closeable, @Nullable Throwable cause) {
    try {
      if (closeable != null) {
        if (cause == null) {
          closeable.close();
        } else {
          try {
            closeable.close();
          } catch (Throwable closeException) {
            ExceptionsKt.addSuppressed(cause, closeException);
          }
        }
      }
    } catch (Throwable thrown) {
      // Rethrows unchanged, including checked exceptions from close.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
