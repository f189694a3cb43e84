/*
 * Builds an oval ShapeDrawable filled with one color whose intrinsic width and height both equal
 * the given diameter, so it sizes as a circle.
 */
package unnamed;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

class CircleDrawables {

    static ShapeDrawable createCircle(int diameter, int color) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());

        circle.setIntrinsicWidth(diameter);
        circle.setIntrinsicHeight(diameter);

        circle.getPaint().setColor(color);

        return circle;
    }

}
