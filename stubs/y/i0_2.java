package y;

import androidx.compose.ui.graphics.vector.ImageVector;

/** IconKt: a Icon(Painter), b Icon(ImageVector), handed to the material stand-in with the real composer. */
public final class i0_2 {
    private i0_2() {
    }

    public static void b(ImageVector imageVector, String contentDescription, o0.h_2 modifier, long tint, c0.j_2 composer, int changed, int defaults) {
        MaterialBridges.icon(imageVector, contentDescription, modifier, tint, composer.real, changed, defaults);
    }

    public static void a(w0.c_2 painter, String contentDescription, o0.h_2 modifier, long tint, c0.j_2 composer, int changed, int defaults) {
        MaterialBridges.iconPainter(painter, contentDescription, modifier, tint, composer.real, changed, defaults);
    }
}
