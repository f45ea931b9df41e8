// Stand-in for Firebase's inject Deferred: only the members that the first-commit files name.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
