package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BroadcastReceivers;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Drives a progress dialog from the local broadcast "progress_action": below 100 the dialog is
 * shown with the progress, at 100 or more it is dismissed.
 */
public class ProgressDataReceiver extends BroadcastReceiver {
    private final ProgressDialog progressDialog;

    public ProgressDataReceiver(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra counts as done, so the dialog never stays stuck.
        int progress = intent.getIntExtra("current_progress", 100);
        if (progress >= 100) {
            progressDialog.dismiss();
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setProgress(progress);
        }
    }
}
