/*
 * Jackson model of a code entry with an item id, a name and a description; unknown JSON keys are
 * ignored.
 */
package cz.dalvonia.app.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
* Trida definujici kod a jeho obsah
*/
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class Code {

    @JsonProperty
    String itemID;

    @JsonProperty
    String name;

    @JsonProperty
    String description;

    public String getDescription() {
        return description;
    }

    public String getItemID() {
        return itemID;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name so string conversion shows it; null when the JSON had no name.
     */
    @Override
    public String toString() {
        return name;
    }
}
