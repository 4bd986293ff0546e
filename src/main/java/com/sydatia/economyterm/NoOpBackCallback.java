/*
 * Back callback that is enabled on creation and does nothing, so it swallows back presses while
 * registered.
 */
package com.sydatia.economyterm;

import androidx.activity.OnBackPressedCallback;

public final class NoOpBackCallback extends OnBackPressedCallback {
    NoOpBackCallback() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {}
}
