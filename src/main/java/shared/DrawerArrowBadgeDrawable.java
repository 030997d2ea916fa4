/*
 * Draws the standard drawer arrow and then, while badgeVisible is set, a filled yellow circle in
 * its top-right corner.
 */
package shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/** The drawer button's icon, with a yellow dot at its top right while badgeVisible is set. */
public class DrawerArrowBadgeDrawable extends DrawerArrowDrawable {
    public boolean badgeVisible;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawerArrowBadgeDrawable(Context context) {
        super(context);
        badgePaint.setColor(Color.rgb(255, 204, 0));
    }

    @Override
    public void draw(Canvas canvas) {
        // The arrow is drawn first so the dot sits on top of it.
        super.draw(canvas);
        if (badgeVisible) {
            Rect bounds = getBounds();
            // The radius is an eighth of the width, so the dot spans a quarter of it; for a 48 px
            // width the radius is 6 and the centre sits 6 px in from the right and top edges.
            float radius = bounds.width() / 8f;
            canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, badgePaint);
        }
    }
}
