// Stands in for the data binding runtime (androidx.databinding), which is not served here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its root view to the generated binding. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the libraries this module depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
