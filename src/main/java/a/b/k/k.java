package a.b.k;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import black.orange.passport.size.photo.maker.corner.passport.model.CropPreset;
import black.orange.passport.size.photo.maker.corner.passport.util.FilterType;
import black.orange.passport.size.photo.maker.corner.passport.util.PaperLoader;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * The app's own static helpers, which the screens call as {@code k.i.*}.
 */
public class k {
    public static class i {
        /** The asset file with the crop size groups. */
        public static final String CROP_PRESETS_FILE = "crop_presets.json";

        /**
         * Group title -> crop presets, in the order of the data file shipped with the app
         * (assets/crop_presets.json); the fourth group is "Choose your country".
         */
        public static LinkedHashMap<String, List<CropPreset>> a(Context context) {
            try {
                JSONArray groups = new JSONObject(PaperLoader.readAsset(context, CROP_PRESETS_FILE)).getJSONArray("groups");
                LinkedHashMap<String, List<CropPreset>> result = new LinkedHashMap<>();
                for (int g = 0; g < groups.length(); g++) {
                    JSONObject group = groups.getJSONObject(g);
                    JSONArray presets = group.getJSONArray("presets");
                    List<CropPreset> list = new ArrayList<>();
                    for (int p = 0; p < presets.length(); p++) {
                        JSONObject preset = presets.getJSONObject(p);
                        int icon = context.getResources().getIdentifier(preset.getString("icon"), "drawable", context.getPackageName());
                        list.add(new CropPreset(preset.getInt("width"), preset.getInt("height"), preset.getInt("type"), icon, preset.getString("headText"), preset.getString("descText")));
                    }
                    result.put(group.getString("title"), list);
                }
                return result;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Can't read " + CROP_PRESETS_FILE, e);
            }
        }

        /** A new filter for an edit adjustment, at its unchanged setting. */
        public static GPUImageFilter a(Context context, FilterType type) {
            switch (type) {
                case CONTRAST:
                    return new GPUImageContrastFilter();
                case BRIGHTNESS:
                    return new GPUImageBrightnessFilter();
                case SHARPEN:
                    return new GPUImageSharpenFilter();
                case SATURATION:
                    return new GPUImageSaturationFilter();
                case EXPOSURE:
                    return new GPUImageExposureFilter();
                case WHITE_BALANCE:
                    return new GPUImageWhiteBalanceFilter();
                default:
                    throw new IllegalArgumentException("Unknown filter type " + type);
            }
        }
    }
}
