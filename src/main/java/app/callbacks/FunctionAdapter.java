package app.callbacks;

import functions.Callback;

import events.Event;
import events.Handler;

// Forwards each event to the wrapped callback and returns its result.
public final class FunctionAdapter implements Handler {
	public final Callback callback;

	/**
	 * A null callback is accepted here and only fails when an event arrives.
	 */
	public FunctionAdapter(Callback callback) {
		this.callback = callback;
	}

	@Override
	public final Object accept(Event event) {
		return callback.invoke(event);
	}
}
