/*
 * Realtime delay and passenger count read from JSON. Unknown properties are ignored and absent
 * ones stay 0.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeItem {

	@JsonProperty
	int delay;

	@JsonProperty
	int passengersCount;

	public int getDelay () {
		return delay;
	}

	public int getPassengersCount () {
		return passengersCount;
	}
}
