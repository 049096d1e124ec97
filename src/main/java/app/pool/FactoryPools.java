/*
 * Wraps androidx Pools.Pool instances so that acquire never returns null. FactoryPool tries the
 * wrapped pool first and creates a new object from the Factory when the pool is empty. On release
 * it marks Poolable objects as released, runs the Resetter and then offers the object back to the
 * wrapped pool, which may refuse it when full. The static helpers pair a SynchronizedPool with a
 * no-op resetter for Poolable types, or with a clearing resetter for ArrayList pools.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class FactoryPools {
    /**
     * One shared instance serves every type parameter. noOpResetter casts it, which works because
     * reset ignores its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {
        @NonNull
        ReleaseTracker getTracker();
    }

    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    public interface Factory<T> {
        T create();
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> withDefaultResetter(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return buildPool(pool, factory, FactoryPools.<T>noOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> buildPool(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    public static <T> Resetter<T> noOpResetter() {
        //noinspection unchecked
        return (Resetter<T>) NO_OP_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(
            int poolSize, @NonNull Factory<T> factory) {
        return withDefaultResetter(new Pools.SynchronizedPool<T>(poolSize), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> defaultListPool() {
        // Keeps at most DEFAULT_POOL_SIZE, that is 20, idle lists.
        return listPool(FactoryPool.DEFAULT_POOL_SIZE);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> listPool(int size) {
        return buildPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Lists are cleared on release, so an acquired list starts empty whether
                        // it is reused or newly created.
                        object.clear();
                    }
                });
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        static final int DEFAULT_POOL_SIZE = 20;

        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public FactoryPool(
                @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String message = "Created new " + result.getClass();
                }
            }
            // Marks the object live again, whether it came from the pool or was just created.
            if (result instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) result).getTracker().setReleased(false /*isReleased*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof FactoryPools.Poolable) {
                ((FactoryPools.Poolable) instance).getTracker().setReleased(true /*isReleased*/);
            }
            // The reset runs before the pool release, so a list dropped by a full pool is still
            // cleared.
            resetter.reset(instance);
            // Returns the wrapped pool's answer; false means the pool was full and the instance is
            // simply dropped.
            return pool.release(instance);
        }
    }
}
