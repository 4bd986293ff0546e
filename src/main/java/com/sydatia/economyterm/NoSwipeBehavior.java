/*
 * Snackbar behavior whose canSwipeDismissView always returns false, so a bar using it cannot be
 * swiped away.
 */
package com.sydatia.economyterm;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class NoSwipeBehavior extends BaseTransientBottomBar.Behavior {
    @Override
    public boolean canSwipeDismissView(View child) {
        return false;
    }
}
