package androidx.compose.ui.viewinterop;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

/** AndroidView_androidKt: a AndroidView(factory, modifier, update), the real one. */
public final class e_2 {
    private e_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends View> void a(Function1<Context, T> factory, o0.h_2 modifier, Function1<T, Unit> update, c0.j_2 composer,
            int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier == null ? null : modifier.real, (kotlin.jvm.functions.Function1) update, composer.real, changed, defaults);
    }
}
