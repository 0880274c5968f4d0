/*
 * Checks under Robolectric that each int constant in this package's R.string and R.drawable
 * classes names a real resource. Reflection collects the constants by name, then each id must map
 * back to its own entry name and load non-empty text or a drawable.
 */
package android.support.v7.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    /**
     * Resources of the Robolectric test application, shared by both tests.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyStringIdResolvesToTheTextOfItsName() throws IllegalAccessException {
        Map<String, Integer> ids = ids(R.string.class);
        // Pins the exact constant count, so adding or removing a string fails here until updated.
        assertEquals(65, ids.size());
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            // Matching the entry name shows the id points at the resource named like its field.
            assertEquals(id.getKey(), resources.getResourceEntryName(id.getValue()));
            assertFalse(id.getKey(), resources.getString(id.getValue()).isEmpty());
        }
    }

    @Test
    public void everyDrawableIdResolvesToTheDrawableOfItsName() throws IllegalAccessException {
        Map<String, Integer> ids = ids(R.drawable.class);
        assertEquals(295, ids.size());
        for (Map.Entry<String, Integer> id : ids.entrySet()) {
            assertEquals(id.getKey(), resources.getResourceEntryName(id.getValue()));
            // A null theme loads the drawable without theme attributes.
            assertNotNull(id.getKey(), resources.getDrawable(id.getValue(), null));
        }
    }

    /** R's int constants by name; Robolectric adds a field of its own to R's classes. */
    private static Map<String, Integer> ids(Class<?> type) throws IllegalAccessException {
        Map<String, Integer> ids = new LinkedHashMap<>();
        for (Field field : type.getDeclaredFields()) {
            // Only int fields pass, so int[] constants are skipped; getInt(null) reads a static
            // value.
            if (field.getType() == int.class) {
                ids.put(field.getName(), field.getInt(null));
            }
        }
        return ids;
    }
}
