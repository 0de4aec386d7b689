/*
 * A JSON object becomes this map, with each key paired with its parsed RealtimeItem.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import cz.dalvonia.app.models.RealtimeItem;

import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RealtimeResponse extends HashMap<String, RealtimeItem> {

}
