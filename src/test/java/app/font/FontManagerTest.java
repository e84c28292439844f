/*
 * Puts a family's faces straight into FontManager.fontCache, keyed by the manager's style
 * suffixes, so applying the family needs no font files. Robolectric supplies the views and
 * Typeface.
 */
package app.font;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Applying a cached font family to views. */
@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {

    @Test
    public void familyFacesGoToEveryTextViewByStyleAndFallBackToRegular() {
        FontManager fonts = FontManager.getInstance();
        Typeface regular = Typeface.create("serif", Typeface.NORMAL);
        Typeface bold = Typeface.create("monospace", Typeface.BOLD);
        Map<String, Typeface> faces = new HashMap<>();
        faces.put(fonts.getRegularSuffix(), regular);
        faces.put(fonts.getBoldSuffix(), bold);
        FontManager.fontCache.put("Cached", faces);

        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        FrameLayout inner = new FrameLayout(root.getContext());
        TextView nested = new TextView(root.getContext());
        inner.addView(nested);
        root.addView(inner);
        // applyFont on a layout reaches a TextView two levels down, and a TextView without a bold
        // style gets the regular face.
        fonts.applyFont(root, "Cached");
        assertSame(regular, nested.getTypeface());

        TextView boldText = new TextView(root.getContext());
        boldText.setTypeface(Typeface.DEFAULT_BOLD);
        // A view whose current typeface is bold is given the family's bold face instead.
        fonts.applyFont(boldText, "Cached");
        assertSame(bold, boldText.getTypeface());

        // The family has no light face: applyFontToView keeps the regular one, while getTypeface2
        // answers null instead of falling back.
        fonts.applyFontToView(nested, "Cached", fonts.getLightSuffix());
        assertSame(regular, nested.getTypeface());
        assertNull(fonts.getTypeface2("Cached", fonts.getLightSuffix()));
    }

    @Test
    public void aFamilyWithNoFontFilesLeavesViewsAloneAndIsNotCached() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        Typeface before = text.getTypeface();
        // A family with no cached faces and no font files changes nothing and adds no cache entry.
        FontManager.getInstance().applyFont(text, "NoSuchFamily");
        assertSame(before, text.getTypeface());
        assertNull(FontManager.getInstance().getTypeface2("NoSuchFamily", "-Regular"));
        assertFalse(FontManager.fontCache.containsKey("NoSuchFamily"));
    }
}
