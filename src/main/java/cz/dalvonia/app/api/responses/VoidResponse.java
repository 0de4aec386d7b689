package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
* Trida pro ziskani void odpovedi ze serveru
*/
@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class VoidResponse {
}
