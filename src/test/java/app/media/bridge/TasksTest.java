/*
 * Tests the PostedTask and MultiTask kinds one by one, each built with the objects it works on and
 * run synchronously. The drain, lifecycle and one-shot tests check the state left behind. The
 * fragment and hand-on tests record calls in ran, whose order is asserted; JUnit gives each test a
 * new instance, so ran starts empty.
 */
package app.media.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DefaultSpecialEffectsController.AnimationEffect;
import androidx.fragment.app.DefaultSpecialEffectsController.AnimationInfo;
import androidx.fragment.app.DefaultSpecialEffectsController.TransitionEffect;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import callbacks.OneShotHolder;
import common.Holder;
import futures.Completion;
import futures.Producer;
import futures.SettableResult;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import startup.TaskRunner;
import support.QueuedTask;

/** The PostedTask and MultiTask kinds that drain, step or hand on. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
  private final List<Object> ran = new ArrayList<>();

  @Test
  public void drainRunsInOrderAndStopsAtBlockerOrThrow() {
    TaskRunner runner = new TaskRunner();
    runner.pendingTasks.add(new QueuedTask(() -> ran.add(1)));
    // ran.add returns true, so this task sets blocker to a non-null value.
    runner.pendingTasks.add(new QueuedTask(() -> runner.blocker = ran.add(2)));
    runner.pendingTasks.add(new QueuedTask(() -> ran.add(3)));
    new PostedTask(1, runner).run();
    // The drain stops after the task that set blocker, so task 3 never runs.
    assertEquals(List.of(1, 2), ran);
    // Tasks 1 and 2 were removed after running, and task 3 stays queued.
    assertEquals(1, runner.pendingTasks.size());
    // Clearing blocker lets the next drain run.
    runner.blocker = null;
    QueuedTask failing = new QueuedTask(() -> { throw new IllegalStateException(); });
    runner.pendingTasks.add(0, failing);
    assertThrows(IllegalStateException.class, () -> new PostedTask(1, runner).run());
    // A task that throws is not removed: it stays at the head of the queue, and the exception
    // reaches the caller.
    assertSame(failing, runner.pendingTasks.get(0));
  }

  @Test
  public void lifecyclePausesThenStopsOnlyWithZeroCounters() {
    ProcessLifecycleOwner idle = new ProcessLifecycleOwner();
    new PostedTask(3, idle).run();
    // With every counter at zero, kind 3 dispatches ON_PAUSE and then ON_STOP, and marks the stop
    // as sent.
    assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), idle.registry.events);
    assertTrue(idle.stopSent);
    ProcessLifecycleOwner resumed = new ProcessLifecycleOwner();
    resumed.resumedCounter = 1;
    new PostedTask(3, resumed).run();
    // A nonzero resumedCounter means nothing is dispatched.
    assertTrue(resumed.registry.events.isEmpty());
  }

  @Test
  public void oneShotRunsOnce() {
    OneShotHolder holder = new OneShotHolder(() -> ran.add("once"));
    new PostedTask(8, holder).run();
    new PostedTask(8, holder).run();
    // The second run finds pending already null and does nothing.
    assertEquals(List.of("once"), ran);
    assertNull(holder.pending);
  }

  @Test
  public void fragmentStepsEndTheTransitionAndReadThePickedCallback() {
    FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
    View leaving = new View(RuntimeEnvironment.getApplication());
    container.addView(leaving);
    // startViewTransition keeps the parent set through removeView, so the view stays attached to
    // container until the transition ends.
    container.startViewTransition(leaving);
    container.removeView(leaving);
    Operation operation = new Operation(new Fragment());
    AnimationEffect effect = new AnimationEffect(new AnimationInfo(operation));
    assertSame(container, leaving.getParent());
    // Kind 2 ends the view's transition in container, which detaches the view, and reports the
    // effect as complete on its operation.
    new MultiTask(container, leaving, effect, 2).run();
    assertNull(leaving.getParent());
    assertEquals(List.of(effect), operation.completedEffects);
    // A null container makes kind 2 throw NullPointerException.
    assertThrows(NullPointerException.class, () -> new MultiTask(null, leaving, effect, 2).run());

    Operation in = new Operation(fragment("in"));
    Operation out = new Operation(fragment("out"));
    TransitionEffect transitionEffect = new TransitionEffect();
    // With isPop false, kind 3 reads the enter transition callback of the first operation's
    // fragment; with isPop true it reads the second's. So ran gets in and then out.
    new MultiTask(in, out, transitionEffect, 3).run();
    transitionEffect.isPop = true;
    new MultiTask(in, out, transitionEffect, 3).run();
    assertEquals(List.of("in", "out"), ran);
    // Even with isPop still true, a null fragment in the first operation makes kind 3 throw
    // NullPointerException.
    assertThrows(NullPointerException.class, () -> new MultiTask(new Operation(null), out, transitionEffect, 3).run());
  }

  private Fragment fragment(String name) {
    return new Fragment() {
      @Override
      public Object getEnterTransitionCallback() {
        // Records the name, so the test sees whose callback kind 3 read.
        ran.add(name);
        return null;
      }
    };
  }

  @Test
  public void handOnKindsPassTheirSlotsToTheirHelpers() {
    DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector();
    // Kinds 4, 5, 6, 7 and 9 each act on the object they hold; the flags and counters asserted
    // below show what ran.
    new PostedTask(4, collector).run();
    SsMediaSource source = new SsMediaSource();
    new PostedTask(5, source).run();
    DefaultPreloadManager preload = new DefaultPreloadManager();
    new PostedTask(6, preload).run();
    PlaybackVideoGraphWrapper graph = new PlaybackVideoGraphWrapper();
    new PostedTask(7, graph).run();
    PlatformViewsController views = new PlatformViewsController();
    new PostedTask(9, views).run();
    // Kind 10 accepts a Holder but throws NullPointerException when given null.
    new PostedTask(10, new Holder()).run();
    assertThrows(NullPointerException.class, () -> new PostedTask(10, null).run());
    // Kind 4 released the collector, kind 7 released the graph and kind 9 flushed the views.
    assertTrue(collector.released && graph.released && views.flushed);
    // Kind 5 loaded the manifest once and kind 6 ran one preload pass.
    assertEquals(List.of(1, 1), List.of(source.manifestLoads, preload.preloadPasses));

    SettableResult produced = new SettableResult();
    // Kind 4 applies the Producer to the Completion's value and sets the result: done plus ! gives
    // done!.
    new MultiTask((Producer) value -> value + "!", produced, new Completion("done"), 4).run();
    assertEquals("done!", produced.value);
    SettableResult completed = new SettableResult();
    // Kind 5 runs the Runnable and sets the result to its third argument.
    new MultiTask(completed, (Runnable) () -> ran.add("ran"), "value", 5).run();
    assertEquals(List.of("ran"), ran);
    assertEquals("value", completed.value);
    Format format = new Format("f");
    DecoderReuseEvaluation evaluation = new DecoderReuseEvaluation();
    // Kind 6 has the dispatcher pass the format and the evaluation to its listener.
    new MultiTask(new AudioRendererEventListener.EventDispatcher((f, e) -> ran.add(List.of(f, e))), format, evaluation, 6).run();
    Exception error = new Exception("drm");
    // Kind 7 has the dispatcher built with 2 call its listener with 2 and the error.
    new MultiTask(new DrmSessionEventListener.EventDispatcher(2), (DrmSessionEventListener) (i, e) -> ran.add(List.of(i, e)), error, 7).run();
    // ran holds the three calls in the order they ran.
    assertEquals(List.of("ran", List.of(format, evaluation), List.of(2, error)), ran);
    BasePreloadManager manager = new BasePreloadManager();
    PreloadException preloadError = new PreloadException("preload");
    MediaSource media = new MediaSource() {};
    new MultiTask(manager, preloadError, media, 8).run();
    // Kind 8 has the manager record the error under the media source it concerns.
    assertSame(preloadError, manager.errors.get(media));
  }
}
