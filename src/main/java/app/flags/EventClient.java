/*
 * Holds the service that activity-destroyed events go to. Task and LifecycleCallbacks are inner
 * classes tied to one client, and a Task's timestamp is taken when the task is created, not when
 * it runs.
 */
package app.flags;

import app.wrap.Wrapper;

/** Passes activity events on to its service. */
class EventClient {

    interface Service {
        void onActivityDestroyed(Wrapper activity, long timestamp);
    }

    final Service service;

    EventClient(Service service) {
        this.service = service;
    }

    /** An event, stamped with the time it was made at. */
    abstract class Task {

        final long timestamp = System.currentTimeMillis();

        abstract void onDestroyed();
    }

    final class LifecycleCallbacks {

        final EventClient client = EventClient.this;
    }
}
