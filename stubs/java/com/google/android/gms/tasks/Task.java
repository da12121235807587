// Stand-in for Play services' Task: only the blocking getResult of a task that is already complete.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
