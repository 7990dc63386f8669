/*
 * Task that, in onDestroyed, passes the wrapped destroyed activity and the task's timestamp to the
 * client's service.
 */
package app.flags;

import android.app.Activity;

final class ActivityDestroyedTask
  extends EventClient.Task
{
  private final EventClient.LifecycleCallbacks outer;
  private final Activity activity;

  ActivityDestroyedTask(EventClient.LifecycleCallbacks callbacks, Activity activity)
  {
    // Task is an inner class of EventClient, so its constructor needs the enclosing client
    // instance, which it takes from the callbacks.
    callbacks.client.super();

    this.outer = callbacks;
    this.activity = activity;
  }
  
  @Override
  final void onDestroyed()
  {
    this.outer.client.service.onActivityDestroyed(app.wrap.Wrapper.wrap(this.activity), this.timestamp);
  }
}
