/*
 * Wraps the AndroidX permission-request contract so a launcher result arrives as a CheckedLabel
 * built from the grant flag and the permission string that was requested; createIntent must run
 * before parseResult.
 */
package com.garsalio.mpay.utility;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.garsalio.mpay.model.CheckedLabel;

// Delegates to the wrapped contract and pairs its result with the requested input.
public class StringResultContract extends ActivityResultContract<String, CheckedLabel> {
    /**
     * Set by createIntent and read by parseResult, so a later createIntent on the same instance
     * replaces the value a pending result will be paired with.
     */
    private String input;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String input) {
        this.input = input;
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        return contract.createIntent(context, input);
    }

    @Override
    public CheckedLabel parseResult(int resultCode, Intent intent) {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        boolean result = contract.parseResult(resultCode, intent);
        return new CheckedLabel(result,input);
    }

}
