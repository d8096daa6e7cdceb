package a.b.k;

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
        public static java.util.LinkedHashMap<String, java.util.List<black.orange.passport.size.photo.maker.corner.passport.model.CropPreset>> a(android.content.Context context) {
            try {
                org.json.JSONArray groups = new org.json.JSONObject(black.orange.passport.size.photo.maker.corner.passport.util.PaperLoader.readAsset(context, CROP_PRESETS_FILE)).getJSONArray("groups");
                java.util.LinkedHashMap<String, java.util.List<black.orange.passport.size.photo.maker.corner.passport.model.CropPreset>> result = new java.util.LinkedHashMap<>();
                for (int g = 0; g < groups.length(); g++) {
                    org.json.JSONObject group = groups.getJSONObject(g);
                    org.json.JSONArray presets = group.getJSONArray("presets");
                    java.util.List<black.orange.passport.size.photo.maker.corner.passport.model.CropPreset> list = new java.util.ArrayList<>();
                    for (int p = 0; p < presets.length(); p++) {
                        org.json.JSONObject preset = presets.getJSONObject(p);
                        int icon = context.getResources().getIdentifier(preset.getString("icon"), "drawable", context.getPackageName());
                        list.add(new black.orange.passport.size.photo.maker.corner.passport.model.CropPreset(preset.getInt("width"), preset.getInt("height"), preset.getInt("type"), icon, preset.getString("headText"), preset.getString("descText")));
                    }
                    result.put(group.getString("title"), list);
                }
                return result;
            } catch (java.io.IOException | org.json.JSONException e) {
                throw new IllegalStateException("Can't read " + CROP_PRESETS_FILE, e);
            }
        }

        /**
         * Throws a NullPointerException with the message when the object is null.
         */
        public static void a(Object object, String message) {
            if (object == null) {
                throw new NullPointerException(message);
            }
        }

        /**
         * Initialises the ads SDK with the app's ads id. The ads stand-in needs no set-up.
         */
        public static void b(android.content.Context context, String appId) {
        }

        /**
         * Initialises the ads SDK and tells the listener when done. The ads stand-in has no ad
         * source, so the status it reports says none is ready.
         */
        public static void a(android.app.Activity activity, c.e.b.a.a.w.c_2 listener) {
            listener.a(new c.e.b.a.a.w.b_2(false));
        }

        /** The colour-wheel renderer for a wheel type. */
        public static c.d.a.l.c_2 a(c.d.a.c_2.b_2 type) {
            if (type == null) {
                throw new IllegalArgumentException("No wheel type");
            }
            return new c.d.a.l.c_2();
        }

        /** A new filter for an edit adjustment, at its unchanged setting. */
        public static d.a.a.a.a.c0 a(android.content.Context context, black.orange.passport.size.photo.maker.corner.passport.util.FilterType type) {
            switch (type) {
                case CONTRAST:
                    return new jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter();
                case BRIGHTNESS:
                    return new jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter();
                case SHARPEN:
                    return new jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter();
                case SATURATION:
                    return new jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter();
                case EXPOSURE:
                    return new jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter();
                case WHITE_BALANCE:
                    return new jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter();
                default:
                    throw new IllegalArgumentException("Unknown filter type " + type);
            }
        }
    }
}
