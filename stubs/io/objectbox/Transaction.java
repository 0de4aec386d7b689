// Stand-in of ObjectBox's native store for machines without its native library (Arm), used only under the
// Maven profile objectbox-standin (README): it shadows the real class of objectbox-java. Each put or
// removeAll of the in-memory store is applied whole at once, so a transaction is only the type that the
// generated cursors are created with.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
