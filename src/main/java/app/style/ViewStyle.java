/*
 * Holds display settings with their defaults: -1 for width, height and radius, zero padding, an
 * enter animator, resource id 0 for the exit animator and icon, a background drawable and centered
 * gravity.
 */
package app.style;

import android.view.Gravity;

import androidx.annotation.AnimatorRes;
import androidx.annotation.DrawableRes;

import com.syvofen.tenet.R;

public class ViewStyle {
    public int width = -1;
    public int height = -1;
    public int radius = -1;
    public int paddingPx = 0;
    @AnimatorRes
    public int enterAnimRes = R.animator.scale_with_alpha;
    @AnimatorRes
    public int exitAnimRes = 0;
    @DrawableRes
    public int backgroundRes = R.drawable.white_radius;
    @DrawableRes
    public int iconRes = 0;
    public int gravity = Gravity.CENTER;

}
