/*
 * Robolectric tests that check the app's manifest attributes, that every resource ID maps back to
 * its R type and field name, and that the AdsAttrs styleable reads values from a built attribute
 * set, all against the Application Robolectric supplies.
 */
package com.dortavan.city.bus.simulator.coach.driving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromItsManifest() {
        var info = app.getApplicationInfo();
        assertEquals("com.dortavan.city.bus.simulator.coach.driving", app.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = app.getResources();
        for (var type : R.class.getClasses()) {
            // Styleable fields include int arrays and attribute indexes rather than resource IDs,
            // so reading them with getInt would fail.
            if (type == R.styleable.class) continue;
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may hold dots where R field names use underscores, so an entry like
                // Theme.App must be compared as Theme_App.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void adsAttrsReadAnAttributeSet() {
        var set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        var a = app.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        // The adSizes attribute was never added to the set, so it must report no value.
        assertFalse(a.hasValue(R.styleable.AdsAttrs_adSizes));
    }
}
