/*
 * Jackson-bound point of interest whose poiName packs a name and a description separated by the
 * first comma.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.regex.Pattern;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Poi {

	@JsonProperty
	GeoPosition geoPosition;

	@JsonProperty
	Icon icon;

	@JsonProperty
	String poiDescription;

	@JsonProperty
	String poiName;

	public GeoPosition getGeoPosition () {
		return geoPosition;
	}

	public Icon getIcon () {
		return icon;
	}

	public String getPoiDescription () {
		return poiDescription;
	}

	public String getPoiName () {
		return poiName;
	}

	public String extractName () {
		String[] split = poiName.split(",");
		return split[0];
	}

	/**
	 * "Museum, Main St" gives " Main St" with its leading space kept, and a name with no comma
	 * gives "". Pattern.quote makes the name match literally.
	 */
	public String extractDesc () {
		String[] split = poiName.split(",");
		if (split.length > 1) {
			return poiName.replaceFirst(Pattern.quote(extractName() + ","), "");
		}

		return "";
	}
}
