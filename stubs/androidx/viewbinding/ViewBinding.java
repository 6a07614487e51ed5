// Stand-in for androidx.viewbinding.ViewBinding (the view binding library is not served here):
// what every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The root view of the bound layout. */
    View getRoot();
}
