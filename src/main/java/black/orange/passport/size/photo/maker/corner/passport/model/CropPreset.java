package black.orange.passport.size.photo.maker.corner.passport.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crop size. type 0 keeps the crop at its own size (width:height is only the ratio), type 1
 * gives width x height pixels, type 2 gives width x height millimetres.
 */
public class CropPreset {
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
