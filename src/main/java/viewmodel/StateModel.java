/*
 * Immutable value for one status entry: a required name and Status, plus an optional description
 * and detail strings. The primary constructor rejects a null name or type. The second constructor
 * takes a bit mask and, when bit 8 is set, discards the passed details and stores null.
 */
package viewmodel;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateModel {

	public enum Status {
		WARNING,
		WAITING,
		OK
	}

	@NotNull
	private final String name;
	@NotNull
	private final StateModel.Status type;
	@Nullable
	private final String description;
	@Nullable
	private final String[] details;

	public StateModel(@NotNull String name, @NotNull StateModel.Status type,
			@Nullable String description, @Nullable String[] details) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(type, "type");
		this.name = name;
		this.type = type;
		this.description = description;
		this.details = details;
	}

	@Nullable
	public final String getDescription() {
		return this.description;
	}

	@Nullable
	public final String[] getDetails() {
		return this.details;
	}

	public StateModel(String name, StateModel.Status type, String description, String[] details,
			int mask, DefaultConstructorMarker marker) {
		// For example, mask 8 gives 8 & 8 = 8, so details become null, while mask 0 keeps them.
		this(name, type, description, (mask & 8) != 0 ? null : details);
	}

	@NotNull
	public final String getName() {
		return this.name;
	}

	@NotNull
	public final StateModel.Status getType() {
		return this.type;
	}

	/**
	 * Fields are compared in the order name, type, description, details; type is compared by
	 * identity because it is an enum.
	 */
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof StateModel)) {
			return false;
		} else {
			StateModel that = (StateModel) other;
			if (!Intrinsics.areEqual(this.name, that.name)) {
				return false;
			} else if (this.type != that.type) {
				return false;
			} else if (!Intrinsics.areEqual(this.description, that.description)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.details, that.details);
			}
		}
	}

	/**
	 * Combines the fields with a multiplier of 31. A null description or null details add 0, and
	 * details are hashed by element content.
	 */
	public int hashCode() {
		int result = this.name.hashCode();
		result = result * 31 + this.type.hashCode();
		result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
		result = result * 31 + (this.details != null ? Arrays.hashCode(this.details) : 0);
		return result;
	}

	@NotNull
	public String toString() {
		// Arrays.toString prints the detail elements, or null when there are none.
		return "StateModel(name=" + this.name + ", type=" + this.type + ", description="
				+ this.description + ", details=" + Arrays.toString(this.details) + ")";
	}
}
