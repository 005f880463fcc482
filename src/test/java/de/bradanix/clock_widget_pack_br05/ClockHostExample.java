/*
 * Stands in for the clock-widget app, which loads this pack and can't be had here. It does the
 * host's part and no more: it finds the pack's resources by name, as the app would, prints the
 * pack and its styles, and builds a style's widget with the frame for one second.
 *
 *     mvn -B -q test -Dtest=ClockHostExample -Dstyle=br23 -Dsecond=17
 *
 * Without -Dstyle it shows every style; without -Dsecond, the current second.
 */
package de.bradanix.clock_widget_pack_br05;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockHostExample {
    private static final String PACK = "de.bradanix.clock_widget_pack_br05";

    @Test
    public void loadPack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getPackageManager().getResourcesForApplication(PACK);
        System.out.println("pack: " + res.getString(id(res, "pack_name", "string"))
                + ", key " + res.getString(id(res, "pack_key", "string")));
        String[] keys = res.getStringArray(id(res, "list_style_item_keys", "array"));
        String[] labels = res.getStringArray(id(res, "list_style_item_labels", "array"));
        for (int i = 0; i < keys.length; i++) {
            System.out.println("style " + keys[i] + ": " + labels[i]);
        }
        String style = System.getProperty("style");
        int second = Integer.getInteger("second", Calendar.getInstance().get(Calendar.SECOND));
        for (String key : keys) {
            if (style != null && !style.equals(key)) {
                continue;
            }
            String frame = key + "_second_hand_" + second;
            RemoteViews views = new RemoteViews(PACK, id(res, key + "_widget", "layout"));
            views.setImageViewResource(id(res, "second_hand", "id"), id(res, frame, "drawable"));
            View root = views.apply(context, new FrameLayout(context));
            System.out.println(key + " widget:");
            for (String name : new String[] {"layout", "clock", "second_hand"}) {
                View view = root.findViewById(id(res, name, "id"));
                System.out.println("  " + res.getResourceEntryName(view.getId()) + ": " + view.getClass().getSimpleName());
            }
            System.out.println("  frame: " + frame);
        }
    }

    private static int id(Resources res, String name, String type) {
        return res.getIdentifier(name, type, PACK);
    }
}
