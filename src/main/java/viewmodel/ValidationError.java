/*
 * Immutable value pairing a Requirement kind with a message text. The constructor rejects null for
 * either, and equality and hashing use both fields.
 */
package viewmodel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValidationError {

	public enum Requirement {
		NOT_EMPTY,
		ELSE
	}

	@NotNull
	private final ValidationError.Requirement type;
	@NotNull
	private final String text;

	public ValidationError(@NotNull ValidationError.Requirement type, @NotNull String text) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(text, "text");
		this.type = type;
		this.text = text;
	}

	@NotNull
	public final String getText() {
		return this.text;
	}

	@NotNull
	public final ValidationError.Requirement getType() {
		return this.type;
	}

	/**
	 * Compares type by identity, as an enum, and then text by equals.
	 */
	public boolean equals(@Nullable Object that) {
		if (this == that) {
			return true;
		} else if (!(that instanceof ValidationError)) {
			return false;
		} else {
			ValidationError msg = (ValidationError) that;
			if (this.type != msg.type) {
				return false;
			} else {
				return Intrinsics.areEqual(this.text, msg.text);
			}
		}
	}

	public int hashCode() {
		// Both fields are non-null after construction, so hashing needs no null checks.
		int result = this.type.hashCode();
		result = result * 31 + this.text.hashCode();
		return result;
	}

	@NotNull
	public String toString() {
		return "ValidationModel(type=" + this.type + ", text=" + this.text + ")";
	}
}
