/*
 * Checks, under Robolectric, that the pack's generated R constants, manifest label and icon, style
 * arrays and one widget layout resolve as a host would use them. Each test reads the shared
 * Context and Resources fields and sets no state, so the tests need no run order.
 */
package de.bradanix.clock_widget_pack_br05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantInRNamesAPackagedResourceOfItsTypeAndName() throws Exception {
        int count = 0;
        // Each nested class of R holds one resource type, so its simple name must match the type
        // the resources report, and each field name must match the entry name; the field name in
        // the message shows which constant failed.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                count++;
            }
        }
        // The sum, 273, is the expected total of constants across all nested classes, so adding or
        // removing any resource fails here.
        assertEquals(2 + 261 + 3 + 4 + 3, count);
    }

    @Test
    public void packHasItsLabelIconKeyAndName() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(resources.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.icon, info.icon);
        assertFalse(resources.getString(R.string.pack_key).isEmpty());
        assertFalse(resources.getString(R.string.pack_name).isEmpty());
    }

    @Test
    public void eachStyleKeyHasALabelAWidgetAndAPreview() {
        String[] keys = resources.getStringArray(R.array.list_style_item_keys);
        String[] labels = resources.getStringArray(R.array.list_style_item_labels);
        assertEquals(4, keys.length);
        // Keys and labels are paired by index, so their lengths must match.
        assertEquals(keys.length, labels.length);
        for (String key : keys) {
            // getIdentifier returns 0 when no resource has that name, so each key must have both a
            // key_widget layout and a key_preview drawable.
            assertNotEquals(key, 0, resources.getIdentifier(key + "_widget", "layout", context.getPackageName()));
            assertNotEquals(key, 0, resources.getIdentifier(key + "_preview", "drawable", context.getPackageName()));
        }
    }

    @Test
    public void widgetShowsTheSecondHandFrameItIsGiven() {
        // Follows the host's path: inflate through RemoteViews, set one frame on the second hand,
        // then apply into a parent.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.br24_widget);
        views.setImageViewResource(R.id.second_hand, R.drawable.br24_second_hand_30);
        View root = views.apply(context, new FrameLayout(context));
        assertEquals(R.id.layout, root.getId());
        assertTrue(root.findViewById(R.id.clock) instanceof AnalogClock);
        ImageView secondHand = root.findViewById(R.id.second_hand);
        // The shadow records which resource id created the drawable, showing that the frame set on
        // the RemoteViews reached the ImageView.
        assertEquals(R.drawable.br24_second_hand_30, shadowOf(secondHand.getDrawable()).getCreatedFromResId());
    }
}
