/*
 * Logs the exception when the update status query started in MainActivity.checkUpdate fails;
 * nothing else happens, so the restart prompt is simply not offered.
 */
package com.evrevel.newbestphotoeditor2018;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnFailureListener;

class UpdateFailureListener implements OnFailureListener {
    final MainActivity activity;

    UpdateFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("error-->>", e.toString());
    }
}
