// Stand-in for Google Play services location (it needs the device's Play services, absent here): told when a task is done.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
