/*
 * Reads the crop size groups from an asset JSON file into an ordered map from group title to
 * CropPreset lists. Each preset's icon name is turned into a drawable id on the way. A preset is a
 * plain record. toString is its storage form, written with the constructor's field names and
 * drawableId in place of the icon name.
 */
package black.orange.passport.size.photo.maker.corner.passport.model;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import black.orange.passport.size.photo.maker.corner.passport.util.PaperLoader;

/**
 * A crop size. type 0 keeps the crop at its own size (width:height is only the ratio), type 1
 * gives width x height pixels, type 2 gives width x height millimetres.
 */
public class CropPreset {
    /** The asset file with the crop size groups. */
    public static final String CROP_PRESETS_FILE = "crop_presets.json";

    /**
     * Group title -> crop presets, in the order of the data file shipped with the app
     * (assets/crop_presets.json); the fourth group is "Choose your country".
     */
    public static LinkedHashMap<String, List<CropPreset>> loadGroups(Context context) {
        try {
            // A missing file, bad JSON, an absent key ("groups", "presets", "title" or a preset
            // field) or a value that can't be read as the needed type all end in the catch below.
            JSONArray groups = new JSONObject(PaperLoader.readAsset(context, CROP_PRESETS_FILE)).getJSONArray("groups");
            LinkedHashMap<String, List<CropPreset>> result = new LinkedHashMap<>();
            for (int g = 0; g < groups.length(); g++) {
                JSONObject group = groups.getJSONObject(g);
                JSONArray presets = group.getJSONArray("presets");
                List<CropPreset> list = new ArrayList<>();
                for (int p = 0; p < presets.length(); p++) {
                    JSONObject preset = presets.getJSONObject(p);
                    // getIdentifier returns 0 when no drawable has that name, so a bad icon name
                    // gives drawableId 0 rather than an error.
                    int icon = context.getResources().getIdentifier(preset.getString("icon"), "drawable", context.getPackageName());
                    list.add(new CropPreset(preset.getInt("width"), preset.getInt("height"), preset.getInt("type"), icon, preset.getString("headText"), preset.getString("descText")));
                }
                // A repeated title replaces the earlier list but keeps the position where that
                // title first appeared, as LinkedHashMap does on re-insertion.
                result.put(group.getString("title"), list);
            }
            return result;
        } catch (IOException | JSONException e) {
            // Unchecked, so callers need no try block; the cause keeps the original IOException or
            // JSONException.
            throw new IllegalStateException("Can't read " + CROP_PRESETS_FILE, e);
        }
    }

    public int width;
    public int height;
    public int type;
    public int drawableId;
    public String headText;
    public String descText;

    public CropPreset(int width, int height, int type, int drawableId, String headText, String descText) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.drawableId = drawableId;
        this.headText = headText;
        this.descText = descText;
    }

    /**
     * The JSON that the "prevSize" preference stores and the crop screen reads back.
     */
    @Override
    public String toString() {
        try {
            // JSONObject.put with a null value removes the key, so a null headText or descText
            // leaves that key out of the stored JSON.
            return new JSONObject()
                    .put("width", width)
                    .put("height", height)
                    .put("type", type)
                    .put("drawableId", drawableId)
                    .put("headText", headText)
                    .put("descText", descText)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
