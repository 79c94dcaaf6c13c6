// Stand-in for Play services' Task: a finished task.
package com.google.android.gms.tasks;

public class Task<T> {
	private final T result;
	private final Exception exception;
	private final boolean canceled;

	public Task(T result, Exception exception, boolean canceled) {
		this.result = result;
		this.exception = exception;
		this.canceled = canceled;
	}

	/**
	 * Returns the stored value whatever the exception; Play services' getResult throws
	 * RuntimeExecutionException for a failed task.
	 */
	public T getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
