// Stand-in for the image loader library (Glide): the target that shows a Drawable.
package c.c.a.q.h;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        this.view.setImageDrawable(new BitmapDrawable(this.view.getResources(), resource));
    }
}
