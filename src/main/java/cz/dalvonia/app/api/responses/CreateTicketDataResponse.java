/*
 * Holds the ODPJSON key as a raw Jackson ObjectNode and leaves its contents unparsed for the
 * caller.
 */
package cz.dalvonia.app.api.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class CreateTicketDataResponse
{
    @JsonProperty ObjectNode ODPJSON;

    public ObjectNode getODPJSON()
    {
        return ODPJSON;
    }
}
