/*
 * Wraps a new CloseableTask in a FutureResult through FutureAdapter. The task is built either from
 * a runner, a name and an action, or from a coroutine context and a block started in default mode.
 */
package app.coroutines;

import app.concurrent.FutureResult;
import app.functions.Action;
import app.functions.SuspendBlock;
import app.futures.FutureAdapter;
import app.launch.StartMode;
import app.resolvers.CloseableTask;
import app.tasks.TaskRunner;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineBridge {
    public static final FutureResult launchAsync(TaskRunner runner, String name, Action action) {
        // getClass throws NullPointerException on a null runner before any task is built.
        runner.getClass();
        return FutureAdapter.adapt(new CloseableTask(runner, name, action, 12));
    }

    public static FutureResult launchDefault(CoroutineContext coroutineContext, SuspendBlock block) {
        // Same null check for the context.
        coroutineContext.getClass();
        return FutureAdapter.adapt(new CloseableTask(coroutineContext, StartMode.DEFAULT, block));
    }
}
