/*
 * Loads font families from assets named fonts/<family><suffix>.ttf for five weight suffixes,
 * caches each family's typefaces in a static map, and applies them to a TextView or recursively to
 * every TextView inside a ViewGroup. The single instance comes from a holder class. Families load
 * lazily on first use, or eagerly through setFamilyName, which also records the family name.
 */
package app.font;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util2.AppContext;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

public class FontManager {

    /**
     * k:family v:{k:suffix,v:font}
     */
    public static final ConcurrentHashMap<String, Map<String, Typeface>> fontCache = new ConcurrentHashMap<>();

    /**
     * Order matters: the suffix getters read by position 0 to 4, so reordering or inserting
     * entries changes what each getter returns.
     */
    public static final List<String> styleSuffixes = new ArrayList<>(Arrays.asList("-Regular", "-Medium", "-Bold", "-Light", "-SemiBold"));
    public String familyName;

    private FontManager() {
    }

    public static FontManager getInstance() {
        return FontManagerHolder.INSTANCE;
    }

    public String getRegularSuffix() {
        return styleSuffixes.get(0);
    }

    public String getMediumSuffix() {
        return styleSuffixes.get(1);
    }

    public String getBoldSuffix() {
        return styleSuffixes.get(2);
    }

    public String getLightSuffix() {
        return styleSuffixes.get(3);
    }

    public String getSemiBoldSuffix() {
        return styleSuffixes.get(4);
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
        loadFamily(familyName);
    }

    /**
     * Chooses the bold suffix only when a TextView's current typeface style is exactly BOLD
     * (BOLD_ITALIC stays regular); a ViewGroup gets the regular suffix for all its children.
     */
    public void applyFont(final View v, String family) {
        String suffix = getInstance().getRegularSuffix();
        if (v instanceof TextView) {
            Typeface typeface = ((TextView) v).getTypeface();
            if (typeface != null && typeface.getStyle() == Typeface.BOLD) {
                suffix = getInstance().getBoldSuffix();
            }
        }
        applyFontToView(v, family, suffix);
    }

    /**
     * 更改 textview 字体样式
     */
    public void applyFontToView(final View v, String family, String suffix) {
        if (v == null) {
            return;
        }
        if (StringUtils.isEmpty(family)) {
            return;
        }
        if (StringUtils.isEmpty(suffix)) {
            return;
        }
        // A family whose files all fail to load is never cached, so each call here retries the
        // asset loads.
        if (!fontCache.containsKey(family)) {
            loadFamily(family);
        }
        Map<String, Typeface> map = fontCache.get(family);
        if (CollectionUtils.isEmpty(map)) {
            return;
        }
        // A missing weight falls back to regular: if only -Regular and -Bold exist, asking for
        // -Light gives the Regular typeface.
        Typeface font = map.getOrDefault(suffix, map.get(getRegularSuffix()));
        if (font == null) {
            return;
        }
        // Views that are neither a TextView nor a ViewGroup are left unchanged.
        if (v instanceof TextView) {
            ((TextView) v).setTypeface(font);
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                applyFontToView(g.getChildAt(i), family, suffix);
            }
        }
    }

    /**
     * For family "Roboto" this tries fonts/Roboto-Regular.ttf, fonts/Roboto-Medium.ttf and so on;
     * a file that fails to load is skipped and its weight stays absent from the map.
     */
    public final void loadFamily(String family) {
        if (StringUtils.isEmpty(family)) {
            return;
        }
        if (fontCache.containsKey(family)) {
            return;
        }
        Map<String, Typeface> map = new HashMap<>();
        for (int i = 0; i < styleSuffixes.size(); i++) {
            String suffix = styleSuffixes.get(i);
            String assetsName = new StringBuilder("fonts/")
                    .append(family)
                    .append(suffix)
                    .append(".ttf").toString();
            try {
                Typeface typeface = Typeface.createFromAsset(AppContext.getContext().getAssets(), assetsName);
                if (typeface != null) {
                    map.put(suffix, typeface);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only a family with at least one loaded weight is cached.
        if (map.size() > 0) {
            fontCache.put(family, map);
        }
    }

    /**
     * Unlike applyFontToView there is no fallback to regular: a missing weight returns null.
     */
    public Typeface getTypeface2(String family, String suffix) {
        if (StringUtils.isEmpty(family)) {
            return null;
        }
        if (StringUtils.isEmpty(suffix)) {
            return null;
        }
        if (!fontCache.containsKey(family)) {
            loadFamily(family);
        }
        Map<String, Typeface> map = fontCache.get(family);
        if (CollectionUtils.isEmpty(map)) {
            return null;
        }
        return map.get(suffix);
    }

    /**
     * The instance is created when this class is first loaded, which happens on the first
     * getInstance() call.
     */
    public static class FontManagerHolder {
        public static final FontManager INSTANCE = new FontManager();

        private FontManagerHolder() {
        }
    }
}
