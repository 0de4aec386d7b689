/*
 * Push token for JSON with type "android" unless changed; the no-arg constructor leaves token
 * null.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PushToken {

	@JsonProperty
	String type = "android";

	@JsonProperty
	String token;

	public PushToken (String token) {
		this.token = token;
	}

	public PushToken () {
	}
}
