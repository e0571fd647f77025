/*
 * Callback that receives a view and the name of an event on it.
 */
package event;

import android.view.View;

public interface ViewEventListener {
    void onViewEvent(View eventView, String eventName);
}
