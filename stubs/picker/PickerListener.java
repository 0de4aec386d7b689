// Stand-in for the attachment picker library: the result callbacks.
package picker;

public interface PickerListener {
    void onPicked(PickedFile[] files, PickerResult pickerResult);

    void onCancelled(PickerResult pickerResult);

    void onError(Throwable throwable, PickerResult pickerResult);
}
