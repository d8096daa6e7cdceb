/*
 * A plain ImageView subclass with the two constructors that code and layout inflation need, adding
 * no behaviour of its own.
 */
package black.orange.passport.size.photo.maker.corner.passport.mytouch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that the print screen shows its picture in.
 */
public class TouchImageView extends ImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
