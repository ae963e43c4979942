// Stand-in for Play services' OnCompleteListener (served only as an AAR).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);
}
