/*
 * Container factory producing an ExecutorDispatcher around a qualified Executor. Each static
 * instance carries a kind: 0 fetches the lightweight executor, 1 the background one, 2 the
 * blocking one, and any other value the UI one. create forwards to createExecutor, which looks the
 * executor up under a QualifiedKey of qualifier class and Executor.class.
 */
package app.executor;

import app.components.InstanceFactory;
import app.components.QualifiedKey;
import app.container.DependencyContainer;
import app.coroutines.ExecutorDispatcher;
import app.qualifiers.BackgroundQualifier;
import app.qualifiers.BlockingQualifier;
import app.qualifiers.LightweightQualifier;
import app.qualifiers.UiQualifier;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements InstanceFactory {

    public static final ExecutorProvider lightweightExecutor = new ExecutorProvider(0);
    public static final ExecutorProvider backgroundExecutor = new ExecutorProvider(1);
    public static final ExecutorProvider blockingExecutor = new ExecutorProvider(2);
    public static final ExecutorProvider uiExecutor = new ExecutorProvider(3);
    /**
     * Fixed at construction; kinds above 2, such as 3 for uiExecutor, all reach the UI branch.
     */
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(DependencyContainer c) {
        switch (this.kind) {
            case 0:
                return createExecutor(c);
            case 1:
                return createExecutor(c);
            case 2:
                return createExecutor(c);
            default:
                return createExecutor(c);
        }
    }

    public final ExecutorDispatcher createExecutor(DependencyContainer container) {
        switch (this.kind) {
            case 0: {
                Executor executor =
                        (Executor) container.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
                // Each call builds a new dispatcher around the executor the container returns.
                return new ExecutorDispatcher(executor);
            }
            case 1: {
                Executor executor =
                        (Executor) container.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
            case 2: {
                Executor executor =
                        (Executor) container.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
            default: {
                Executor executor =
                        (Executor) container.get(new QualifiedKey(UiQualifier.class, Executor.class));
                return new ExecutorDispatcher(executor);
            }
        }
    }
}
