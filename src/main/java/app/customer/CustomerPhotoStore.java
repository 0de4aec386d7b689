package app.customer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asynchronous write operations for one entity type, called through Kotlin coroutines with a
 * Continuation.
 */
public interface CustomerPhotoStore<T> {
    @Nullable Object deletePhoto(T t, @NotNull Continuation<? super Unit> continuation);

    @Nullable Object insertPhoto(T t, @NotNull Continuation<? super Unit> continuation);

    @Nullable Object updatePhoto(T t, @NotNull Continuation<? super Unit> continuation);
}
