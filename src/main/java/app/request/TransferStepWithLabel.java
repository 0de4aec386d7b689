/*
 * Pairs a label with a TransferStep; the constructor takes the label first, the reverse of the
 * field order.
 */
package app.request;

import cz.dalvonia.app.models.TransferStep;

public class TransferStepWithLabel {
    TransferStep step;
    String label;

    public TransferStepWithLabel(String label, TransferStep step) {
        this.step = step;
        this.label = label;
    }

    public TransferStep getStep() {
        return step;
    }

    public String getLabel() {
        return label;
    }
}
