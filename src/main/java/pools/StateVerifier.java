/*
 * Tracks whether a pooled object has been released, so callers can fail fast when it is used after
 * release. The private constructor keeps DefaultStateVerifier, made through create(), the only
 * subclass. Because setReleased is package-private, only code in this package, such as
 * FactoryPools, can flip the flag.
 */
package pools;

import androidx.annotation.NonNull;

public abstract class StateVerifier {

    @NonNull
    public static StateVerifier create() {
        return new DefaultStateVerifier();
    }

    private StateVerifier() { }

    abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();


    private static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean isReleased;

        DefaultStateVerifier() { }

        @Override
        public void setReleased(boolean isReleased) {
            this.isReleased = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
