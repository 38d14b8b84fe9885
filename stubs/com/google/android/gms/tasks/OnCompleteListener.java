// Stands in for com.google.android.gms.tasks.OnCompleteListener of Play services' tasks library
// (com.google.android.gms:play-services-tasks), which is not served.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
