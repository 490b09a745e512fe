// Stand-in for Amazon's in-app purchasing SDK.
package com.amazon.inapp.purchasing;

public record Offset(String value) {
	public static final Offset BEGINNING = new Offset("BEGINNING");

	@Override
	public String toString() { return value; }
}
