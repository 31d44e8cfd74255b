package fenrezo.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Loads each font from the app's assets once and hands out the same Typeface afterwards. */
public final class TypefaceCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private TypefaceCache() {
    }

    public static synchronized Typeface get(AssetManager assets, String assetName) {
        Typeface typeface = CACHE.get(assetName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, assetName);
            CACHE.put(assetName, typeface);
        }
        return typeface;
    }
}
