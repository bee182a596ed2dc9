/*
 * Pair of objects usable as a composite hash-map key: equality compares both fields null-safely,
 * and the hash is computed once and cached. The fields are public, so they must not change after
 * the first hashCode call, since the cached value is never recomputed.
 */
package cm.common.util.misc;

public final class HashPair {
	public int cachedHash;
	public Object first;
	public Object second;

	public HashPair() {
	}

	public HashPair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final int hashCode() {
		// Zero means not yet computed; two null fields give 0 and stay uncached, e.g. hashes 1 and
		// 2 give (31 + 1) * 31 + 2 = 994.
		if (cachedHash != 0) {
			return cachedHash;
		} else {
			return (first == null && second == null) ? 0
					: (cachedHash = (31 + ((first == null) ? 0 : first.hashCode())) * 31 + ((second == null) ? 0 : second.hashCode()));
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		HashPair other = (HashPair) obj;
		if (this.first == null) {
			if (other.first != null) {
				return false;
			}
		} else if (!this.first.equals(other.first)) {
			return false;
		}

		if (this.second == null) {
			if (other.second != null) {
				return false;
			}
		} else if (!this.second.equals(other.second)) {
			return false;
		}

		return true;

	}

	@Override
	public final String toString() {
		// Shows the cached hash, which is 0 until hashCode has run.
		return "Hash2Container [o1=" + first + ", o2=" + second + ", hash=" + cachedHash + "]";
	}

}
