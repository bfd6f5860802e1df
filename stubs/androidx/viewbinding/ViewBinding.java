// Stand-in for androidx.viewbinding.ViewBinding (the registry does not serve it): the one
// interface that the generated *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
