/*
 * Checks by reflection that each public field of DrawableResources and IdResources holds a real
 * resource id. Its entry name must match the field name and its type must be drawable or id. Every
 * drawable must also load.
 */
package eu.janmuller.android.simplecropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CropResourcesTest {

    @Test
    public void mirrorsNameRealDrawablesAndIds() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getInt(null) works only on static fields, so these mirror fields must all be static
        // ints.
        for (Field field : DrawableResources.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("drawable", resources.getResourceTypeName(id));
            assertNotNull(resources.getDrawable(id, null));
        }
        for (Field field : IdResources.class.getFields()) {
            assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
            assertEquals("id", resources.getResourceTypeName(field.getInt(null)));
        }
    }
}
