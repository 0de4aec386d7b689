package c0;

/** androidx.compose.runtime.State as the Java code names it (the real interface: getValue). */
public interface g2_2<T> extends androidx.compose.runtime.State<T> {
}
