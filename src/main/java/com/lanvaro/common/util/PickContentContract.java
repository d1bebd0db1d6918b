package com.lanvaro.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PickContentContract extends ActivityResultContract<String, String> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, String mimeType) {
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeType);
    }

    @Override
    public String parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled pick or a missing result intent gives null.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            return intent.getDataString();
        }
        return null;
    }
}
