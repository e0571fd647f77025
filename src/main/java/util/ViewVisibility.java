/*
 * Tells whether a view's own visibility flag is VISIBLE, without looking at its parents.
 */
package util;

import android.view.View;

public final class ViewVisibility {
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
