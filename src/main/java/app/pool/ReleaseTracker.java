/*
 * Records whether a pooled object has been handed back, so code holding it can fail fast through
 * assertNotReleased. FactoryPool sets the flag on acquire and on release, and create returns the
 * flag-backed implementation.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class ReleaseTracker {
    public static class ReleaseTrackerImpl extends ReleaseTracker {
        /**
         * Volatile, so a release on one thread is seen by a check on another.
         */
        public volatile boolean released;

        public ReleaseTrackerImpl() {
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.released = isReleased;
        }

        @Override
        public void assertNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    @NonNull
    public static ReleaseTracker create() {
        return new ReleaseTrackerImpl();
    }

    public abstract void setReleased(boolean isReleased);

    public abstract void assertNotReleased();

    public ReleaseTracker() {
    }
}
