/*
 * Finds every generated view-binding class by listing the compiled classes beside
 * ActivityMainBinding. It calls each one's static inflate(inflater, parent, false) by reflection
 * under the app theme and collects those that throw or give no root. The test then requires more
 * than a hundred bindings and an empty failure list.
 */
package com.dalrovex.walletmanager.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dalrovex.walletmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every view-binding class inflates its layout in the app theme: each bound view is there with its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts that use theme attributes only inflate against a themed context, so the
        // application is wrapped in AppTheme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // new File on this URI works only while the classes are plain files on disk; a jar URI is
        // refused.
        File dir = new File(BindingInflateTest.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.dalrovex.walletmanager.databinding." + name.replace(".class", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                // The parent lets layout parameters be made for the root, and false keeps the root
                // out of it.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), false);
                if (binding.getRoot() == null) failed.add(name);
            } catch (Exception e) {
                // Reflection wraps the inflation error, so its cause is what gets reported.
                failed.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
            count++;
        }
        // The count guard keeps a listing that finds few or no classes from passing on an empty
        // failure list.
        assertTrue("bindings found: " + count, count > 100);
        assertEquals(new ArrayList<String>(), failed);
    }
}
