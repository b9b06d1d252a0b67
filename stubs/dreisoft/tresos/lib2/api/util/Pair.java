/*
 * Stand-in for the host tool's value pair.
 */
package dreisoft.tresos.lib2.api.util;

import java.util.Objects;

public class Pair<A, B> {

	private final A first;
	private final B last;

	public Pair(A first, B last) {
		this.first = first;
		this.last = last;
	}

	public A getFirst() {
		return first;
	}

	public B getLast() {
		return last;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Pair && Objects.equals(first, ((Pair<?, ?>) other).first)
				&& Objects.equals(last, ((Pair<?, ?>) other).last);
	}

	@Override
	public int hashCode() {
		return Objects.hash(first, last);
	}
}
