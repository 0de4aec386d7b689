package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;

/** AndroidView_androidKt: a AndroidView(factory, modifier, update), the real one. */
public final class e_2 {
    private e_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends View> void a(pd.l_2<Context, T> factory, o0.h_2 modifier, pd.l_2<T, dd.v_2> update, c0.j_2 composer,
            int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier == null ? null : modifier.real, (kotlin.jvm.functions.Function1) update, composer.real, changed, defaults);
    }
}
