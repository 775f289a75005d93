// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks):
// com.google.android.gms.tasks.Task. Only already-completed tasks exist here (see Tasks).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    /** Throws the task's exception when it is of exceptionType. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    public abstract Exception getException();
}
