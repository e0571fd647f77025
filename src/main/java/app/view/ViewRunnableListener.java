/*
 * Wraps a Runnable as a view event listener that runs it for any event name.
 */
package app.view;

import android.view.View;

import event.ViewEventListener;
import util.ViewVisibility;

public final class ViewRunnableListener implements ViewEventListener {
    public final Runnable action;

    public ViewRunnableListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onViewEvent(View eventView, String eventName) {
        // Events from views failing ViewVisibility.isVisible are dropped without running the
        // action.
        if (ViewVisibility.isVisible(eventView))
            action.run();
    }
}
