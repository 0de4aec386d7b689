package c0;

/** androidx.compose.runtime.MutableState as the Java code names it (the real interface: getValue, setValue). */
public interface u0_2<T> extends androidx.compose.runtime.MutableState<T>, g2_2<T> {
}
