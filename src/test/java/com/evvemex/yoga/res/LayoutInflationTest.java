/*
 * Runs one test per layout name, taken as the union of the names in layout-views.txt and the XML
 * files in src/main/res/layout. Each run inflates its layout in a fresh AppCompatActivity, then
 * looks up every listed id and checks its type. Layouts with no entry in the file are only
 * inflated. Names listed in the file but absent from resources fail at the identifier lookup.
 * expectations() parses the text resource into a name-to-views map, and layouts() merges it with
 * the directory listing.
 */
package com.evvemex.yoga.res;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Every layout in src/main/res/layout inflates, and holds each view the code looks up in it (listed in
 * layout-views.txt: the _ViewBinding or @BindView ids, adapter holder ids, findViewById ids and the ids an
 * XPopup custom layout needs), each an instance of the class the code casts it to.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutInflationTest {

    /**
     * Each line that is neither empty nor starts with # is a layout name followed by
     * space-separated name:Class tokens. For example, "item_x tv:TextView" maps item_x to
     * ["tv:TextView"]. A later line for the same layout replaces the earlier one, and a line with
     * only a name maps to an empty array. The file is read relative to this class's package.
     */
    private static Map<String, String[]> expectations() throws IOException {
        Map<String, String[]> map = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                LayoutInflationTest.class.getResourceAsStream("layout-views.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split(" ");
                String[] views = new String[parts.length - 1];
                System.arraycopy(parts, 1, views, 0, views.length);
                map.put(parts[0], views);
            }
        }
        return map;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws IOException {
        Map<String, String[]> expected = expectations();
        // The TreeSet sorts and de-duplicates, so each layout runs once, in name order, whether it
        // comes from the file, the directory or both.
        TreeSet<String> names = new TreeSet<>(expected.keySet());
        // The relative path resolves against the working directory; listFiles returns null when
        // the directory is missing there, hence the assertion.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull("run from the project root", files);
        for (File f : files) names.add(f.getName().replace(".xml", ""));
        List<Object[]> params = new ArrayList<>();
        for (String name : names) {
            // Layouts absent from the file get an empty array and are only checked for inflating.
            params.add(new Object[]{name, expected.getOrDefault(name, new String[0])});
        }
        return params;
    }

    private final String layout;
    private final String[] views;

    public LayoutInflationTest(String layout, String[] views) {
        this.layout = layout;
        this.views = views;
    }

    @Test
    public void inflatesWithTheViewsTheCodeLooksUp() throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String pkg = activity.getPackageName();
        int layoutId = activity.getResources().getIdentifier(layout, "layout", pkg);
        // getIdentifier returns 0 for an unknown name, which is how a listed layout with no
        // resource fails.
        assertNotEquals("no layout " + layout, 0, layoutId);
        // The throwaway FrameLayout parent lets the root's layout params resolve, while
        // attachToRoot false keeps the layout's own root as the returned view.
        View root = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
        for (String view : views) {
            // Each token splits at its first colon: "title:TextView" gives id name title and class
            // TextView.
            String name = view.substring(0, view.indexOf(':'));
            String cls = view.substring(view.indexOf(':') + 1);
            int id = activity.getResources().getIdentifier(name, "id", pkg);
            View found = root.findViewById(id);
            assertNotNull(layout + " has no view with id " + name, found);
            // Bare class names are taken from android.widget, so TextView becomes
            // android.widget.TextView; names with a dot are used as given. isInstance accepts
            // subclasses, so an AppCompat subclass passes a check for its base widget.
            Class<?> type = Class.forName(cls.contains(".") ? cls : "android.widget." + cls);
            assertTrue(layout + "/" + name + " is " + found.getClass().getName() + ", not a " + cls, type.isInstance(found));
        }
    }
}
