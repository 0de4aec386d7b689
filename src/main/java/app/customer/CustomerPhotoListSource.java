package app.customer;

import java.util.List;

import app.model.CardType;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A photo store specialised to Card that adds a one-shot query and an observable stream over the
 * same filter arguments.
 */
public interface CustomerPhotoListSource extends CustomerPhotoStore<Card> {
    @Nullable Object queryPhotos(@NotNull String key, @NotNull CardType cardType, @NotNull int[] codes, boolean flag, @NotNull Continuation<? super List<Card>> continuation);

    /**
     * Returns a Flow rather than suspending, so collectors get the list again on each emission.
     */
    @NotNull Flow<List<Card>> observePhotos(@NotNull String key, @NotNull CardType cardType, @NotNull int[] codes, boolean flag);
}
