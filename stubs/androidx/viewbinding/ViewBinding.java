// Stand-in for androidx.viewbinding (not served by any registry here): only what app/binding calls.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    View getRoot();
}
