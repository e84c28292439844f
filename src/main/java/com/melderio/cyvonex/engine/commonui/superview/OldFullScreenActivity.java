package com.melderio.cyvonex.engine.commonui.superview;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.WindowUtils;

/**
 * Base of the old activity family: the window is full screen (system bars hidden) from creation
 * on and again each time the activity comes back.
 */
public class OldFullScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setImmersive(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowUtils.setImmersive(getWindow());
    }
}
